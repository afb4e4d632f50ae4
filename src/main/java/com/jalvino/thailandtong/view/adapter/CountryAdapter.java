/*
 * Builds a continent-grouped country list. Each ListView row is one inner list of
 * SingleCountryBean. The row's title comes from the first country's continent code, and a nested
 * GridAdapter shows its countries. Tapping a country either posts a TabClickEvent on EventBus (for
 * featured destinations) or opens ScenicStategyActiviy according to the country's level. Whether a
 * row's "look more" button is shown depends on the shared per-row flags in
 * MyApplication.isShowList. Only the last row shows a link that opens WherePlayActivity.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicListManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.discover.WherePlayActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryAdapter extends BaseAdapter implements View.OnClickListener{
    private Activity mactivity;
    /**
     * One inner list per row. Each inner list must be non-empty, because getView reads its first
     * element to pick the title.
     */
    private List<List<SingleCountryBean>> allLists=new ArrayList<>();
    private TransformScenicbean transformScenicbean=new TransformScenicbean();
    private ScenicListManager scenicListManager;
    private AcacheManager acacheManager;

    public CountryAdapter(Activity activity){
        mactivity=activity;
        acacheManager=new AcacheManager(activity);
    }
    public List<List<SingleCountryBean>> getAllLists(){
        return allLists;
    }
    /**
     * Swaps the data without refreshing; the caller must call notifyDataSetChanged afterwards.
     */
    public void setAllLists(List<List<SingleCountryBean>> lists){
        allLists=lists;
    }
    private void umengTJ(String countryName){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("countryName",countryName);
    }
    @Override
    public int getCount() {
        return allLists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself, not the country list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView==null){
            holder=new Holder();
            convertView=LayoutInflater.from(mactivity).inflate(R.layout.table_country_item,null);
            holder.nameTv= (TextView) convertView.findViewById(R.id.tv_name);
            holder.gridView= (NoScrollGridView) convertView.findViewById(R.id.gv_country);
            holder.ll_country_youwant_togo= (LinearLayout) convertView.findViewById(R.id.ll_country_youwant_togo);
            holder.lookMoreLl= (LinearLayout) convertView.findViewById(R.id.ll_look_more);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        // Continent codes 0 to 6 map to fixed Chinese labels. Any other code leaves the text as it
        // was, which on a recycled row is the label of the row it showed before.
        switch (allLists.get(position).get(0).getContinent()){
            case 0:
                holder.nameTv.setText("中国");
                break;
            case 1:
                holder.nameTv.setText("亚洲");
                break;
            case 2:
                holder.nameTv.setText("欧洲");
                break;
            case 3:
                holder.nameTv.setText("美洲");
                break;
            case 4:
                holder.nameTv.setText("非洲");
                break;
            case 5:
                holder.nameTv.setText("大洋洲");
                break;
            case 6:
                holder.nameTv.setText("南极洲");
                break;
        }
        // A fresh grid adapter is built on every bind because it takes this row's position. The
        // final reference lets the look-more handler refresh this same grid.
        final GridAdapter adapter=new GridAdapter(mactivity,allLists.get(position),position);
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener((parent1, view, position1, id) -> {
            // position is the continent row from getView, and position1 is the tapped cell in that
            // row's grid.
            SingleCountryBean singleCountryBean=allLists.get(position).get(position1);
            umengTJ(singleCountryBean.getName());
            // level stays 0 when parsing fails, so a missing or non-numeric level is treated like
            // level 0, a country.
            int level=0;
            try{
                level=Integer.parseInt(singleCountryBean.getLevel());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Featured destinations are routed through EventBus as a type-4 tab event. The same id
            // is sent as both destination_city_id and province_id.
            if (singleCountryBean.getIs_destination()==1){//精选目的地

                TabClickEvent event=new TabClickEvent();
                event.setType(4);
                event.setDestination_city_id(singleCountryBean.getId()+"");
                event.setTitle_name(singleCountryBean.getName());
                event.setProvince_id(singleCountryBean.getId()+"");
                event.setLevel(level);
                EventBus.getDefault().post(event);
            }else {
                // Level 0 opens the page by country id. Level 1 passes the id as a string in the
                // last argument. Any other level does nothing.
                if (level == 0) {//國家
                    ScenicStategyActiviy.open(mactivity, singleCountryBean.getId(), 0, "",
                            "");
                } else if (level == 1) {//地区
                    ScenicStategyActiviy.open(mactivity, 0, 0, "", "", singleCountryBean.getId() + "");
                }
            }
        });
        // The button appears only when a row has more than 6 countries and its flag is still true.
        // isShowList is indexed by row position, so it needs at least as many entries as there are
        // rows.
        if (allLists.get(position).size()>6&&MyApplication.isShowList.get(position)) {
            holder.lookMoreLl.setVisibility(View.VISIBLE);
            holder.lookMoreLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    // Removing and then re-inserting at the same index sets the flag to false
                    // without shifting the flags of later rows. The grid is then refreshed, and
                    // the button stays hidden on later binds.
                    MyApplication.isShowList.remove(position);
                    MyApplication.isShowList.add(position, false);
                    adapter.notifyDataSetChanged();
                }
            });
        }else {
            holder.lookMoreLl.setVisibility(View.GONE);
        }
        // Only the last row shows the "where to go" link, and the adapter itself handles its
        // click. Every other row hides it, so recycled rows never keep the link.
        if (position==allLists.size()-1){
            holder.ll_country_youwant_togo.setVisibility(View.VISIBLE);
            holder.ll_country_youwant_togo.setOnClickListener(this);
        }else
        holder.ll_country_youwant_togo.setVisibility(View.GONE);

        return convertView;
    }
    @Override
    public void onClick(View v) {
        // Only the "where to go" link is wired to this listener. Any other id is ignored.
        switch (v.getId()){
            case R.id.ll_country_youwant_togo:
                Intent intent=new Intent(mactivity, WherePlayActivity.class);
                mactivity.startActivity(intent);

            break;
        }
    }

    class Holder{
        public TextView nameTv;
        public NoScrollGridView gridView;
        public LinearLayout ll_country_youwant_togo,lookMoreLl;
    }



}
