/*
 * Shows a three-column picture grid and a video grid, filled first from the picture and video
 * lists passed in the launch intent and, for type 0, also from what PictureGridManager's
 * getScenicInfo returns. Both sources go through add, which turns each PicBean into an ImgsBean
 * and skips URLs already on screen. The adapters hold the same pics and vods lists, so add only
 * has to notify them. Tapping a video sets up the player above with that video's URL and starts
 * it, and onPause releases every video.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.bratetra.basecomponet.showBigPhoto.VideoBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentListBean.Result.ItemsBean.ImgsBean;
import com.jalvino.thailandtong.model.bean.response.MorepicResponse;
import com.jalvino.thailandtong.presenter.scenic.PictureGridManager;
import com.jalvino.thailandtong.view.adapter.CommentPicListAdapter;
import com.jalvino.thailandtong.view.adapter.VideoGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 图片与视频：传入的图片和视频，景区/博物馆（type 0）再加上 PictureGridManager 取来的其余部分；type 1 目的地，2 展览。
 * 点图片看大图（PhotoDetailActivity），点视频在上方播放。
 */
public class PictureGridActivity extends TitleActivity {

    /**
     * The adapters are built on these lists themselves, and the lists are only changed in place,
     * so a change becomes visible once notifyDataSetChanged runs.
     */
    private final List<ImgsBean> pics = new ArrayList<ImgsBean>();
    private final List<VideoBean> vods = new ArrayList<VideoBean>();
    private CommentPicListAdapter picAdapter;
    private VideoGridAdapter videoAdapter;

    /**
     * pics and vods must be lists of PicBean and VideoBean, because onCreate casts the extras to
     * those types; type 0 is the only value that triggers the extra fetch.
     */
    public static void open(Activity activity, String id, Serializable pics, Serializable vods, int type) {
        Intent intent = new Intent(activity, PictureGridActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pics", pics);
        intent.putExtra("vods", vods);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_picture_grid, "图片");
        RecyclerView rvPics = (RecyclerView) findViewById(R.id.rv_pics);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPics.setLayoutManager(manager);
        picAdapter = new CommentPicListAdapter(this, manager, pics);
        rvPics.setAdapter(picAdapter);
        GridView gvVideo = (GridView) findViewById(R.id.gv_video);
        videoAdapter = new VideoGridAdapter(this, vods);
        gvVideo.setAdapter(videoAdapter);
        gvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes vods directly, so the video grid's order is the order of vods;
                // position 1 plays vods.get(1) under the title "视频 2".
                JzvdStd player = (JzvdStd) findViewById(R.id.videoplayer);
                player.setVisibility(View.VISIBLE);
                player.setUp(vods.get(position).getVod_url(), "视频 " + (position + 1), Jzvd.SCREEN_NORMAL);
                player.startVideo();
            }
        });
        // This has to run after both adapters exist, because add notifies them; a missing extra
        // arrives as null and add treats it as an empty list.
        add((List<PicBean>) getIntent().getSerializableExtra("pics"), (List<VideoBean>) getIntent().getSerializableExtra("vods"));
        // The -1 default means that an intent without a type never starts the fetch.
        if (getIntent().getIntExtra("type", -1) == 0) {
            PictureGridManager pictureGridManager = new PictureGridManager(this, getIntent().getStringExtra("id"));
            pictureGridManager.setiPic(new PictureGridManager.IPic() {
                @Override
                public void onSuccess(MorepicResponse data) {
                    // Error code "1" means success; any other code shows the server's message in
                    // the content line and leaves the grids as they are.
                    if ("1".equals(data.getErrorCode())) {
                        add(data.getResult().getPics(), data.getResult().getVods());
                    } else {
                        showContent(data.getErrorMsg());
                    }
                }
            });
            pictureGridManager.getScenicInfo(getIntent().getStringExtra("id"));
        }
    }

    /** Adds the pictures and videos not shown yet. */
    private void add(List<PicBean> morePics, List<VideoBean> moreVods) {
        // One list holds the URLs of both pictures and videos, so an incoming item whose URL
        // matches any shown picture or video is skipped.
        List<String> shown = new ArrayList<String>();
        for (ImgsBean pic : pics) {
            shown.add(pic.getImg_url());
        }
        for (VideoBean vod : vods) {
            shown.add(vod.getVod_url());
        }
        // For example, with a.jpg already shown and morePics holding a.jpg and b.jpg, only b.jpg
        // is wrapped in an ImgsBean and appended.
        for (PicBean pic : morePics == null ? new ArrayList<PicBean>() : morePics) {
            if (!shown.contains(pic.getPic_url())) {
                ImgsBean img = new ImgsBean();
                img.setImg_url(pic.getPic_url());
                pics.add(img);
            }
        }
        for (VideoBean vod : moreVods == null ? new ArrayList<VideoBean>() : moreVods) {
            if (!shown.contains(vod.getVod_url())) {
                vods.add(vod);
                // Each accepted video URL goes into shown straight away, so a URL that repeats
                // inside moreVods is added only once.
                shown.add(vod.getVod_url());
            }
        }
        picAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        // With 5 pictures and 2 videos the line reads "图片 5 张 · 视频 2 个"; it is rebuilt on every
        // call, so the counts stay current after the fetch.
        showContent("图片 " + pics.size() + " 张 · 视频 " + vods.size() + " 个");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops whatever the player is playing.
        Jzvd.releaseAllVideos();
    }
}
