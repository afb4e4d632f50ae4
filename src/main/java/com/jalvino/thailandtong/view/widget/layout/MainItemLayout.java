/*
 * Builds the home screen as a scrollable view inside a host activity and fills its banner,
 * recommended scenics, FM audio, hot countries, library, video and daily-treasure sections. The
 * constructor inflates the layout and wires the click handlers, then asks NearbyScenicManager for
 * home data. That manager calls back into refreshHomeUI, which hands the one HomeResponseBean to
 * each section refresher in turn; the response is also kept in cur_homeResponseBean so the refresh
 * button can rotate the recommended scenics without a new request. The banner auto-advances
 * through BannerControlHandler every six seconds, pauses on touch and on detach, and is filled
 * only once, guarded by isFirst. The three recommended-scenic slots share the hotIndex1–3 counters
 * and hotScenicList.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.component.utils.base.ACache;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.AreaBean;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.HomeResponseBean;
import com.jalvino.thailandtong.model.bean.response.HotCountryBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.ViableCountryBean;
import com.jalvino.thailandtong.presenter.scenic.NearbyScenicManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicListManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.presenter.user.CartListener;
import com.jalvino.thailandtong.presenter.user.CartManager;
import com.jalvino.thailandtong.view.activity.bao.BaoGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.BaoListActivity;
import com.jalvino.thailandtong.view.activity.base.AiActivity;
import com.jalvino.thailandtong.view.activity.base.PlantRecognizeActivity;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumListActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.GoodPeopleAdapter;
import com.jalvino.thailandtong.view.adapter.LibraryListAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.jalvino.thailandtong.view.adapter.RecommendBaseAdapter;
import com.jalvino.thailandtong.view.adapter.ScrollAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.audioPlayer.AudioPlayButton;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.presenter.EventManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;
import com.bratetra.basecomponet.common.view.widget.NoScrollListview;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerAdapter;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerView;
import com.bratetra.basecomponet.download.core.Constants;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.bratetra.fmmodule.model.FmAudioResponse;
import com.bratetra.fmmodule.model.TagEvent;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.activity.VideoDetailActivity;
import com.bratetra.fmmodule.view.adapter.FmAudioGridAdapter;
import com.bratetra.fmmodule.view.adapter.VideoListAdapter;
import com.bratetra.fmmodule.view.item.FmAudioGridItem;
import com.bratetra.fmmodule.view.item.VideoMainItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页浏览
 */
public class MainItemLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener, View.OnClickListener{
    /**
     * Called after every successful home-data load; loadHomeDataSuccess calls it without a null
     * check, so setiRefresh must be called before the first response arrives.
     */
    private IRefresh iRefresh;
    //----滚动栏----
    private BannerView bannerView;                      //顶部滚动TV
    /**
     * Posts the delayed advance message; its pending messages are cleared on touch down, on
     * detach, on attach and before each advance, so at most one advance is queued.
     */
    private BannerControlHandler mHandler;              //顶部控制器
    private BannerAdapter mBannerAdapter;// 顶部滚动栏适配器

    private GoodPeopleAdapter mGoodAdapter;
    private RecyclerView mRecyclerView;                 //热门国家组件
    /**
     * The ll_refresh button; tapping it rotates the three recommended scenics through
     * refreshRecomScenics.
     */
    private RelativeLayout mHotExchengeLl;              //热门交换LL
    private LinearLayout mNewExchengeLl;                //最新上线
    private LinearLayout main_tool;
    private LinearLayout main_ai;
    private View red_dot;
    private View red_dot_ai;
    private LinearLayout main_activate;
    private ExpandListView mListView;
    private ScenicListManager scenicListManager;

    private NoScrollGridView gv_fmaudiolist;

    //add widget
    private ImageView mNewScenicIv2,mNewScenicIv3;
    /**
     * Widgets of the second and third recommended-scenic slots, filled by setHotItem from
     * hotIndex2 and hotIndex3.
     */
    private TextView mNewNameTv2,mNewNameTv3,mNewEnNameTv2,mNewEnNameTv3,mNewAddressTv2,mNewAddressTv3;
    private AudioPlayButton mNewAudioRl2,mNewAudioRl3;
    private TextView mNewStatusTv2,mNewStatusTv3;
    private ImageView mNewAddCartIv2,mNewAddCartIv3;

    /**
     * ACache key under which refreshHotUI stores the hot-scenic result for three days;
     * loadHotScenicFromCache reads it back when there is no network.
     */
    private final String scenicCacheUrlHot = "NewRecommendFragmentScenicCacheUrlHot";//热门景点缓存Url
    private final String scenicCacheUrlNew = "NewRecommendFragmentScenicCacheUrlNew";//最新景点缓存Url

    private NearbyScenicManager nearbyScenicManager;

    private Activity activity;
    /**
     * The same list object is handed to BannerAdapter, so clearing and refilling it here changes
     * what the adapter shows after notifyDataSetChanged.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * True until the first banner list has been loaded by either refreshBanner or refreshHotUI;
     * later responses leave the banners as they are.
     */
    private Boolean isFirst=true;
    private TransformScenicbean transformScenicbean =new TransformScenicbean();
    private CartManager mCartManager;

    //推荐分类部分
    protected RecommendBaseAdapter hotScenicAdapter=null;
    private NoScrollGridView hotScenicGridView;
    /**
     * Briefly holds only the first pick for the grid adapter, then the full scenic list, so
     * setHotItem and the slot click handlers can index it with hotIndex2 and hotIndex3.
     */
    private List<ScenicBean> hotScenicList=new ArrayList<>();
    //热门国家
    private ScrollAdapter scrollAdapter;
    /**
     * Backing list of scrollAdapter; SpaceItemDecoration also reads its size to give the last item
     * a right margin.
     */
    private List<HotCountryBean> hotCountryList = new ArrayList<>();
    private ViableCountryBean.Result allCountryResult;

    /**
     * Minimum gap in milliseconds that isFastClick requires between two calls.
     */
    private final static int MIN_CLICK_DELAY_TIME = 3000;//用于设置刷新最短的时间间隔
    /**
     * Static, so the gap is measured across every instance of this layout, not per view.
     */
    private static long lastClickTime;//用于记录上一次刷新的时间

    /**
     * Positions in the scenic list of the three shown picks; they start at 0, 1, 2 and each
     * rotation adds 3 and then wraps.
     */
    private int hotIndex1=0;
    private int hotIndex2=1;
    private int hotIndex3=2;
    private int newIndex=0;
    FrameLayout ll_bao;
    RelativeLayout layout_museum;
    LinearLayout library_more,video_more,bao_more;
    private ACache aCache;
    private MainImageLoader mainImageLoader;
    LibraryListAdapter libraryAdapter;
    ImageView iv_cover_bao;
    TextView tv_name_bao;
    TextView tv_from_bao;
    BaoBean baoBean;

    private FmManager fmManager;
    HomeResponseBean cur_homeResponseBean;
    ScenicItemLinearLayout library_main;
    /**
     * Stays -1 until refreshBaoUI reads the lock flag; only the value 0 opens the daily-treasure
     * screens, and any other value shows the upgrade toast.
     */
    int is_lock_bao=-1;
    NoScrollListview lv_recmm_video;
    NoScrollListview lv_recmm_library;

    VideoMainItem videoMainItem;
    VideoListAdapter videoListAdapter;

    private FixedSpeedScroller mScroller;

    /**
     * Constructor order matters: init inflates the layout and creates mHandler, both of which
     * initBannner needs, and nearbyScenicManager must exist before loadHomeData runs. The activity
     * must be a BaseActivity, or the cast below throws ClassCastException.
     */
    public MainItemLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        fmManager = new FmManager(activity);
        fmManager.setiFmAudio(new FmManager.IFmAudio() {
            @Override
            public void onSuccess(FmAudioResponse fmAudioResponse) {
                // Replaces the FM grid adapter with the main-style grid of the returned items;
                // refreshRecommFm also sets this adapter, so whichever runs last wins.
                FmAudioGridAdapter adapter = new FmAudioGridAdapter(MainItemLayout.this.activity,fmAudioResponse.getResult().getItems(), FmAudioGridItem.TYPE_MAIN);
                MainItemLayout.this.gv_fmaudiolist.setAdapter(adapter);
            }
        });
        aCache = ACache.get();
        BaseActivity baseActivity= (BaseActivity) MainItemLayout.this.activity;
        baseActivity.setListenerOrderEvent(new BaseActivity.ListenerOrderEvent() {
            @Override
            public void onEvent(OrderEvent orderEvent) {
                // Only paid orders reload the home data; other order events are ignored.
                if(orderEvent.getPay()){
                    MainItemLayout.this.refresh();
                }
            }
        });
        baseActivity.setListenerLoginAccountInfo(new BaseActivity.ListenerLoginAccountInfo() {
            @Override
            public void onEvent() {
                refresh();
            }
        });
        init();
        nearbyScenicManager=new NearbyScenicManager(this.activity);
        nearbyScenicManager.setManagerInterface(new NearbyScenicManager.ManagerInterface() {
            @Override
            public void loadScenicDataSuccess(SenicListBean senicListBean) {
                XLog.i("ycc","gaooynewaquoqqea==111");
            }

            @Override
            public void onlocationChange() {
                // A location change forces a fresh load, passing true just as refresh does.
                nearbyScenicManager.loadHomeData(true);
            }

            @Override
            public void loadHomeDataSuccess(HomeResponseBean homeResponseBean) {
                // Kept so that later taps on ll_refresh can rotate the scenics from the same
                // response.
                cur_homeResponseBean=homeResponseBean;
                refreshHomeUI(cur_homeResponseBean);
                iRefresh.onSuccess();
            }
        });

        mainImageLoader= new MainImageLoader(this.activity,getClass().getName());
        // After a successful add it shows a toast and asks EventManager to update the count on the
        // user's page.
        mCartManager = new CartManager(this.activity, new CartListener() {
            @Override
            public void onAddSuccess(AddCartResponse cartResponse) {
                ToastUtil.showLongToast(MainItemLayout.this.activity,  R.string.add_cart_success);
                EventManager.updateMineNum();
            }
        });
        // Runs after init because it looks up the inflated bannerview and schedules through
        // mHandler.
        initBannner();
        loadHomeData();
    }

    /**
     * Must be called right after construction, because the first home-data callback calls iRefresh
     * directly.
     */
    public void setiRefresh(IRefresh iRefresh) {
        this.iRefresh = iRefresh;
    }
    //--------------初始化---------------

    private void loadHomeData(){
        // The first load passes false, whereas refresh and location changes pass true; what the
        // flag changes is decided inside NearbyScenicManager.
        nearbyScenicManager.loadHomeData(false);
    }

    //初始化
    private void init() {
        // Attaches the inflated layout to this view, so the findViewById calls below search that
        // tree.
        LayoutInflater.from(activity).inflate(R.layout.item_main, this, true);
        //初始化banner控制器
        mHandler = new BannerControlHandler();
        // 每日一宝
        bao_more= (LinearLayout) findViewById(R.id.bao_more);
        bao_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the treasure list only when the flag from the last home response is 0;
                // before any response it is -1 and the toast is shown.
                if(is_lock_bao==0){
                    Intent intent=new Intent(activity,BaoListActivity.class);
                    activity.startActivity(intent);
                }else{
                    ToastUtil.showLongToast(activity,"请升级版本使用每日一宝");
                }
            }
        });
        iv_cover_bao= (ImageView) findViewById(R.id.iv_cover_bao);
        tv_name_bao= (TextView) findViewById(R.id.tv_name_bao);
        tv_from_bao= (TextView) findViewById(R.id.tv_from_bao);
        ll_bao= (FrameLayout) findViewById(R.id.ll_bao);
        ll_bao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until refreshBaoUI has set baoBean; after that the lock flag
                // decides between opening the gallery and showing a toast.
                if(baoBean!=null){
                    if(is_lock_bao==0){
                        BaoGalleryActivity.open(activity,baoBean,null);
                    }else{
                        ToastUtil.showLongToast(activity,"请升级版本使用每日一宝");
                    }
                }
            }
        });
        video_more= (LinearLayout) findViewById(R.id.video_more);
        video_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a TagEvent of type 5 on the default EventBus for whichever subscriber
                // switches tabs; audio_more below posts type 4 the same way.
                TagEvent tagEvent=new TagEvent();
                tagEvent.setType(5);
                EventBus.getDefault().post(tagEvent);
            }
        });
        layout_museum= (RelativeLayout) findViewById(R.id.layout_museum);
        layout_museum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MuseumListActivity.class);
                activity.startActivity(intent);
            }
        });
        library_more= (LinearLayout) findViewById(R.id.library_more);
        library_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same museum list screen as layout_museum.
                Intent intent = new Intent(activity, MuseumListActivity.class);
                activity.startActivity(intent);
            }
        });
        videoMainItem= (VideoMainItem) findViewById(R.id.videoMainItem);
        lv_recmm_video= (NoScrollListview) findViewById(R.id.lv_recmm_video);
        library_main= (ScenicItemLinearLayout) findViewById(R.id.library_main);
        lv_recmm_library= (NoScrollListview) findViewById(R.id.lv_recmm_library);
        red_dot= (View) findViewById(R.id.red_dot);
        // The plant red dot follows a stored preference, which the main_tool click clears before
        // it opens the recognition screen.
        if(SPUtil.getShowPlantRedDot(activity)){
            red_dot.setVisibility(View.VISIBLE);
        }else{
            red_dot.setVisibility(View.INVISIBLE);
        }
        red_dot_ai= (View) findViewById(R.id.red_dot_ai);
        main_tool = (LinearLayout) this.findViewById(R.id.main_tool);
        main_tool.setOnClickListener(this);
        main_activate= (LinearLayout) this.findViewById(R.id.main_activate);
        main_activate.setOnClickListener(this);
        main_ai= (LinearLayout) this.findViewById(R.id.main_ai);
        main_ai.setOnClickListener(this);
        // Routed to onClick, which rotates the recommended scenics.
        mHotExchengeLl = (RelativeLayout) this.findViewById(R.id.ll_refresh);//刷新
        mHotExchengeLl.setOnClickListener(this);
        mNewExchengeLl = (LinearLayout) this.findViewById(R.id.ll_new_refresh);//最新上线刷新
        //add widget
        mNewScenicIv2 = (ImageView) this.findViewById(R.id.iv_new_scenic2);
        mNewScenicIv3 = (ImageView) this.findViewById(R.id.iv_new_scenic3);
        mNewNameTv2 = (TextView) this.findViewById(R.id.tv_new_scenic_name2);
        mNewNameTv3 = (TextView) this.findViewById(R.id.tv_new_scenic_name3);
        mNewEnNameTv2 = (TextView) this.findViewById(R.id.tv_new_en_name2);
        mNewEnNameTv3 = (TextView) this.findViewById(R.id.tv_new_en_name3);
        mNewAddressTv2 = (TextView) this.findViewById(R.id.tv_new_scenic_address2);
        mNewAddressTv3 = (TextView) this.findViewById(R.id.tv_new_scenic_address3);
        mNewAudioRl2 = (AudioPlayButton) this.findViewById(R.id.player_new_item2);
        mNewAudioRl3 = (AudioPlayButton) this.findViewById(R.id.player_new_item3);
        mNewStatusTv2 = (TextView) this.findViewById(R.id.tv_new_status2);
        mNewStatusTv3 = (TextView) this.findViewById(R.id.tv_new_status3);
        mNewAddCartIv2= (ImageView) this.findViewById(R.id.iv_new_add_cart2);
        mNewAddCartIv3 = (ImageView) this.findViewById(R.id.iv_new_add_cart3);

        //点击监听
        mNewAudioRl2.setOnClickListener(this);
        mNewAudioRl3.setOnClickListener(this);
        mNewExchengeLl.setOnClickListener(this);
        mNewAddCartIv2.setOnClickListener(this);
        mNewAddCartIv3.setOnClickListener(this);


        // 初始化热门国家区域
        mRecyclerView = (RecyclerView)this. findViewById(R.id.rv_month_hot);
        // Kept unfocusable so the horizontal list does not take focus from the enclosing scroll
        // content.
        mRecyclerView.setFocusable(false);// 解决焦点问题

        // 设置适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));// 设置layoutManager
        // Adds a 12dp gap around each country card through SpaceItemDecoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(activity, 12)));
        mRecyclerView.setSelected(true);
        // A tap opens the strategy screen for the country id at that position in hotCountryList.
        scrollAdapter = new ScrollAdapter(activity, hotCountryList, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                HotCountryBean hotCountryBean=hotCountryList.get(postion);
                ScenicStategyActiviy.open(activity, hotCountryBean.getId(), 0,"","");
            }
        });
        mRecyclerView.setAdapter(scrollAdapter);
        // 热门推荐景点
        hotScenicGridView= (NoScrollGridView) this.findViewById(R.id.gv_hotlist);

        gv_fmaudiolist= (NoScrollGridView) this.findViewById(R.id.gv_fmaudiolist);
        View audio_more=findViewById(R.id.audio_more);
        audio_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TagEvent tagEvent=new TagEvent();
                tagEvent.setType(4);
                EventBus.getDefault().post(tagEvent);
            }
        });

    }

    /**
     * Public reload that passes true; it is also triggered by a paid order, a login callback and a
     * location change.
     */
    public void refresh(){
        nearbyScenicManager.loadHomeData(true);
    }

    /**
     * 初始化顶部滚动栏，每6秒切换一次
     */
    private void initBannner() {
        // Sets up the banner pager, its touch pause and its tap-to-web action, and starts
        // auto-advance only if the adapter already has more than one page.
        bannerView = (BannerView) this.findViewById(R.id.bannerview);
        // 设置适配器
        mBannerAdapter = new BannerAdapter(activity);
        mBannerAdapter.setmBannerList(banners);
        bannerView.setAdapter(mBannerAdapter);
        XLog.i("设置Banner", "标记agw"+new Gson().toJson(banners));
        // 设置触屏监听，若用户接触屏幕就停止自动切换
        bannerView.setOnTouchListener(this);
        // 设置监听的目的是使用户手动左右滑动切换图片时也可以正常播放
        bannerView.setOnPageChangeListener(this);
        // The tapped position indexes banners directly; the title and URL are sent through an
        // ActivityEvent that asks for WebActivity.
        bannerView.setOnSingleTouchListener(new BannerView.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(int position) {

                BannerBean bannerBean=banners.get(position);
                XLog.i("ycc",  "Gaoaolgw=="+new Gson().toJson(bannerBean));
                ActivityEvent activityEvent=new ActivityEvent("open","WebActivity");
                activityEvent.setParam1(bannerBean.getTitle());
                activityEvent.setParam2(bannerBean.getUrl());
                EventBus.getDefault().post(activityEvent);
            }
        });
        // Starts on page 1 and schedules the first advance only when there is more than one page;
        // refreshBanner repeats this once real data arrives.
        if (mBannerAdapter.getCount() > 1) {
            bannerView.setCurrentItem(1);
            switchBanner();
        }
    }

    /**
     * Only main_activate requires a login; if the user is not logged in, it shows a toast, opens
     * LoginActivity and returns before the switch.
     */
    @Override
    public void onClick(View v) {

        //登录后可用
        if(v.getId()==R.id.main_activate){
            if(!SmuserManager.isLogin()){
                ToastUtil.showLongToast(activity,R.string.please_login_first);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }
        }

        switch (v.getId()) {
            case R.id.main_activate:
                new DialogInputActivecode(activity).show();
                break;
            case R.id.main_tool:
                // Clears the stored red-dot flag first, so refreshRedDot hides the dot on return.
                SPUtil.savePlantRedDot(activity,false);
                PlantRecognizeActivity.open(activity,0,"");
                break;
            case R.id.main_ai:
                // Skips opening the AI screen while Constants reports that it is already in the AI
                // activity, so no second instance is started.
                if(!Constants.isInAIActiivty) {
                    SPUtil.saveAIRedDot(activity,false);
                    AiActivity.open(activity, 0, "", 0);
                }
                break;
            case R.id.ll_refresh:
                // If no home response has arrived yet, the null response throws inside
                // refreshRecomScenics, the exception is caught and nothing changes.
                refreshRecomScenics(cur_homeResponseBean);
                break;
            // Opens MuseumActivity when the slot's scenic has is_museum_online equal to "1";
            // otherwise it opens the intro screen and passes the converted bean to recordHistory.
            case R.id.iv_new_scenic2:
                //景点点击转跳进入
                if(hotScenicList!=null&&hotScenicList.get(hotIndex2).getIs_museum_online()!=null&&hotScenicList.get(hotIndex2).getIs_museum_online().equals("1")){
                    MuseumActivity.open(activity,hotScenicList.get(hotIndex2).getId()+"");
                }else{
                    ScenicIntroActivity.open(activity, hotScenicList.get(hotIndex2).getId()+"");
                    recordHistory(new TransformScenicbean().ScenicToActivate( hotScenicList.get(hotIndex2)));
                }
                break;
            case R.id.iv_new_scenic3:
                if(hotScenicList!=null&&hotScenicList.get(hotIndex3).getIs_museum_online()!=null&&hotScenicList.get(hotIndex3).getIs_museum_online().equals("1")){
                    MuseumActivity.open(activity,hotScenicList.get(hotIndex3).getId()+"");
                }else{
                    ScenicIntroActivity.open(activity, hotScenicList.get(hotIndex3).getId()+"");
                    recordHistory(new TransformScenicbean().ScenicToActivate( hotScenicList.get(hotIndex3)));
                }
                break;
            // Adds the scenic in the second slot to the cart; the third slot's button below does
            // the same with hotIndex3.
            case R.id.iv_new_add_cart2:

                //加入购物车
                addNewCart(hotIndex2);

                break;
            case R.id.iv_new_add_cart3:
                //加入购物车
                addNewCart(hotIndex3);
                break;
            default:
                break;
        }


    }

    /**
     * Returns true, meaning the click is allowed, when at least 3000 ms have passed since the
     * previous call. Example: a previous call at 6000 and one at 10000 give 4000, so true; a call
     * at 11000 gives 1000, so false. lastClickTime is updated even on rejected calls, so repeated
     * taps keep extending the wait.
     */
    public boolean isFastClick(){
        long currentTime =System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否允许点击
        if(currentTime -lastClickTime>=MIN_CLICK_DELAY_TIME){
            isAllowClick =true;
        }else {
            isAllowClick =false;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }
    //添加一条新景点到购物车
    private void addNewCart(int index){
        if (SmuserManager.isLogin()){//判断是否登录
            XLog.i("ycc", "gwoagoiisn=="+ new Gson().toJson(hotScenicList.get(index)));
            mCartManager.addCart(EncryptionManager.getAccessToken(), hotScenicList.get(index).getId()+"");
        } else {
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }


    //改变界面UI

    /**
     * 从缓存中加载热门景点数据
     */
    private void loadHotScenicFromCache(SenicListBean senicListBean){
        XLog.i("ycc","gaohhyiyh==111");
        if(senicListBean!=null&&senicListBean.getResult()!=null){
            refreshHotUI(senicListBean.getResult(),true);
        }else{
            if (NetUtils.isConnected()){
                nearbyScenicManager.loadScenicData(1,1);
            }else {
                SenicListBean.Result result = (SenicListBean.Result)aCache.getAsObject(scenicCacheUrlHot);
                if (result!=null&&result.getScenics()!=null){
                    refreshHotUI(result,false);
                }
            }
        }


    }
    /**
     * Same three-slot rotation as refreshRecomScenics, and on its first call it also loads banners
     * from the result and caches it. Example with 7 scenics: 0,1,2 becomes 3,4,5; the next call
     * gives 6,7,8, where hotIndex3 equals size+1, so it becomes 6,0,1; the next gives 9,3,4, where
     * hotIndex1 is out of range, so the guard resets it to 0,1,2.
     */
    public void refreshHotUI(SenicListBean.Result result,Boolean fromNet){
        XLog.i("ycc","goquioiia==000");
        if(result!=null&&result.getScenics().size()>0){
            XLog.i("ycc","goquioiia==111=="+new Gson().toJson(result.getBanners()));
            if(isFirst){
                banners.clear();
                banners.addAll(result.getBanners());
                mBannerAdapter.setmBannerList(banners);
                mBannerAdapter.notifyDataSetChanged();
                bannerView.setCurrentItem(1);
                switchBanner();
                isFirst=false;
                 // 60*60*24*3 = 259200 seconds, which is three days.
                 ACache.get().put(scenicCacheUrlHot,result, 60*60*24*3);//缓存3天
            }
            hotIndex1+=3;
            hotIndex2+=3;
            hotIndex3+=3;
            // Wraps the trailing indices back to the start when the triple runs past the end, so a
            // partial last page still shows three distinct picks where possible.
            if(hotIndex3==result.getScenics().size()){
                hotIndex3=0;

            }else if(hotIndex3==result.getScenics().size()+1){
                hotIndex2=0;
                hotIndex3=1;
            }else if(hotIndex3>result.getScenics().size()+1){
                hotIndex1=0;
                hotIndex2=1;
                hotIndex3=2;
            }else if(hotIndex3==1){
                hotIndex2=0;
            }else if(hotIndex3==2){
                hotIndex1=0;
                hotIndex2=1;
            }
            // Final guard: any index still outside the list resets the triple to 0,1,2, which
            // covers lists shorter than three as far as indices go.
            if(hotIndex1>=result.getScenics().size()||hotIndex2>=result.getScenics().size()||hotIndex3>=result.getScenics().size()){
                hotIndex1=0;
                hotIndex2=1;
                hotIndex3=2;
            }
            XLog.i("ycc","gaosodkdkdk=="+result.getScenics().size()+"#"+hotIndex1+"#"+hotIndex2+"#"+hotIndex3);
            hotScenicList.clear();
            // The grid gets only the first pick; slots two and three are drawn by setHotItem.
            hotScenicList.add(result.getScenics().get(hotIndex1));
            List<ActivateScenicBean> mlist = new TransformScenicbean().ScenicToActivateList(hotScenicList);
            hotScenicAdapter= new RecommendBaseAdapter(activity,mlist);
            hotScenicGridView.setAdapter(hotScenicAdapter);
            hotScenicAdapter.notifyDataSetChanged();
            try {

                ((ScenicItemLinearLayout)hotScenicGridView.getChildAt(0)).getLayout_status().setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Refilled with the full list, because setHotItem and the slot click handlers index
            // into it.
            hotScenicList.clear();
            hotScenicList.addAll(result.getScenics());
            // Any failure in the two slots, such as an out-of-range index on a short list, is
            // swallowed silently.
            try {
                setHotItem(hotIndex2,mNewScenicIv2,mNewNameTv2,mNewEnNameTv2,mNewAddressTv2,mNewAddCartIv2,mNewStatusTv2,mNewAudioRl2);
                setHotItem(hotIndex3,mNewScenicIv3,mNewNameTv3,mNewEnNameTv3,mNewAddressTv3,mNewAddCartIv3,mNewStatusTv3,mNewAudioRl3);
            }catch (Exception e){

            }
        }
    }

    /**
     * Reads hotScenicList.get(index), so the caller must already have refilled hotScenicList with
     * the full list. It binds the image, names, area, audio button and the bought-or-cart state of
     * one slot.
     */
    private void setHotItem(int index,ImageView mNewScenicIv,TextView tv_name,TextView tv_en_name,TextView tv_address,ImageView iv_add_cart,TextView statusTv,AudioPlayButton audioPlayButton){
        ScenicBean scenicBean = hotScenicList.get(index);
        // A null picture URL is passed as an empty string so the loader still gets a value.
        String imageUrl = scenicBean.getPicUrl() != null ? scenicBean.getPicUrl() : "";
        com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader.displayImageViewRound_dp3(activity, imageUrl, mNewScenicIv,3);
        mNewScenicIv.setOnClickListener(this);
        tv_name.setText(scenicBean.getName());
        tv_en_name.setText(scenicBean.getEn_name());
        List<AreaBean> areas=scenicBean.getAreas();
        if(areas!=null&&areas.size()!=0)
            tv_address.setText(areas.size()>1 ? areas.get(0).getName()+"·"+areas.get(1).getName() : areas.get(0).getName());
        initAudioManager(audioPlayButton,scenicBean);
        // Bought scenics hide the cart button and show a status that switches to the
        // download_complete text when FileUtil finds the scenic's files.
        if(scenicBean.getHas_pay()==1){
            iv_add_cart.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(R.string.buy);
            if(FileUtil.checkFile(scenicBean.getId()))
                statusTv.setText(R.string.download_complete);

        }else{
            iv_add_cart.setVisibility(View.VISIBLE);
            statusTv.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the button to its idle state, then shows it with the scenic as its tag only when the
     * scenic has at least one audio; otherwise it hides it and clears the tag.
     */
    private void initAudioManager(AudioPlayButton audioPlayButton,ScenicBean scenicBean){
        audioPlayButton.initPlaying(1,"");
        if(scenicBean.getAudios()!=null&&scenicBean.getAudios().size()>0){
            audioPlayButton.setVisibility(View.VISIBLE);
            audioPlayButton.setTag(scenicBean);
            audioPlayButton.setOnClickListener(this);
        }else{
            audioPlayButton.setVisibility(View.GONE);
            audioPlayButton.setTag(null);
        }
    }
    /**
     * 从缓存中加载热门国家数据
     */
    private void loadHotfromCache(){
        ViableCountryBean.Result result = (ViableCountryBean.Result) aCache.getAsObject(APIURL.URL_VIABLE_CONNTRY_V2());
        if (result!=null){
            hotCountryList.clear();
            hotCountryList.addAll(result.getHot_countrys());
            if (hotCountryList.size()>0){
                scrollAdapter.notifyDataSetChanged();
            }
        }else
            loadHotCountryData();
    }

    /**
     * Fetches the country list asynchronously, caches the result under the URL for 60*60*3 = 10800
     * seconds (three hours), and replaces hotCountryList with its hot countries; on failure, only
     * the base listener runs.
     */
    private void loadHotCountryData(){
        JsonAbsRequest<ViableCountryBean> request = new JsonAbsRequest<ViableCountryBean>(APIURL.URL_VIABLE_CONNTRY_V2()) {
        };
        request.setHttpListener(new HttpListener<ViableCountryBean>() {
            @Override
            public void onStart(AbstractRequest<ViableCountryBean> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(ViableCountryBean data, Response<ViableCountryBean> response) {
                super.onSuccess(data, response);
                allCountryResult = data.getResult();
                aCache.put(APIURL.URL_VIABLE_CONNTRY_V2(), allCountryResult, 60*60*3);
                hotCountryList.clear();
                hotCountryList.addAll(allCountryResult.getHot_countrys());
                scrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e, Response<ViableCountryBean> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
    /**
     * 切换滚动栏
     */
    private void switchBanner() {
        // 发送切换消息
        mHandler.sendEmptyMessageDelayed(BannerControlHandler.MSG_VIEWPAGER_NEXT,
                BannerControlHandler.TIME_BANNER_SWITCH);
    }

    //
    // ----------- 实现滚动栏三个接口 ----------
    //
    //滚动换页控制
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Returns early when the page has settled exactly. With several banners, a position past
        // banners.size() jumps back to page 1 without animation; for example, with 3 banners,
        // position 4 snaps to 1.
        if (positionOffset == (float) 0.0)
            return;
        if (banners.size() > 1) {
            if (position < 1)
                return;
            else if (position > banners.size()) {
                bannerView.setCurrentItem(1, false);
                XLog.i("onPageSelected position == ", bannerView.getCurrentItem() + "");
            }
        }
    }
    @Override
    public void onPageSelected(int position) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBannerAdapter.getCount() > 1) {
            mHandler.removeCallbacksAndMessages(null);
            switchBanner();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-advance while the view is off screen; onAttachedToWindow restarts it.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
    /**
     * 滚动栏广告切换控制器
     */
    private class BannerControlHandler extends Handler {
        static final int MSG_VIEWPAGER_NEXT = 1001;
        static final int TIME_BANNER_SWITCH = 6 * 1000;// 六秒钟切换一次

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIEWPAGER_NEXT:
                    // 停止滚动
                    mHandler.removeCallbacksAndMessages(null);
                    // 改变banner页面
                    int bannerCount = mBannerAdapter.getCount();// 获得广告数量
                    if (bannerCount > 2) {
                        // 将viewPage设置下一张
                        int next = (bannerView.getCurrentItem() + 1) % bannerCount;
                        bannerView.setCurrentItem(next, true);
                        XLog.i("Handler position == ", bannerView.getCurrentItem() + "");
                        // 继续滚动
                        switchBanner();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 触碰空间触发时间
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 当点击触摸时取消自动切换，在移开手指时重新开始自动切换
        int eventMask = event.getAction();
        // ACTION_UP has no break and falls through to ACTION_CANCEL, so both restart the timer;
        // returning false lets the pager still handle the swipe.
        switch (eventMask) {
            case MotionEvent.ACTION_DOWN:
                // 取消自动切换
                mHandler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
                // 开始自动切换
            case MotionEvent.ACTION_CANCEL:
                switchBanner();
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * 刷新红点显示
     */
    public void refreshRedDot() {
        if(SPUtil.getShowPlantRedDot(activity)){
            red_dot.setVisibility(View.VISIBLE);
        }else{
            red_dot.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each section refresher catches its own exceptions, so a section missing from the response
     * leaves only that section unchanged while the rest still update.
     */
    private void refreshHomeUI(HomeResponseBean homeResponseBean){
        if(homeResponseBean!=null){
            refreshBanner(homeResponseBean);
            refreshRecomScenics(homeResponseBean);
            refreshRecommFm(homeResponseBean);
            refreshRecommCountry(homeResponseBean);
            refreshRecommLibrary(homeResponseBean);
            refreshRecommVideo(homeResponseBean);
            checkNearByScenic(homeResponseBean);
            refreshBaoUI(homeResponseBean);
        }
    }
    /**
     * On any exception, such as a missing section or a null baoBean, it prints the stack trace;
     * fields set before the failing step, such as baoBean or is_lock_bao, keep their new values.
     */
    private void refreshBaoUI(HomeResponseBean homeResponseBean){
        try {
            baoBean = homeResponseBean.getResult().getEveryday_treasure().getResult().getData();
            is_lock_bao=homeResponseBean.getResult().getEveryday_treasure().getResult().getIs_lock();
            com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader.displayImageViewRound_dp3(activity,baoBean.getSmall_img(), iv_cover_bao, 3);
            tv_name_bao.setText(baoBean.getTitle());
            tv_from_bao.setText(baoBean.getMuseum());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Hands the recommended scenic items to the manager for its nearby check; a missing section is
     * caught and printed.
     */
    private void checkNearByScenic(HomeResponseBean homeResponseBean){
        try {
            List<ScenicBean> scenicBeans = homeResponseBean.getResult().getScenic().getResult().getItems();
            nearbyScenicManager.checkNearByScenic(scenicBeans);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Loads banners only while isFirst is true, then starts auto-advance from page 1; later home
     * refreshes leave the banner list untouched.
     */
    private void refreshBanner(HomeResponseBean homeResponseBean){
        try {
            List<BannerBean> bannerBeans = homeResponseBean.getResult().getAd().getResult().getItems();

            if (isFirst) {
                banners.clear();
                banners.addAll(bannerBeans);
                mBannerAdapter.setmBannerList(banners);
                mBannerAdapter.notifyDataSetChanged();
                bannerView.setCurrentItem(1);
                switchBanner();
                isFirst = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Every call advances the rotation, including the first, so the first load already shows
     * indices 3,4,5 when the list is long enough. Example with 4 items: 0,1,2 becomes 3,4,5,
     * hotIndex3 equals size+1, so it becomes 3,0,1. Failures, including a null response, are
     * swallowed without logging.
     */
    private void refreshRecomScenics(HomeResponseBean homeResponseBean){
        try {
            List<ScenicBean> scenicBeans = homeResponseBean.getResult().getScenic().getResult().getItems();
                hotIndex1 += 3;
                hotIndex2 += 3;
                hotIndex3 += 3;
                if (hotIndex3 == scenicBeans.size()) {
                    hotIndex3 = 0;
                } else if (hotIndex3 == scenicBeans.size() + 1) {
                    hotIndex2 = 0;
                    hotIndex3 = 1;
                } else if (hotIndex3 > scenicBeans.size() + 1) {
                    hotIndex1 = 0;
                    hotIndex2 = 1;
                    hotIndex3 = 2;
                } else if (hotIndex3 == 1) {
                    hotIndex2 = 0;
                } else if (hotIndex3 == 2) {
                    hotIndex1 = 0;
                    hotIndex2 = 1;
                }
                if (hotIndex1 >= scenicBeans.size() || hotIndex2 >= scenicBeans.size() || hotIndex3 >= scenicBeans.size()) {
                    hotIndex1 = 0;
                    hotIndex2 = 1;
                    hotIndex3 = 2;
                }
                hotScenicList.clear();
                hotScenicList.add(scenicBeans.get(hotIndex1));
                List<ActivateScenicBean> mlist = new TransformScenicbean().ScenicToActivateList(hotScenicList);
                // Unlike refreshHotUI, this builds the adapter with the extra true flag and does
                // not hide the first child's status layout.
                hotScenicAdapter = new RecommendBaseAdapter(activity, mlist,true);
                hotScenicGridView.setAdapter(hotScenicAdapter);
                hotScenicAdapter.notifyDataSetChanged();
                hotScenicList.clear();
                hotScenicList.addAll(scenicBeans);
                setHotItem(hotIndex2, mNewScenicIv2, mNewNameTv2, mNewEnNameTv2, mNewAddressTv2, mNewAddCartIv2, mNewStatusTv2, mNewAudioRl2);
                setHotItem(hotIndex3, mNewScenicIv3, mNewNameTv3, mNewEnNameTv3, mNewAddressTv3, mNewAddCartIv3, mNewStatusTv3, mNewAudioRl3);

        }catch (Exception e){

        }
    }
    /**
     * Replaces the FM grid adapter with the response's FM items in the main-page style.
     */
    private void refreshRecommFm(HomeResponseBean homeResponseBean){
        try {
            List<FmAudioItemBean>  items = homeResponseBean.getResult().getFm().getResult().getItems();
            FmAudioGridAdapter adapter = new FmAudioGridAdapter(activity,items,FmAudioGridItem.TYPE_MAIN);
            gv_fmaudiolist.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Replaces the countries with those from the home response and notifies the adapter only when
     * at least one arrived.
     */
    private void refreshRecommCountry(HomeResponseBean homeResponseBean){
        try {
            List<HotCountryBean> items = homeResponseBean.getResult().getHot_country().getResult().getItems();
            hotCountryList.clear();
            hotCountryList.addAll(items);
            if (hotCountryList.size()>0){
                scrollAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The first library item fills library_main, and the rest go into the list below it. An empty
     * list makes get(0) throw, which is caught, and the section keeps its old content. Taps route
     * to the museum, intro or detail screens by the item's flags.
     */
    private void refreshRecommLibrary(HomeResponseBean homeResponseBean){
        try {
            List<ScenicBean> items = homeResponseBean.getResult().getLibrary().getResult().getItems();
            List<ActivateScenicBean> mlist = new TransformScenicbean().ScenicToActivateList(items);
            final ActivateScenicBean main_bean = mlist.get(0);
            library_main.setListener(new ScenicItemLinearLayout.UserOperationListener() {
                @Override
                public void onUserClick() {
                    if(main_bean.getIs_museum_online()!=null&&main_bean.getIs_museum_online().equals("1")) {
                        MuseumActivity.open(activity, main_bean.getId() + "");
                    }else {
                        ScenicDetailActivity.open(activity, main_bean.getId(), 0, false);
                    }
                }
            });

            library_main.setData(main_bean);
            // Hides the status layout and audio button on the main library card, so it shows only
            // the item itself.
            library_main.getLayout_status().setVisibility(View.GONE);
            library_main.getAudioPlayButton().setVisibility(View.GONE);
            // The list adapter is replaced only when there is more than one item; with exactly
            // one, the previous list adapter stays.
            if(mlist.size()>1) {
                final List<ActivateScenicBean> subList = mlist.subList(1, mlist.size());
                libraryAdapter = new LibraryListAdapter(activity, subList);
                lv_recmm_library.setAdapter(libraryAdapter);
                lv_recmm_library.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Order of checks: museum online first, then a simple scenic opens the
                        // intro screen, and anything else opens the detail screen.
                        if(subList.get(position).getIs_museum_online()!=null&&subList.get(position).getIs_museum_online().equals("1")) {
                            MuseumActivity.open(activity,subList.get(position).getId()+"");
                        }else if(subList.get(position).getIs_simple_scenic()==1){
                            ScenicIntroActivity.open(activity, subList.get(position).getId()+"");

                        }else{
                            ScenicDetailActivity.open(activity, subList.get(position).getId(), 0, false);
                        }



                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The first video fills videoMainItem, and the remaining ones go into the list; opening any
     * video requires a network connection, otherwise a short toast is shown.
     */
    private void refreshRecommVideo(HomeResponseBean homeResponseBean){
        try {
            List<FmAudioItemBean>  items = homeResponseBean.getResult().getVod().getResult().getItems();
            if(items!=null&&items.size()>0){
                final FmAudioItemBean fmAudioItemBean = items.get(0);
                videoMainItem.setData(fmAudioItemBean);
                videoMainItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(NetUtils.isConnected()){
                            VideoDetailActivity.open(activity,fmAudioItemBean.getId());
                        }else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.network_unusable), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                if(items.size()>1){
                    final List<FmAudioItemBean> subList=items.subList(1, items.size());
                    videoListAdapter=new VideoListAdapter(activity,subList);
                    lv_recmm_video.setAdapter(videoListAdapter);
                    lv_recmm_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(NetUtils.isConnected()){
                                VideoDetailActivity.open(activity,subList.get(position).getId());
                            }else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.network_unusable), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Gives every country card a left and bottom gap of the given pixel size, and adds a right gap
     * only on the last card, judged against hotCountryList's size.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (parent.getChildPosition(view) == hotCountryList.size() - 1) {
                outRect.right = space;
            }

        }
    }

    /**
     * Callback that tells the host a home-data load finished successfully.
     */
    public interface IRefresh{
        void onSuccess();
    }

    public void recordHistory(ActivateScenicBean tempBean) {
    }
}
