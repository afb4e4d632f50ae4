/*
 * Lists broadcast points with a checkbox each and keeps the checked point ids, as strings, in ids.
 * Tapping a row toggles its checkbox and adds or removes that point's id. getView rebuilds each
 * checkbox from ids, so the selection survives row recycling. Callers read the selection with
 * getIds and can seed it with setIds before the list is shown.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;

import java.util.ArrayList;
import java.util.List;

public class ReportWrongAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Ids are stored as strings built with "" + getId(); for example, id 42 is stored as "42".
     * Every lookup uses the same conversion.
     */
    List<String> ids = new ArrayList<String>();
    List<BroadCastPointBean> spots = new ArrayList<>();

    public ReportWrongAdapter(Context context) {
        mContext = context;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<BroadCastPointBean> getSpots() {
        return spots;
    }

    public void setLs(List<BroadCastPointBean> spots) {
        this.spots = spots;
    }

    @Override
    public int getCount() {
        // spots must be non-null; this method has no null check.
        return spots.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reportwrong, null);
            holder = new Holder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_choose);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_scenic_name);
            // onClick later reads this holder back from the row's tag.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        BroadCastPointBean mBroadCastPointBean = spots.get(position);
        holder.nameTv.setText(mBroadCastPointBean.getName());
        // The bean is kept on the name view's tag, so onClick can tell which point a tapped row
        // shows without needing a position.
        holder.nameTv.setTag(mBroadCastPointBean);
        // The checkbox state is set both ways because a recycled row still shows the state of its
        // previous item.
        if (ids.contains("" + mBroadCastPointBean.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        convertView.setOnClickListener(this);

        return convertView;
    }


    class Holder {
        public CheckBox checkBox;
        public TextView nameTv;
    }

    @Override
    public void onClick(View v) {
        // v is a row built in getView, so its tag is a Holder.
        Holder holder = (Holder) v.getTag();
        BroadCastPointBean scenicSpotsBean = (BroadCastPointBean) holder.nameTv.getTag();
        // The checkbox is toggled first, then ids is updated from the new state. Example: tapping
        // an unchecked row with id 7 checks it and adds "7"; a second tap unchecks it and removes
        // "7".
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
        String id = scenicSpotsBean.getId() + "";
        if (holder.checkBox.isChecked()) {
            // The contains checks keep each id in the list at most once.
            if (!ids.contains(id)) {
                ids.add(id);
            }
        } else {
            if (ids.contains(id)) {
                ids.remove(id);
            }
        }
    }
}
