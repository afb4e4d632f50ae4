/*
 * Backs a ListView with a raw list in which only CommentListBean.Result.ItemsBean entries are
 * drawn, each by a reused NewCommentItem; any other entry gets an empty placeholder view. Each
 * NewCommentItem it creates receives this adapter and the from value.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.view.adapter.item.NewCommentItem;

import java.util.ArrayList;
import java.util.List;

/** Comment list of a museum or exhibition; each comment is drawn by a NewCommentItem. */
public class NewCommentAdapter extends BaseAdapter {
    private Activity activity;
    private int from;
    private List list = new ArrayList();

    public NewCommentAdapter(Activity activity, int from) {
        this.activity = activity;
        this.from = from;
    }

    /** Keeps the caller's list; call notifyDataSetChanged after changing it. */
    public void setList(List<CommentListBean.Result.ItemsBean> list) {
        this.list = list == null ? new ArrayList() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep comment items and placeholders in separate recycling pools, so
        // getView is never handed the wrong kind of convertView to cast.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof CommentListBean.Result.ItemsBean ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = list.get(position);
        if (!(item instanceof CommentListBean.Result.ItemsBean)) {
            // Placeholders carry no data, so a recycled one is returned as it is.
            return convertView != null ? convertView : new View(activity);
        }
        if (convertView == null) {
            // The position given here is the one at creation; a reused item keeps it, while
            // setData below swaps in the new comment.
            convertView = new NewCommentItem(activity, position, from, this);
        }
        ((NewCommentItem) convertView).setData((CommentListBean.Result.ItemsBean) item);
        return convertView;
    }
}
