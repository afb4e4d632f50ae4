/*
 * Shows a destination city's home screen: a collapsing header with a muted, looping video or a
 * picture, the city name, weather, a collapsible intro and a narration button, above four child
 * fragments that show the rest of one impression response. initView builds the views, adds the
 * child fragments and creates the ImpressionManager, whose callback spreads each response over the
 * header and the children. initData, being shown again, or MessageEvent 20001 requests the data
 * again. The video player is built on a worker thread and handed back through mHandler, and
 * playGeneration drops stale builds. The surface callbacks release and rebuild the player around
 * oldProgress, while narration playback and comment replies go through EventBus events.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.databinding.FragmentNavigateNewBinding;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Media;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Weather;
import com.jalvino.thailandtong.presenter.course.AppBarStateChangeListener;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.scenic.ImagesManager;
import com.jalvino.thailandtong.view.activity.base.ErrorCorrectionActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.fragment.destination.DestinationExhibitionFragment;
import com.jalvino.thailandtong.view.fragment.destination.ImpressionDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.ListenDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.SeeDestinationFragment;
import com.jalvino.thailandtong.view.widget.view.EditTextPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.bratetra.basecomponet.common.base.DateUtil;
import com.bratetra.basecomponet.common.config.glide.GlideWrapper;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.utils.DialogUtil;
import com.bratetra.basecomponet.common.utils.HtmlRegexpUtil;
import com.bratetra.basecomponet.common.utils.KeyBoardUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.DisplayUtil;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.base.Displayer;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//目的地首页
public class Navigate_NewFragmentold extends BaseFragmentEx<FragmentNavigateNewBinding> implements View.OnClickListener {
    /**
     * Reply popup, rebuilt on each matching ReplyEvent and dismissed by the reply callback when
     * the server answers with error code "1".
     */
    EditTextPopupWindow editTextPopupWindow;
    /**
     * Passed as the first argument of getImpression. setDestination_city_id sets it true, and a
     * type 1 response sets it false. It also gates whether the navigation, scenic, museum and
     * exhibition sections are pushed to mExhibitionFragment.
     */
    private boolean loadDialog = true;
    boolean alreadySetVideo = false;
    private ImpressionManager mImpressionManager;
    private FragmentTransaction transaction;
    public FragmentManager fragmentManager;

    //目的地目录listen ImpressionDestinationFragment
    private ImpressionDestinationFragment mImpressionDestinationFragment;
    private SeeDestinationFragment mSeeDestinationFragment;
    private ListenDestinationFragment mListenDestinationFragment;
    private DestinationExhibitionFragment mExhibitionFragment;

    private String title_name;
    private String getAudio_url;
    private Area.Result Area_Result;
    private Media.Result Media_Result;
    private BroadCastPointBean broadCastPointBean;

    /**
     * Current city id, sent with each request and to the child fragments. destination_city_id_old
     * holds the id whose map and sections were last loaded, so those are reloaded only when the
     * two differ.
     */
    private String destination_city_id = "";
    private String destination_city_id_old = "";
    /**
     * Location level read from SharedPreference in initView, then overwritten by
     * setDestination_city_id and carried in the tab event.
     */
    int level;

    private DisplayImageOptions options;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder holder;
    private final SurceCallBack mSurceCallBack = new SurceCallBack();
    // Changed on the main thread by each play() and surfaceDestroyed. Only the player built by the
    // latest play() is kept.
    private int playGeneration = 0;

    boolean intro_always_show_all = false;

    /**
     * Polls the video every 500 ms while UPDATE_UI keeps being resent. Polling continues while no
     * player exists yet, so it starts watching as soon as the worker thread hands one over.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_UI:
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        int position = mMediaPlayer.getCurrentPosition();
                        // A position below the saved one means the looping video has wrapped or
                        // restarted, for example saved 12000 ms and now 300 ms. The cover picture
                        // is then hidden and the method returns without resending, which ends this
                        // polling chain.
                        if (oldProgress > 0 && oldProgress > position) {
                            binding.ivHeaderPic2.setVisibility(View.GONE);
                            return;
                        }

                        oldProgress = position;
                    }

                    // Reached when no player is playing or the position moved forward, so polling
                    // continues.
                    mHandler.sendEmptyMessageDelayed(UPDATE_UI, 500);
                    break;
            }
        }
    };
    private static final int UPDATE_UI = 1;

    @Override
    protected void initView() {
        // Registration is needed for the AudioEvent, ReplyEvent and MessageEvent handlers further
        // down.
        EventBus.getDefault().register(this);

        level = SharedPreference.getLocationlevel();
        //预加载
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.head_fail)
                .showImageForEmptyUri(R.mipmap.head_fail)
                .imageScaleType(ImageScaleType.NONE)
                .displayer(new Displayer(0))
                .build();


        binding.imgIcon.setOnClickListener(this);
        binding.tvCityName.setOnClickListener(this);
        binding.tvQh.setOnClickListener(this);
        binding.layoutAudio.setOnClickListener(this);
        binding.viewTransparent.setOnClickListener(this);
        binding.clcityname.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.introText.setOnClickListener(this);
        binding.llIntroMore.setOnClickListener(this);
        // The small title is shown only when the app bar is fully collapsed, where the large city
        // name has scrolled away.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.tvTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    XLog.e("state", "MIDDLE");


                }
            }
        });

        // The video surface is created in code and added to the videoplayer container. The holder
        // is kept for play() and for the surface callbacks.
        SurfaceView surfaceView = new SurfaceView(getActivity());
        binding.videoplayer.addView(surfaceView);
        holder = surfaceView.getHolder();

        mDialogUtil = new DialogUtil(getActivity(), "正在提交...");

        // Child fragments are created first because the response callback set up in initListener
        // writes into them. initListener also creates mImpressionManager, which initData needs.
        loadFragment();
        initListener();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_navigate_new;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the UPDATE_UI polling chain again, since it stops after a wrap is detected.
        mHandler.sendEmptyMessage(UPDATE_UI);
    }

    @Override
    public void onPause() {

        super.onPause();

        // Only the position is saved here; the player itself is not stopped. The cover picture is
        // shown again until polling sees the video wrap.
        if (mMediaPlayer != null) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                oldProgress = mMediaPlayer.getCurrentPosition();
                Log.e("lu", "oldProgress==" + oldProgress);

            }
            binding.ivHeaderPic2.setVisibility(View.VISIBLE);
        }
    }

    //数据请求

    @Override
    protected void initData() {
        // Requests the impression data for the located city and the chosen destination. The result
        // arrives in the callback set in initListener.
        mImpressionManager.getImpression(loadDialog, SharedPreference.getLocationCityId(), destination_city_id);
    }

    //监听-----------
    private void initListener() {
        mImpressionManager = new ImpressionManager(getActivity());
        // Runs for each response. Each section is applied only when it is present, so a partial
        // response leaves the other views as they were.
        mImpressionManager.setManagerInterface((response, type) -> {

            if (response.getResult().getArea() != null) {
                loadArea(response.getResult().getArea().getResult());
                // loadArea has already run, so the title and city id have been pushed to the
                // children before their area data arrives.
                mListenDestinationFragment.setdata_tArea(response.getResult().getArea().getResult());
                mImpressionDestinationFragment.setArea_Result(response.getResult().getArea().getResult().getData());
            }
            if (response.getResult().getWeather() != null) {
                loadWeather(response.getResult().getWeather().getResult());
            }

            if (response.getResult().getMedia() != null) {
                Media_Result = response.getResult().getMedia().getResult();
                //目录的发现列表
                mImpressionDestinationFragment.setMedia_Result(response.getResult().getMedia().getResult());
                // The picture count is shown as returned by getNum().
                binding.tvPicCount.setText(response.getResult().getMedia().getResult().getData().getNum());
            }


            if (response.getResult().getCulture_package() != null) {
                mListenDestinationFragment.setdata_Culture_package(response.getResult().getCulture_package());
            }

            if (response.getResult().getTopic() != null) {
                mListenDestinationFragment.setdata_Topic(response.getResult().getTopic().getResult().getItems());
            }

            if (response.getResult().getFm() != null) {
                mListenDestinationFragment.setdata_Fm(response.getResult().getFm().getResult().getItems());
            }


            // loadArea above may already have changed destination_city_id, so a response for a new
            // city passes here once. Its id is then stored as old, and a later response for the
            // same city skips these sections.
            if (destination_city_id_old == null || destination_city_id == null || !destination_city_id_old.equals(destination_city_id)) {

                destination_city_id_old = destination_city_id;

                if (response.getResult().getMap() != null) {
                    //地图
                    mExhibitionFragment.setDestinationMap(response.getResult().getMap());
                }

                // The sections below also need loadDialog. It is true after setDestination_city_id
                // and false after a type 1 response, so they are filled only on a city change
                // before such a response.
                if (loadDialog && response.getResult().getNav_menu() != null) {

                    //导航
                    mExhibitionFragment.setdata_NavMeum(response.getResult().getNav_menu().getResult().getData());
                }

                if (loadDialog && response.getResult().getScenic() != null) {
                    //看景点
                    mExhibitionFragment.setDestinationScenic(response.getResult().getScenic());
                }

                if (loadDialog && response.getResult().getMuseum() != null) {
                    //博物馆
                    mExhibitionFragment.setDestinationMuseum(response.getResult().getMuseum());
                }

                if (loadDialog && response.getResult().getZhanlan_list() != null) {
                    //看展览
                    mExhibitionFragment.setDestinationExhibition(response.getResult().getZhanlan_list());
                }
            }

            //印象目的地
            if (response.getResult().getComment_img() != null) {
                //图片示例
                mImpressionDestinationFragment.setImpressionDestinationImg(response.getResult().getComment_img());
            }
            if (response.getResult().getComment() != null) {
                //印象评论
                mImpressionDestinationFragment.setImpressionDestinationComment(response.getResult().getComment());
            }

            // Set after the sections above are handled, so the current response still uses the old
            // value.
            if (type == 1) {
                loadDialog = false;
            }

            // Reply callback, installed again with every response and replacing the one before.
            mImpressionManager.setiCommentReply(new ImpressionManager.ICommentReply() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    try {
                        mDialogUtil.dismiss();
                        // Error code "1" counts as success: the popup and keyboard are closed and
                        // the pending reply id is cleared. Otherwise the server message is shown
                        // and the popup stays open.
                        if (responseBean.getErrorCode().equals("1")) {
                            editTextPopupWindow.dismiss();
                            KeyBoardUtil.hideSystemKeyBoard(getActivity());
                            reply_comment_id = "";
                            ToastUtil.showLongToast(getActivity(), "回复成功");
                        } else {
                            ToastUtil.showLongToast(getActivity(), responseBean.getErrorMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    //数据处理---------
    //基本信息
    private void loadArea(Area.Result result) {

        // setTitle_name writes into the child fragments, so loadFragment must already have created
        // them.
        setTitle_name(result.getData().getName());
        if (result.getData().getCity_id() != null) {
            setDestination_city_id(result.getData().getCity_id(), level);
        }

        //去除简介中的html标签
        result.getData().setIntro(HtmlRegexpUtil.filterHtml(result.getData().getIntro()));

        // Built after the intro was stripped of HTML tags, so the bean carries the plain text.
        broadCastPointBean = new BroadCastPointBean();
        broadCastPointBean.setAudio_id(result.getData().getAudio_url());
        broadCastPointBean.setName("简介");
        broadCastPointBean.setIntro(result.getData().getIntro());
        broadCastPointBean.setIcon_url(result.getData().getIcon());

        // Must be set before loadMedia at the end, which reads the video URLs from it.
        Area_Result = result;
        binding.tvAudioDesc.setText(result.getData().getAudio_desc());

        getAudio_url = result.getData().getAudio_url();
        // The narration button is hidden for a null or empty audio URL, so onClick never plays
        // without a URL.
        if (getAudio_url == null || getAudio_url.equals("")) {
            binding.layoutAudio.setVisibility(View.GONE);
        } else {
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.tvTime.setText(result.getData().getAudio_time());
        }
        binding.introText.setText(result.getData().getIntro());

        binding.tvCityName.setText(result.getData().getName());
        GlideWrapper.loadImageYX(getContext(), result.getData().getIcon(), binding.imgIcon);
        GlideWrapper.loadImageGIF(getContext(), result.getData().getPic_url(), binding.ivHeaderPic2);


        // Runs on every area response. The URL check inside keeps the same video from restarting.
        loadMedia();
    }

    //天气信息
    private void loadWeather(Weather.Result result) {

        binding.tvWeather.setText(result.getData().getToday().getStatus() + "   " + result.getData().getToday().getTemperature() + "℃");
    }

    private String oldgetVod_url = "";

    private void loadMedia() {


        Log.e("lu", "url===" + oldgetVod_url);
        // With no video URL, the video view is hidden only when a topic URL exists. Otherwise its
        // visibility stays as it was.
        if (null == Area_Result.getData().getVod_url() || Area_Result.getData().getVod_url().length() <= 0) {
            if (null != Area_Result.getData().getTopic_url() && Area_Result.getData().getTopic_url().length() > 0) {

                binding.videoplayer.setVisibility(View.GONE);
            }
        } else {
            // Restarts only when the stored URL does not already contain the new one. A repeated
            // response for the same video leaves the running player alone.
            if (!oldgetVod_url.contains(Area_Result.getData().getVod_url())) {
                Log.e("lu", "url1===" + Area_Result.getData().getVod_url());
                binding.videoplayer.setVisibility(View.VISIBLE);
                //播放视频
                setUpVideo(Area_Result.getData().getVod_url(), Area_Result.getData().getTopic_url());
            }


        }


    }

    //加载fragment
    private void loadFragment() {
        // Each child fragment is created and added only once. On a repeat call, the fragments that
        // already exist are only hidden.
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // On the first call all four fields are null, so nothing is hidden.
        hideFragments(transaction);

        if (mImpressionDestinationFragment == null) {
            mImpressionDestinationFragment = new ImpressionDestinationFragment();
            transaction.add(R.id.flt_impression, mImpressionDestinationFragment);
        }
        if (mListenDestinationFragment == null) {
            mListenDestinationFragment = new ListenDestinationFragment();
            transaction.add(R.id.flt_listen, mListenDestinationFragment);
        }
        if (mSeeDestinationFragment == null) {
            mSeeDestinationFragment = new SeeDestinationFragment();
            transaction.add(R.id.flt_see, mSeeDestinationFragment);
        }
        if (mExhibitionFragment == null) {
            mExhibitionFragment = new DestinationExhibitionFragment();
            transaction.add(R.id.flt_exhibiton, mExhibitionFragment);
        }

        try {
            transaction.commit();
        } catch (Exception e) {

        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mSeeDestinationFragment != null) {
            transaction.hide(mSeeDestinationFragment);
        }
        if (mListenDestinationFragment != null) {
            transaction.hide(mListenDestinationFragment);
        }
        if (mImpressionDestinationFragment != null) {
            transaction.hide(mImpressionDestinationFragment);
        }
        if (mExhibitionFragment != null) {
            transaction.hide(mExhibitionFragment);
        }
    }

    /**
     * Pushes the name to the listen, exhibition and impression fragments and sets the collapsed
     * title to "听" plus the name.
     */
    public void setTitle_name(String title_name) {

        this.title_name = title_name;
        mListenDestinationFragment.setTitle_name(title_name);
        mExhibitionFragment.setCityname(title_name);
        mImpressionDestinationFragment.setCityname(title_name);


        binding.tvTitle.setText("听"+title_name);
    }

    /**
     * A null id is ignored. Otherwise loadDialog is set true, so the next response also refills
     * the exhibition sections, and the id and level are passed to three child fragments.
     */
    public void setDestination_city_id(String destination_city_id, int level) {
        if (destination_city_id == null) {
            return;
        }

        this.level = level;
        loadDialog = true;
        this.destination_city_id = destination_city_id;
        mExhibitionFragment.setCityid(destination_city_id, level, "");
        mListenDestinationFragment.setDestination_city_id(destination_city_id, level);
        mImpressionDestinationFragment.setDestination_city_id(destination_city_id);
    }

    boolean showAllInfo = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap on the city header posts a TabClickEvent of type 3 with the current city
            // id, name and level for a handler elsewhere to use.
            case R.id.clcityname:
            case R.id.tv_city_name:
            case R.id.tvQh:
            case R.id.img_icon:
            case R.id.tv_title:
                TabClickEvent event = new TabClickEvent();
                event.setType(3);
                event.setDestination_city_id(destination_city_id);
                event.setTitle_name(title_name);
                event.setLevel(level);
                EventBus.getDefault().post(event);
                break;
            case R.id.intro_text:
            case R.id.ll_intro_more:
                // When this flag is set the intro stays expanded and taps do nothing. Otherwise
                // each tap toggles between the full and the three-line intro.
                if (intro_always_show_all) {
                    return;
                }

                if (!showAllInfo) {
                    showAllInfo = true;
                    showAllIntro();
                } else {
                    showAllInfo = false;
                    showLimitIntro();
                }
                break;
            case R.id.layout_audio:
                // The narration state is read from isPlaying, which startAnimation and
                // stopAnimation set, so the icon animation and the play state always change
                // together.
                if (getAudio_url != null) {
                    if (!isPlaying) {
                        startAnimation();
                        playAudio();
                    } else {
                        stopAnimation();
                        pauseAudio();
                    }
                }
                break;
            case R.id.view_transparent:
                // Opens the picture grid with the city id and the picture and video lists, tagged
                // as coming from the destination screen.
                if (Media_Result != null && Media_Result.getData().getPics() != null) {
                    PictureGridActivity.open(getActivity(), Area_Result.getData().getCity_id() + "",
                            Media_Result.getData().getPics() == null ? null : (Serializable) Media_Result.getData().getPics(),
                            Media_Result.getData().getVods() == null ? null : (Serializable) Media_Result.getData().getVods(),
                            ImagesManager.IMG_FROM_DESTINATION);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set only by startAnimation and stopAnimation. AudioEvent handling resets it through
     * stopAnimation, so the next tap plays again.
     */
    private boolean isPlaying = false;

    public void startAnimation() {
        isPlaying = true;
        binding.ivAudio.setImageResource(R.drawable.audio_anim_drawable);
        AnimationDrawable drawable = (AnimationDrawable) binding.ivAudio.getDrawable();
        drawable.start();
    }

    public void stopAnimation() {
        isPlaying = false;
        Drawable drawable = binding.ivAudio.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable drawable1 = (AnimationDrawable) drawable;
            if (drawable != null) {
                drawable1.stop();
            }
        }
        // Puts back the still icon after the animation stops.
        binding.ivAudio.setImageResource(R.mipmap.audio_gif3);
        binding.ivAudio.postInvalidate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // Showing the fragment again reloads its data and resets the status bar to dark icons
            // over a transparent bar.
            initData();
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .fullScreen(false)
                    .navigationBarColor(R.color.color_gray_93)
                    .init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msgEvent) {

        // Event id 20001 triggers a fresh data request.
        if (msgEvent.getEventId() == 20001) {
            initData();
        }
    }

    /**
     * Ignored until the first area response has set Area_Result, since the duration text comes
     * from it.
     */
    public void onEventMainThread(AudioEvent event) {
        int code = event.getCode();
        int type = event.getExplainAudioBean().getType();
        if (Area_Result == null) {
            return;
        }
        // Pause and end reset the icon and show the full duration again.
        if (code == AudioEvent.PLAY_PAUSE || code == AudioEvent.PLAY_END) {
            stopAnimation();
            binding.tvTime.setText(Area_Result.getData().getAudio_time());
        }
        if (type == AudioPlayManager.TYPE_COURSE_FREE_LISTEN) {
            int currentPosition = AudioService.getmMediaPlayer().getCurrentPosition();
            // Remaining time is the total minus the current position. For "03:25" and a position
            // of 5000 ms this is 205000 - 5000 = 200000 ms, which DateUtil.getHHMMSS formats. Zero
            // or a negative value leaves the text unchanged.
            int timetopositon = timetopositon(Area_Result.getData().getAudio_time()) - currentPosition;
            if (timetopositon > 0) {
                binding.tvTime.setText(DateUtil.getHHMMSS(timetopositon));
            }
        } else {
            binding.tvTime.setText(Area_Result.getData().getAudio_time());
            stopAnimation();
        }
    }

    /**
     * Reads "mm:ss" into milliseconds. "03:25" gives 3 * 60 + 25 = 205 seconds, or 205000 ms. Any
     * string without exactly one colon gives 0, and a non-numeric part makes Integer.parseInt
     * throw.
     */
    private int timetopositon(String time) {
        String[] split = time.split(":");
        int minute = 0;

        if (split.length == 2) {
            minute = Integer.parseInt(split[0]);
            int second = Integer.parseInt(split[1]);
            minute = minute * 60 + second;
        }

        return minute * 1000;
    }

    public void playAudio() {
        // Sends "play" for the area narration URL with the free-listen type that
        // onEventMainThread(AudioEvent) checks. A null city id is sent as 0. pauseAudio sends
        // "stop" with the same arguments.
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play(getActivity(), "play", 5, 5, 5, -100, Integer.parseInt(Area_Result.getData().getCity_id() == null ? "0" : Area_Result.getData().getCity_id()), "", "", "", "", Area_Result.getData().getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
    }

    public void pauseAudio() {
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play(getActivity(), "stop", 5, 5, 5, -100, Integer.parseInt(Area_Result.getData().getCity_id() == null ? "0" : Area_Result.getData().getCity_id()), "", "", "", "", Area_Result.getData().getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
    }

    //设置视频播放地址
    private void setUpVideo(String url, String topic_url) {

        // A new video starts from the beginning, and its URL is stored for play() and for the
        // check in loadMedia.
        oldProgress = 0;
        oldgetVod_url = url;

        initPlayer();

    }




    //初始化视频播放
    private void initPlayer() {

        //设置回调接口
        holder.removeCallback(mSurceCallBack);
        // Removing the callback first keeps it from being registered twice when several videos are
        // set up in a row.
        holder.addCallback(mSurceCallBack);


        // Starts at once if the surface already exists. If it does not, surfaceCreated calls
        // play() as well, and the generation check keeps only the later player.
        play();

    }

    /**
     * Saved video position in ms. It is used by seekTo in play() and as the reference that
     * UPDATE_UI compares against.
     */
    private int oldProgress = 0;

    //播放视频
    private void play() {
        binding.ivHeaderPic2.setVisibility(View.GONE);
        //启用代理的方式
        if (oldgetVod_url.startsWith("http")) {
            if (!oldgetVod_url.contains("127.0.0.1")) {
                //web视频
                oldgetVod_url = MyApplication.proxy.getProxyUrl(oldgetVod_url);
            }
        }

        // The previous player is released on the main thread before a new one is built.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Each build takes a new generation number. A build that finishes after a later play() or
        // surfaceDestroyed no longer matches and is discarded.
        final int generation = ++playGeneration;
        // prepare() blocks until the stream is ready, so the player is built off the main thread
        // and only handed over through mHandler.
        new Thread((new Runnable() {
            @Override
            public void run() {
                MediaPlayer player = null;
                try {
                    player = new MediaPlayer();
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setDataSource(oldgetVod_url);
                        player.setDisplay(holder);
                        player.prepare();
                        player.setLooping(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }

                    // Resumes at the saved position in ms, looping and muted. A failure above
                    // skips these, and the outer catch releases the player.
                    player.seekTo(oldProgress);
                    player.start();
                    player.setVolume(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                }
                final MediaPlayer created = player;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so the comparison with playGeneration cannot
                        // race with play() or surfaceDestroyed. A stale player is released and
                        // never stored.
                        if (generation != playGeneration) {
                            if (created != null) {
                                created.release();
                            }
                        } else if (created != null) {
                            mMediaPlayer = created;
                        } else {
                            // The build failed, so the cover picture that play() hid is shown
                            // again.
                            binding.ivHeaderPic2.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Restarts polling so the new player's position is watched for wrapping.
                mHandler.sendEmptyMessage(UPDATE_UI);
            }
        })).start();
    }

    private final class SurceCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Rebuilds the player on each new surface, resuming at the oldProgress saved by
            // surfaceDestroyed.
            play();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            // Saves the position so that play() from the next surfaceCreated resumes there. The
            // player is released here and rebuilt by that play().
            if (mMediaPlayer != null) {
                oldProgress = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // Incremented even without a player, so a build still running on the worker thread is
            // discarded when it finishes.
            playGeneration++;
        }
    }

    //弹开显示全部简介，先换图标，再匹配简介文本
    private void showAllIntro() {

        Drawable up_drawable = getResources().getDrawable(R.mipmap.icon_up_arrow);
        up_drawable.setBounds(0, 0, up_drawable.getMinimumWidth(), up_drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null, null, up_drawable, null);

        showAllIntroView();
    }

    private void showAllIntroView() {
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(width, DisplayUtil.dip2px(getActivity(), LinearLayout.LayoutParams.WRAP_CONTENT));
        // 100 lines lets the whole intro show, and the white fade over the text is removed.
        binding.introText.setMaxLines(100);
        binding.viewGredientWhite.setVisibility(View.GONE);
    }

    private void showLimitIntro() {
        Drawable down_drawable = getResources().getDrawable(R.mipmap.icon_down_arrow);
        down_drawable.setBounds(0, 0, down_drawable.getMinimumWidth(), down_drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null, null, down_drawable, null);

        showLimitView();
    }

    private void showLimitView() {
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, DisplayUtil.dip2px(getActivity(), 80));
        // Three lines with the fade shown is the collapsed form that the toggle in onClick returns
        // to.
        binding.introText.setMaxLines(3);
        binding.viewGredientWhite.setVisibility(View.VISIBLE);
    }
    //回复评论-----------------------

    String reply_comment_id;

    public void onEventMainThread(ReplyEvent event) {

        // Only replies posted for this screen are handled here.
        if (event.getWhere() != null && event.getWhere().equals("DestinationHome")) {
            // A logged-out user is sent to the login screen through an ActivityEvent, and no popup
            // opens.
            if (! SmuserManager.isLogin()) {
                ActivityEvent event_ = new ActivityEvent("open", "LoginActivity");
                EventBus.getDefault().post(event_);
                return;
            }
            // The popup hint is "回复" plus the nickname being answered.
            editTextPopupWindow = new EditTextPopupWindow(getActivity(), binding.layoutMain, new EditTextPopupWindow.IListener() {
                @Override
                public void onClick(String msg) {
                    // Fast repeated taps are dropped. Otherwise the progress dialog opens and the
                    // reply is sent, and the reply callback set in initListener closes both.
                    if (ErrorCorrectionActivity.isFastClick()) {
                        return;
                    }
                    if (mImpressionManager != null) {
                        mDialogUtil.show();
                        mImpressionManager.replyComment(reply_comment_id, msg);
                    }
                }

                @Override
                public void onDismiss() {
                    // Focus moves back to the main layout, and the keyboard is closed 100 ms
                    // later.
                    binding.layoutMain.requestFocus();
                    binding.layoutMain.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtil.closeKeyboardForcely(getActivity());
                        }
                    }, 100);
                }
            }, "回复" + event.getNickname() + ":");
            // Stored before the popup opens, so its send button always replies to the comment from
            // the latest event.
            reply_comment_id = event.getReply_comment_id();

            editTextPopupWindow.show();
        }

    }

    private void hideKeyboard() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Progress dialog created in initView. It opens before replyComment and closes in the reply
     * callback.
     */
    DialogUtil mDialogUtil;



}
