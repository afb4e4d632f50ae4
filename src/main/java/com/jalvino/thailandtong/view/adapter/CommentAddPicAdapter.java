/*
 * Drives the picture grid of a comment editor. Each entry of piclist is either a local file path,
 * shown as a thumbnail with a delete button, or the marker string "1", shown as the add-picture
 * tile. Tile clicks go to the AllOnClick listener with the row position, and the caller answers
 * them with add or deletePic calls. pics starts empty even when piclist does not, so its indexes
 * match piclist's only while every entry ahead of the marker came through add.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.showBigPhoto.PicBean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论添加图片的Adapter
 */

public class CommentAddPicAdapter extends RecyclerView.Adapter<CommentAddPicAdapter.ViewHolder> {
    
    private Context context;
    private List<String> piclist;
    private List<PicBean> pics;
    private GridLayoutManager layoutManager;
    private AllOnClick allOnClick;
    private MainImageLoader imageLoader;
    
    public CommentAddPicAdapter(Context context, List<String> piclist, GridLayoutManager layoutManager) {
        this.context = context;
        // pics grows through add(), newest first, and deletePic removes from both lists alike.
        pics = new ArrayList<>();
        this.piclist = piclist;
        this.layoutManager = layoutManager;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_addpic, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ViewGroup.LayoutParams layoutParams = holder.ll_pic.getLayoutParams();
        // Tile height is one grid column less three paddings and three margins; with a 1080 px
        // grid, 3 spans, 10 px padding and 5 px margin that is 360 - 30 - 15 = 315 px.
        layoutParams.height = layoutManager.getWidth()/layoutManager.getSpanCount() - holder.ll_pic.getPaddingLeft() * 3 - ( (ViewGroup.MarginLayoutParams) layoutParams).leftMargin * 3;

        if (piclist.get(position).equals("1")){
            holder.fl_pic.setVisibility(View.GONE);
            holder.ll_addpic.setVisibility(View.VISIBLE);

        }else {
            holder.fl_pic.setVisibility(View.VISIBLE);
            holder.ll_addpic.setVisibility(View.GONE);

            // Decoded in full on every bind; a missing file gives null, which leaves the image
            // view empty.
            Bitmap loacalBitmap = getLoacalBitmap(piclist.get(position)); //从本地取图片(在cdcard中获取)  //

            holder.iv_pic.setImageBitmap(loacalBitmap);
        }

        // Each listener captures the bound position, which stays current because add and deletePic
        // rebind every row through notifyDataSetChanged.
        holder.ll_addpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allOnClick.addpic(position);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allOnClick.deletepic(position);
            }
        });
        holder.fl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allOnClick.seepic(position, pics);

            }
        });
    }
    
    @Override
    public int getItemCount() {
        return piclist.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_pic;
        LinearLayout ll_addpic;
        FrameLayout fl_pic;
        ImageView iv_delete;
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_pic = (LinearLayout) itemView.findViewById(R.id.ll_pic);
            ll_addpic = (LinearLayout) itemView.findViewById(R.id.ll_addpic);
            fl_pic = (FrameLayout) itemView.findViewById(R.id.fl_pic);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);;

        }
    }

    public void setOnItemLisener(AllOnClick allOnClick){

        this.allOnClick = allOnClick;
    }

    /**
     * Callbacks for the three tile actions, each given the adapter position; seepic also receives
     * the current pics list for a full-size viewer.
     */
    public interface AllOnClick{
        void addpic(int position);
        void deletepic(int position);
        void seepic(int position,List<PicBean> list);

    }

    public void add(String item) {
        piclist.add(0, item);
        PicBean picBean = new PicBean();
        picBean.setName("");
        // The file path doubles as the PicBean's URL, with an empty name, so seepic hands the
        // viewer the same path.
        picBean.setPic_url(item);
        pics.add(0, picBean);
        notifyDataSetChanged();
    }

    public void deletePic(int item) {
        // Both removals use the int index, so an index outside either list throws
        // IndexOutOfBoundsException.
        piclist.remove(item);
        pics.remove(item);
        notifyDataSetChanged();
    }


    /**
     * 加载本地图片
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null for a missing file; decodeStream also yields null for data it cannot
        // decode, and the finally block closes the stream either way.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
