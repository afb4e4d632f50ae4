/*
 * Shows a list of share images as tiles in a RecyclerView, capped at five tiles. An entry whose
 * img_url equals "1" shows the ll_sharemypic layout instead of a loaded image. Every other entry
 * loads its URL into a round-cornered ImageView. A tap on either view passes the bound position to
 * the OnItemClick listener. setOnItemClick has to be called before the first tap, because the
 * click handlers call the listener without a null check.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.List;

public class CommentSharePicAdapter extends RecyclerView.Adapter<CommentSharePicAdapter.CSharePicViewHolder> {

    private GridLayoutManager layoutManager;
    private Context context;
    List<CommentImgsBean.Result.ItemsBean> pic;
    private MainImageLoader imageLoader;
    private OnItemClick onItemClick;
    /**
     * Replaces the backing list and redraws every bound tile. The tile count is still capped by
     * getItemCount.
     */
    public void setPic(List<CommentImgsBean.Result.ItemsBean> pic){
        this.pic=pic;
        notifyDataSetChanged();
    }

    public  CommentSharePicAdapter(Context context, GridLayoutManager layoutManager
            ,List<CommentImgsBean.Result.ItemsBean>pic){
        this.context=context;
        this.pic=pic;
        this.layoutManager=layoutManager;
      // The loader is created once for the adapter and tagged with this class's name. It is reused
      // for every bind.
      imageLoader=new MainImageLoader(context,getClass().getName());
    }

    @Override
    public CSharePicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_comment_share_pic,parent,false);
        return new CSharePicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CSharePicViewHolder holder, final int position) {
       holder.ivSharepic.getLayoutParams();
        holder.ivSharepic.setScaleType(ImageView.ScaleType.CENTER_CROP);
       // The literal "1" is a marker rather than a URL: such an entry hides the image and shows
       // the placeholder layout. Both views get their visibility set in every branch, so a
       // recycled holder does not keep the state of its previous entry.
       if(pic.get(position).getImg_url().equals("1")){
           holder.ivSharepic.setVisibility(View.GONE);
           holder.ll_sharemypic.setVisibility(View.VISIBLE);
       }else {
           holder.ivSharepic.setVisibility(View.VISIBLE);
           holder.ll_sharemypic.setVisibility(View.GONE);
           imageLoader.displayImageViewRound(pic.get(position).getImg_url(), holder.ivSharepic, 3);
       }
        // The listener captures the position that was bound here. The same index is reported
        // whether the image or the placeholder was tapped.
        holder.ivSharepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.goWhere(position);
            }
        });

        holder.ll_sharemypic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.goWhere(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never reports more than five rows, so extra entries are never bound. For example, 8
        // entries give 5 tiles and 3 entries give 3.
        if (pic.size()>5){
            return  5;
        }else
         return pic.size();
    }

    class CSharePicViewHolder extends  RecyclerView.ViewHolder{

        public ImageView ivSharepic;
        public LinearLayout ll_sharemypic;
        public CSharePicViewHolder(View itemView) {
            super(itemView);
            ivSharepic= (ImageView) itemView.findViewById(R.id.iv_sharepic);
            ll_sharemypic= (LinearLayout) itemView.findViewById(R.id.ll_sharemypic);
        }
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public  interface OnItemClick{
        public  void goWhere(int i);
    }
}
