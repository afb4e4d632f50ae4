/*
 * Binds a list of reply records to a RecyclerView, one inflated text row per reply. Each row reads
 * "nickname回复parentNickname:content", and setReplyText tints both names in the primary color. The
 * items list and the click listener are plain fields set from outside. The setters do not notify
 * the RecyclerView, so callers must do that after changing items. Row clicks go through
 * ReplyHolder to the listener, if one is set, together with the row's position.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.NewReplyBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder> {

    /**
     * Held by reference: setItems stores the caller's list, and getItems hands back that same
     * list.
     */
    List<NewReplyBean> items = new ArrayList<>();
    private MyItemClickListener mListener;
    Context context;

    public ReplyAdapter(Context context){
        this.context = context;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View holder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reply_text, viewGroup, false);
        ReplyHolder replyHolder = new ReplyHolder(holder);
        return replyHolder;
    }

    @Override
    public int getItemCount() {
        // setItems may store null; reporting zero rows means onBindViewHolder never indexes a null
        // list.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReplyHolder viewHolder, int i) {
        NewReplyBean replyBean = items.get(i);
        String parentNickname = replyBean.getParent_nickname();
        String nickname = replyBean.getNickname();
        String content = replyBean.getContent();
        setReplyText(viewHolder.tv_reply_text,parentNickname,nickname,content);

    }

    /**
     * Registers itself as the click listener on the whole row, so a tap anywhere in the item is
     * reported.
     */
    class ReplyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_reply_text;

        public ReplyHolder(View itemView) {
            super(itemView);
            tv_reply_text = (TextView)itemView.findViewById(R.id.tv_reply_text);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // mListener is read at click time, so a listener set after rows exist still receives
            // their clicks.
            if (mListener !=null){
                mListener.onItemClick(v, getPosition());
            }

        }

    }

    public MyItemClickListener getmListener() {
        return mListener;
    }

    public void setmListener(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

    public List<NewReplyBean> getItems() {
        return items;
    }

    public void setItems(List<NewReplyBean> items) {
        this.items = items;
    }

    /**
     * Example: nickname "A", parentNickname "B", text "hi" gives "A回复B:hi". The first span covers
     * [0,1) and the second covers [3,4), the end of "A回复B".
     */
    private void setReplyText(TextView textView, String parentNickname, String nickname, String text) {
        // nickname and parentNickname must be non-null here, because both have length() called on
        // them below.
        String replyString = nickname+"回复"+parentNickname;
        String comment = replyString+":"+text;
        SpannableStringBuilder spannable = new SpannableStringBuilder(comment);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        // Exclusive span ends mean text inserted at either edge later would not take the color.
        spannable.setSpan(span, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span object is needed because one span instance can be attached to only one
        // range of the text.
        ForegroundColorSpan foregroundColorSpan =new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        spannable.setSpan(foregroundColorSpan,replyString.length()-parentNickname.length(), replyString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);

    }
}
