/*
 * onCreate registers four MuseumManager callbacks and then sends three requests: detail, comment
 * counts and the museum's exhibitions. The guide request is chained: it goes out only from the
 * detail callback or from an order event, and only for an online museum, so showGuide, selectHall
 * and play run after detail and guide exist. The spots list is shared state: selectHall refills it
 * in place, the spot adapter displays it, and click positions index into it.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean;
import com.jalvino.thailandtong.model.bean.response.InsideScenicBean;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.jalvino.thailandtong.model.bean.response.NewsResponse;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ShowBean;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.jalvino.thailandtong.view.adapter.HallSelectAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.jalvino.thailandtong.view.adapter.ScrollAdapter2;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.jalvino.thailandtong.view.adapter.ScrollShowAdapter;
import com.jalvino.thailandtong.view.fragment.MuseumCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 博物馆：按 id 打开。MuseumManager 给出详情（或服务器的提示）与点评、点评图片；在线博物馆再载入导览：
 * 展厅（HallSelectAdapter）与展厅里的讲解点（ScrollAdapter2），点一个讲解点就播放它（本地已下载的用本地文件）；
 * 未购买且不可试听的讲解点（isLock）不播放，改为弹出购买该馆的对话框（PayManager.showWeixinPay，其“我有激活码”打开激活码输入框，激活或购买后重新载入导览）；
 * 再列出馆内的展览（ScrollShowAdapter），点一个打开它。
 * 下方为该馆的点评（MuseumCommentFragment，from 8）；回复返回后刷新点评。
 */
public class MuseumActivity extends DetailActivity {

    /**
     * Passed both as the comments' obj_type_id and as the share dialog's collect type.
     */
    public static final int OBJ_TYPE_MUSEUM = 14;
    private MuseumCommentFragment commentFragment;
    private MuseumManager museumManager;
    private HallSelectAdapter hallAdapter;
    /**
     * Kept as one final list so the spot adapter, built once per guide, sees every refill made by
     * selectHall.
     */
    private final List<BroadCastPointBean> spots = new ArrayList<BroadCastPointBean>();
    /**
     * Set by showGuide; selectHall and play read it, so both depend on the guide having loaded.
     */
    private ScenicDetailBean guide;

    /**
     * The id must be a decimal integer, because onCreate hands it to Integer.parseInt.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, MuseumActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String id = getIntent().getStringExtra("id");
        initScreen(R.layout.activity_museum, "博物馆");
        museumManager = new MuseumManager(this, Integer.parseInt(id));
        museumManager.setiMuseum(new MuseumManager.IMuseum() {
            @Override
            public void onSuccess(MuseumResponse response) {
                // The guide is requested only when showDetail accepted the response, which sets
                // detail, and the museum is flagged online with "1"; otherwise the hall and spot
                // rows are never filled here.
                if (showDetail(response, response.getResult() == null ? "" : response.getResult().getIntro(), OBJ_TYPE_MUSEUM)
                        && "1".equals(detail.getIs_museum_online())) {
                    museumManager.loadScenicDataAsync(detail.getId());
                }
            }
        });
        setListenerOrderEvent(new ListenerOrderEvent() {
            @Override
            public void onEvent(OrderEvent orderEvent) {
                // detail is still null if the event arrives before the detail response; then
                // nothing reloads.
                if (detail != null && "1".equals(detail.getIs_museum_online())) {
                    museumManager.loadScenicDataAsync(detail.getId());
                }
            }
        });
        museumManager.setiMuseumNewsList(new MuseumManager.IMuseumNewsList() {
            @Override
            public void onSuccess(NewsResponse response) {
                showShows(response);
            }
        });
        museumManager.setiMuseumDetail(new MuseumManager.IMuseumDetail() {
            @Override
            public void onSuccess(ScenicDetailBean scenicDetailBean) {
                showGuide(scenicDetailBean);
            }
        });
        // "museum" makes the comment line read the plain comment fields rather than the zhanlan_
        // ones.
        museumManager.setiComment(commentLine(id, "museum"));
        museumManager.getMuseumDetail(id);
        museumManager.getCommentandpic(id);
        // Only the first page of exhibitions is requested; no later page is asked for on this
        // screen.
        museumManager.getNewsList(id, 1);
        // The fragment is kept so onActivityResult can refresh it.
        commentFragment = hostComments(new MuseumCommentFragment(), OBJ_TYPE_MUSEUM, id, 8);
    }

    /** The halls, "全部" first, and the spots of the chosen hall. */
    private void showGuide(ScenicDetailBean scenic) {
        // May run again after each order event; it then builds new adapters and returns to hall 0.
        guide = scenic;
        RecyclerView rvHall = (RecyclerView) findViewById(R.id.rv_hall);
        rvHall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hallAdapter = new HallSelectAdapter(this);
        hallAdapter.setHalls(scenic.getInside_scenics());
        hallAdapter.setOnItemClickListener(new HallSelectAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The hall id is taken from the clicked view's Integer tag, not from the position.
                selectHall((Integer) view.getTag());
            }
        });
        rvHall.setAdapter(hallAdapter);
        RecyclerView rvSpots = (RecyclerView) findViewById(R.id.rv_precious);
        rvSpots.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // has_pay is read once when this adapter is built; a reloaded guide builds a new adapter
        // with the new value.
        ScrollAdapter2 spotAdapter = new ScrollAdapter2(this, spots, scenic.getHas_pay());
        spotAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion indexes spots, which holds only the currently selected hall's spots.
                play(spots.get(postion));
            }
        });
        rvSpots.setAdapter(spotAdapter);
        // Hall id 0 means every hall, so the guide opens on all spots.
        selectHall(0);
    }

    private void selectHall(int hallId) {
        // Refilled in place: halls 3 and 5 with 2 and 4 spots give 6 spots in hall order for id 0,
        // and only the 4 for id 5.
        spots.clear();
        for (InsideScenicBean hall : guide.getInside_scenics()) {
            if (hallId == 0 || hall.getId() == hallId) {
                spots.addAll(hall.getBroadCastPointBeans());
            }
        }
        // The current id is set before notifying so the redrawn halls show the new selection.
        hallAdapter.setCur_id(hallId);
        hallAdapter.notifyDataSetChanged();
        ((RecyclerView) findViewById(R.id.rv_precious)).getAdapter().notifyDataSetChanged();
    }

    /** The museum's exhibitions; a tap opens one. */
    private void showShows(NewsResponse response) {
        // A failed response leaves the exhibition row unset.
        if (!"1".equals(response.getErrorCode())) {
            return;
        }
        final List<ItemsBean> shows = response.getResult().getItems();
        // Copies the items into a ShowBean list for the adapter; taps still read ids from shows,
        // which has the same order.
        ScrollShowAdapter showAdapter = new ScrollShowAdapter(this, new ArrayList<ShowBean>(shows));
        showAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ShowActivity.open(MuseumActivity.this, shows.get(postion).getId());
            }
        });
        RecyclerView rvShow = (RecyclerView) findViewById(R.id.rv_show);
        rvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvShow.setAdapter(showAdapter);
    }

    private void play(BroadCastPointBean spot) {
        // A locked spot returns here, so it never reaches spotToLocal or playback.
        if (spot.isLock()) {
            PayManager payManager = new PayManager(this);
            payManager.setClickListner(new PayManager.ClickListener() {
                @Override
                public void onActivateClick(int location) {
                    new DialogInputActivecode(MuseumActivity.this).show();
                }
            });
            // The offer is for the whole guide, with its id and price, not for the tapped spot.
            payManager.showWeixinPay(guide.getId(), guide.getPrice(), guide);
            return;
        }
        // Runs before the audio URL is read below, so any change it makes to the spot is what gets
        // played.
        museumManager.spotToLocal(spot);
        // A spot with no audio does nothing beyond spotToLocal.
        if (spot.getAudios() != null && !spot.getAudios().isEmpty()) {
            // Only the first audio is played; the index passed is the spot's position within the
            // current hall's list, not the whole guide.
            AudioPlayManager.play(this, "toggle", guide.getId(), spot.getId(), guide.getId(), spots.indexOf(spot), spot.getId(),
                    spot.getName(), spot.getIntro(), spot.getPic_url(), "", spot.getAudios().get(0).getAudio_url(), AudioPlayManager.TYPE_SCENIC);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: every RESULT_OK return, such as from a reply, reloads the
        // comment fragment.
        if (resultCode == RESULT_OK) {
            commentFragment.refreshData(null);
        }
    }
}
