/*
 * Fills a list with GuiderScenicListItem rows, one per GuiderBean. Each row carries a ViewHolder
 * in its tag, and getView refills that holder's view with the bean at the requested position.
 * setBeans replaces the data without refreshing the list.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.GuiderBean;
import com.jalvino.thailandtong.view.widget.layout.GuiderScenicListItem;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuiderScenicListAdapter extends BaseAdapter {

    Activity activity;
    List<GuiderBean> beans=new ArrayList<GuiderBean>();
    private MainImageLoader imageLoader;
    public GuiderScenicListAdapter(Activity activity){
        this.activity=activity;
        // The image loader is keyed by the hosting activity's class name.
        imageLoader=new MainImageLoader(activity,activity.getClass().getName());
    }
    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=new GuiderScenicListItem(activity);
            // The holder is stored as the new view's tag, so a recycled view gives back the same
            // holder in the else branch.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.contentView=convertView;

        // When beans is set to null, the recycled or new view is returned unfilled. With a
        // non-null list, position must be inside it.
        if(beans!=null){
            GuiderBean bean=beans.get(position);
            ((GuiderScenicListItem)holder.contentView).setData(bean);
        }
        return convertView;
    }

    public List<GuiderBean> getBeans() {
        return beans;
    }

    public void setBeans(List<GuiderBean> beans) {
        this.beans = beans;
    }



    /**
     * Only keeps a reference to the row view itself. Its fields are read back from the view's tag.
     */
    class ViewHolder{
        View contentView;
    }
}
