/*
 * Lists TagBean search results, and each row is a SearchResultItem built with the adapter's type
 * and listener. Type and listener reach a row only when it is created. So setListener must be
 * called before the list first asks for views, and recycled rows keep the listener they were built
 * with.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.TagBean;
import com.jalvino.thailandtong.view.widget.layout.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private List<TagBean> beans = new ArrayList<>();
    private Activity activity;
    int type;


    public SearchResultAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    OnUserOperateListener listener;

    @Override
    public int getCount() {
        // beans must be non-null; setBeans stores whatever it is given.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the bean's hashCode, so ids depend on how TagBean defines it.
        return beans.get(position).hashCode();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new SearchResultItem(activity, type, listener);
        }
        if (beans != null) {
            TagBean bean = beans.get(position);
            // A null entry is skipped, so a recycled row keeps showing the bean it last held.
            if (bean != null) {
                ((SearchResultItem) convertView).setData(bean);
            }
        }
        return convertView;
    }

    public List<TagBean> getBeans() {
        return beans;
    }

    public void setBeans(List<TagBean> beans) {
        this.beans = beans;
    }

    public OnUserOperateListener getListener() {
        return listener;
    }

    public void setListener(OnUserOperateListener listener) {
        this.listener = listener;
    }

    /**
     * A callback that carries the TagBean of a row. The adapter only passes it on to each
     * SearchResultItem it creates.
     */
    public interface OnUserOperateListener {
        void onCustomClick(TagBean bean);


    }
}
