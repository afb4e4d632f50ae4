/*
 * Builds the home feed as one LinearLayout that inflates item_main_new, binds each horizontal
 * RecyclerView, the big-shot list and the banner to an adapter, and routes taps to screens, toasts
 * or EventBus events. The constructor runs initView, then initListener, then loadHomeData. Data
 * arrives through the NearbyScenicManager callback, which stores the HomeResponseBean in
 * mhomeResponseBean and calls refreshHomeUI. Each refresh method reads one branch of that bean
 * inside its own try block, so a missing branch leaves only that section as it was. Beans and lock
 * flags saved during a refresh then decide what the click handlers open.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.BigShotBean;
import com.jalvino.thailandtong.model.bean.response.GuiderInfoBean;
import com.jalvino.thailandtong.model.bean.response.HomeResponseBean;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.presenter.scenic.NearbyScenicManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.bao.BaoGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.BaoListActivity;
import com.jalvino.thailandtong.view.activity.bao.PaintingGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.PaintingListActivity;
import com.jalvino.thailandtong.view.activity.base.AiActivity;
import com.jalvino.thailandtong.view.activity.base.PlantRecognizeActivity;
import com.jalvino.thailandtong.view.activity.base.PurchasedActivity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.jalvino.thailandtong.view.activity.exhibition.ExhibitionActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumListActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.AvatarScrollAdapter;
import com.jalvino.thailandtong.view.adapter.BigShotAdapter;
import com.jalvino.thailandtong.view.adapter.CourseBigScrollAdapter;
import com.jalvino.thailandtong.view.adapter.CourseScrollAdapter2;
import com.jalvino.thailandtong.view.adapter.FmScrollAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.jalvino.thailandtong.view.adapter.ScenicScrollAdapter;
import com.jalvino.thailandtong.view.adapter.ShowScrollAdapter;
import com.jalvino.thailandtong.view.fragment.NewRecommendFragment;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.bgabanner.BGABanner;
import com.bratetra.basecomponet.bgabanner.BannerModel;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.bratetra.basecomponet.common.view.widget.NoScrollListview;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.download.core.Constants;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own banner adapter and banner delegate, and as the click listener for every entry
 * view. The three ViewPager callbacks are implemented with empty bodies.
 */
public class NewMainItemLayout extends LinearLayout  implements ViewPager.OnPageChangeListener, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {


    TextView tv_scenic_more;
    TextView tv_museum_more;
    /**
     * Hold the items shown on the bao and painting cards. They stay null until a refresh fills
     * them, and the card handlers do nothing while they are null.
     */
    BaoBean baoBean;
    BaoBean paintingBean;

    HomeResponseBean mhomeResponseBean;
    private NearbyScenicManager nearbyScenicManager;
    Activity activity;

    ScenicScrollAdapter scenicScrollAdapter;
    ScenicScrollAdapter museumScrollAdapter;
    ShowScrollAdapter showScrollAdapter;
    FmScrollAdapter fmScrollAdapter;
    CourseScrollAdapter2 courseScrollAdapter;
    CourseBigScrollAdapter newCourseScrollAdapter;
    AvatarScrollAdapter avatarScrollAdapter;
    BigShotAdapter bigShotAdapter;
    private List<BannerBean> bannerBeens = new ArrayList<>();
    TextView tv_scenic_list;
    TextView tv_museum_list;

    /**
     * Each refresh replaces its section list. The item decorations read these fields directly on
     * every layout pass, so their last-item check follows whatever list the latest refresh stored.
     */
    List hot_course_list=new ArrayList();
    List new_course_list=new ArrayList();
    /**
     * Starts at -1 until home data arrives. Only 0 lets the bao entries open; any other value,
     * including this start value, shows the upgrade toast.
     */
    int is_lock_bao=-1;

    ImageView iv_vr;

    NoScrollListview lv_big_shot;
    List guider_list=new ArrayList();
    List scenic_list=new ArrayList();
    List museum_list=new ArrayList();
    List show_list=new ArrayList();
    List fm_list=new ArrayList();
    List bigshot_list=new ArrayList();

    TextView tv_exhibition_more;
    RecyclerView rv_guiders;
    FrameLayout ll_painting;
    FrameLayout ll_bao;
    TextView tv_bao_more;
    TextView tv_painting_more;
    ImageView iv_cover_painting;
    ImageView iv_cover_bao;
    TextView tv_name_painting;
    TextView tv_from_painting;
    TextView tv_name_bao;
    TextView tv_from_bao;
    /**
     * Cleared the first time refreshPaintingUI opens the gallery. When APP_VEST is 4, the
     * automatic open therefore happens at most once per layout instance.
     */
    private boolean autoOpenPending = true;


    RecyclerView rv_scenic;
    RecyclerView rv_museum;
    RecyclerView rv_show;
    RecyclerView rv_fm;
    RecyclerView rv_recomm_course;
    RecyclerView rv_new_course;
    LinearLayout layout_guider_recruit;

    private BGABanner banner_main;
    TextView tv_course_more;
    TextView tv_fm_more;


    LinearLayout main_paid;
    LinearLayout main_plant;
    LinearLayout main_ai;
    LinearLayout main_activate;

    LinearLayout main_vr;
    /**
     * Same rule as is_lock_bao: only 0 opens the painting gallery or list, and -1 holds until data
     * arrives.
     */
    int is_lock_painting=-1;
    boolean isPlay;


    /**
     * The order matters. initView creates the adapters that the refresh methods fill, and
     * initListener creates the manager that loadHomeData calls. If loadHomeData ran first, it
     * would dereference a null nearbyScenicManager.
     */
    public NewMainItemLayout(Activity activity) {
        super(activity);
        this.activity=activity;

        initView();
        initListener();
        loadHomeData();
    }

    /**
     * Required by ViewPager.OnPageChangeListener; this layout takes no action on page changes.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById can find them. Each clickable entry registers this as its listener, and
     * onClick dispatches on the view id. The init calls at the end bind adapters before any data
     * exists, so later refreshes only push data into them.
     */
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.item_main_new, this,true);
        tv_scenic_list= (TextView) findViewById(R.id.tv_scenic_list);
        tv_scenic_list.setOnClickListener(this);
        tv_museum_list= (TextView) findViewById(R.id.tv_museum_list);
        tv_museum_list.setOnClickListener(this);
        main_ai= (LinearLayout) findViewById(R.id.main_ai);
        main_ai.setOnClickListener(this);
        main_vr=(LinearLayout)findViewById(R.id.main_vr);
        main_vr.setOnClickListener(this);
        main_activate= (LinearLayout) findViewById(R.id.main_activate);
        main_activate.setOnClickListener(this);
        main_plant= (LinearLayout) findViewById(R.id.main_plant);
        main_plant.setOnClickListener(this);
        main_paid= (LinearLayout) findViewById(R.id.main_paid);
        main_paid.setOnClickListener(this);
        rv_museum=(RecyclerView)findViewById(R.id.rv_museum);
        rv_guiders=(RecyclerView)findViewById(R.id.rv_guiders);
        ll_bao=(FrameLayout)findViewById(R.id.ll_bao);
        ll_bao.setOnClickListener(this);
        iv_cover_bao=(ImageView)findViewById(R.id.iv_cover_bao);
        tv_name_bao=(TextView)findViewById(R.id.tv_name_bao);
        tv_from_bao=(TextView)findViewById(R.id.tv_from_bao);
        ll_painting=(FrameLayout)findViewById(R.id.ll_painting);
        ll_painting.setOnClickListener(this);
        iv_cover_painting=(ImageView)findViewById(R.id.iv_cover_painting);
        tv_name_painting=(TextView)findViewById(R.id.tv_name_painting);
        tv_from_painting=(TextView)findViewById(R.id.tv_from_painting);
        tv_scenic_more=(TextView)findViewById(R.id.tv_scenic_more);
        tv_scenic_more.setOnClickListener(this);
        tv_museum_more=(TextView)findViewById(R.id.tv_museum_more);
        tv_museum_more.setOnClickListener(this);
        tv_fm_more=(TextView)findViewById(R.id.tv_fm_more);
        tv_fm_more.setOnClickListener(this);
        tv_course_more=(TextView)findViewById(R.id.tv_course_more);
        tv_course_more.setOnClickListener(this);
        tv_bao_more=(TextView)findViewById(R.id.tv_bao_more);
        tv_bao_more.setOnClickListener(this);
        tv_painting_more=(TextView)findViewById(R.id.tv_painting_more);
        tv_painting_more.setOnClickListener(this);

        tv_exhibition_more= (TextView) findViewById(R.id.tv_show_more);
        tv_exhibition_more.setOnClickListener(this);

        layout_guider_recruit= (LinearLayout) findViewById(R.id.layout_guider_recruit);
        layout_guider_recruit.setOnClickListener(this);

        iv_vr = (ImageView) findViewById(R.id.iv_vr);

        //判断VR按钮是否需要有红点提示
        initVRBtn();

        initBannner();
        initCourse();
        initGuiders();
        initRecommScenic();
        initRecommMuseum();
        initShow();
        initFm();
        initBigShot();
    }

    /**
     * Picks the VR icon from a stored flag: the plain icon once the flag is set, the red-dot icon
     * until then. It is public so callers can redraw the icon after the flag changes.
     */
    public void initVRBtn(){
        if (SharedPreference.isVRClicked(activity))//已经点击过
            iv_vr.setImageResource(R.mipmap.icon_vr_round);//不带小红点的图标
        else
            iv_vr.setImageResource(R.mipmap.icon_vr_reddot);//带小红点的图标
    }

    /**
     * Callback fired after each successful home load, once every section has been refreshed.
     */
    public interface IRefresh{
        void onSuccess();
    }
    private IRefresh iRefresh;

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setiRefresh(IRefresh iRefresh) {
        this.iRefresh = iRefresh;
    }

    /**
     * Creates the manager and installs its callback. A location change reloads with true, just as
     * refresh() does. A successful load stores the bean, redraws every section, and only then
     * notifies iRefresh, so the listener sees a filled screen. Scenic list results are ignored
     * here.
     */
    private void initListener(){

        nearbyScenicManager = new NearbyScenicManager(activity);

        nearbyScenicManager.setManagerInterface(new NearbyScenicManager.ManagerInterface() {
            @Override
            public void onlocationChange() {
                nearbyScenicManager.loadHomeData(true);
            }

            @Override
            public void loadHomeDataSuccess(HomeResponseBean mhomeResponseBean) {

                NewMainItemLayout.this.mhomeResponseBean=mhomeResponseBean;

                refreshHomeUI();

                if (iRefresh!=null){
                    iRefresh.onSuccess();
                }
            }

            @Override
            public void loadScenicDataSuccess(SenicListBean bean) {

            }
        });

    }

    /**
     * Reads the everyday_treasure branch into baoBean and is_lock_bao, then fills the cover, title
     * and museum text. Any null in the getter chain throws, is caught and printed, and the card
     * keeps its earlier content.
     */
    private void refreshBaoUI() {
        try {

            baoBean=mhomeResponseBean.getResult().getEveryday_treasure().getResult().getData();

            // The lock is assigned before the views are touched. A null data object therefore
            // still updates is_lock_bao, and then fails at the image call.
            is_lock_bao=mhomeResponseBean.getResult().getEveryday_treasure().getResult().getIs_lock();


            MainImageLoader.displayImageViewRound_dp3(activity,baoBean.getSmall_img(),iv_cover_bao,3);
            tv_name_bao.setText(baoBean.getTitle());

            tv_from_bao.setText(baoBean.getMuseum());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the draw_talk branch into paintingBean and is_lock_painting, fills the painting card,
     * and may open the gallery on its own. An exception anywhere skips the rest, including the
     * automatic open.
     */
    private void refreshPaintingUI() {


        try {
            paintingBean=mhomeResponseBean.getResult().getDraw_talk().getResult().getData();


            is_lock_painting=mhomeResponseBean.getResult().getDraw_talk().getResult().getIs_lock();


            MainImageLoader.displayImageViewRound_dp3(activity,paintingBean.getSmall_img(),iv_cover_painting,3);
            tv_name_painting.setText(paintingBean.getZh_name());

            tv_from_painting.setText(paintingBean.getAuthor());



            // With APP_VEST 3, every refresh reaches openPaintingGallery. With 4, only the first
            // refresh does, because autoOpenPending is cleared here. Any other value never opens
            // the gallery automatically.
            if (BaseApplication.APP_VEST==3||(BaseApplication.APP_VEST==4&&autoOpenPending)) {
                autoOpenPending = false;

                openPaintingGallery();

                // When isYYB is set and no user is logged in, the login screen is started right
                // after the gallery open attempt, so it opens on top.
                if(BaseApplication.isYYB){
                    if(!SmuserManager.isLogin()){

                        Intent intent=new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The painting refresh runs after the other sections, so its automatic gallery open comes
     * after the screen is filled. checkNearByScenic runs last and reuses the same bean.
     */
    private void refreshHomeUI(){
        refreshBanner();
        refreshScenicUI();
        refreshMuseumUI();
        refreshFmUI();
        refreshCourseUI();
        refreshBaoUI();
        refreshGuiderUI();
        refreshPaintingUI();
        checkNearByScenic();


    }


    /**
     * 加载完主页数据，检测是否在景点范围内
     */
    private void checkNearByScenic() {
        // Passes the raw ScenicBean items from the scenic branch, not the transformed scenic_list
        // shown in the carousel.
        try {
            List<ScenicBean> list = mhomeResponseBean.getResult().getScenic().getResult().getItems();
            nearbyScenicManager.checkNearByScenic(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The scenic area covers the recommended scenic carousel plus the big-shot list.
     */
    private void refreshScenicUI() {
        refreshRecommScenicUI();
        refreshBigShotUI();
    }

    /**
     * The museum area covers the museum carousel plus the exhibition carousel.
     */
    private void refreshMuseumUI() {
        refreshRecommMuseumUI();
        refreshShowUI();
    }


    /**
     * Hot courses and new courses are refreshed separately, so a failure in one does not block the
     * other.
     */
    private void refreshCourseUI() {
        refreshRecomCourseUI();
        refreshNewCourseUI();
    }



    /**
     * Only the delegate is set here. The adapter and images are set in refreshBanner once data
     * exists.
     */
    private void initBannner(){
        banner_main= (BGABanner) findViewById(R.id.banner_main);
        banner_main.setDelegate(this);
    }

    /**
     * The recommended course list gets no adapter here, because CourseScrollAdapter2 takes its
     * list in the constructor and is built in refreshRecomCourseUI. The new course adapter starts
     * empty and is later fed through setData. The 12 dp spacing is converted to pixels for the
     * decoration.
     */
    private void initCourse() {
        rv_recomm_course=(RecyclerView)findViewById(R.id.rv_recomm_course);
        rv_recomm_course.setFocusable(false);
        rv_recomm_course.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_recomm_course.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dip2px(activity,12),hot_course_list));
        rv_recomm_course.setSelected(true);

        rv_new_course=(RecyclerView)findViewById(R.id.rv_new_course);
        rv_new_course.setFocusable(false);
        rv_new_course.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_new_course.addItemDecoration(new SpaceItemDecoration3(DisplayUtil.dip2px(activity,12),new_course_list));
        rv_new_course.setSelected(true);
        newCourseScrollAdapter=new CourseBigScrollAdapter(activity);
        rv_new_course.setAdapter(newCourseScrollAdapter);
    }

    /**
     * Same horizontal setup as the other carousels, but with 10 dp spacing, and the decoration is
     * keyed to guider_list.
     */
    private void initGuiders() {
        rv_guiders=(RecyclerView)findViewById(R.id.rv_guiders);
        rv_guiders.setFocusable(false);
        rv_guiders.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_guiders.addItemDecoration(new SpaceItemDecoration4(DisplayUtil.dip2px(activity,10),guider_list));
        rv_guiders.setSelected(true);
        avatarScrollAdapter=new AvatarScrollAdapter(activity);
        rv_guiders.setAdapter(avatarScrollAdapter);
    }

    /**
     * The decoration's last-item check uses scenic_list, which refreshRecommScenicUI replaces with
     * the transformed list.
     */
    private void initRecommScenic() {
        rv_scenic=(RecyclerView)findViewById(R.id.rv_scenic);
        rv_scenic.setFocusable(false);
        rv_scenic.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_scenic.addItemDecoration(new SpaceItemDecoration5(DisplayUtil.dip2px(activity,12),scenic_list));
        rv_scenic.setSelected(true);
        scenicScrollAdapter=new ScenicScrollAdapter(activity);
        rv_scenic.setAdapter(scenicScrollAdapter);
    }

    /**
     * Reuses ScenicScrollAdapter for museums and keys its decoration to museum_list.
     */
    private void initRecommMuseum() {
        rv_museum=(RecyclerView)findViewById(R.id.rv_museum);
        rv_museum.setFocusable(false);
        rv_museum.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_museum.addItemDecoration(new SpaceItemDecoration6(DisplayUtil.dip2px(activity,12),museum_list));
        rv_museum.setSelected(true);
        museumScrollAdapter=new ScenicScrollAdapter(activity);
        rv_museum.setAdapter(museumScrollAdapter);
    }

    /**
     * The exhibition carousel; its decoration reads show_list.
     */
    private void initShow() {
        rv_show=(RecyclerView)findViewById(R.id.rv_show);
        rv_show.setFocusable(false);
        rv_show.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_show.addItemDecoration(new SpaceItemDecoration7(DisplayUtil.dip2px(activity,12),show_list));
        rv_show.setSelected(true);
        showScrollAdapter=new ShowScrollAdapter(activity);
        rv_show.setAdapter(showScrollAdapter);
    }


    /**
     * The FM carousel; its decoration reads fm_list.
     */
    private void initFm() {
        rv_fm=(RecyclerView)findViewById(R.id.rv_fm);
        rv_fm.setFocusable(false);
        rv_fm.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_fm.addItemDecoration(new SpaceItemDecoration8(DisplayUtil.dip2px(activity,12),fm_list));
        rv_fm.setSelected(true);
        fmScrollAdapter=new FmScrollAdapter(activity);
        rv_fm.setAdapter(fmScrollAdapter);
    }

    /**
     * Gives every item a left and a bottom gap, and gives only the last item a right gap, so the
     * row ends with the same margin it starts with. The last item is judged against the enclosing
     * layout's hot_course_list, not the constructor argument.
     */
    public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        private int space;
        List list;

        public SpaceItemDecoration2(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            // Example: with 4 hot courses, the child at position 3 matches 4 - 1 and gets right =
            // space. With an empty list the target is -1, which no child position matches.
            if (hot_course_list!=null&&parent.getChildPosition(view) == hot_course_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule as SpaceItemDecoration2, with the last item judged against
     * new_course_list.
     */
    public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration3(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (new_course_list!=null&&parent.getChildPosition(view) == new_course_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule, with the last item judged against guider_list; the space comes from the
     * 10 dp passed in initGuiders.
     */
    public class SpaceItemDecoration4 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration4(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (guider_list!=null&&parent.getChildPosition(view) == guider_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule, with the last item judged against scenic_list, the transformed list.
     */
    public class SpaceItemDecoration5 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration5(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (scenic_list!=null&&parent.getChildPosition(view) == scenic_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule, with the last item judged against museum_list.
     */
    public class SpaceItemDecoration6 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration6(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (museum_list!=null&&parent.getChildPosition(view) == museum_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule, with the last item judged against show_list.
     */
    public class SpaceItemDecoration7 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration7(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (show_list!=null&&parent.getChildPosition(view) == show_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Same spacing rule, with the last item judged against fm_list.
     */
    public class SpaceItemDecoration8 extends RecyclerView.ItemDecoration {

        private int space;
        List list;
        public SpaceItemDecoration8(int space,List list) {
            this.space=space;
            this.list=list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (fm_list!=null&&parent.getChildPosition(view) == fm_list.size() - 1){
                outRect.right = space;
            }


        }
    }
    /**
     * Binds an empty BigShotAdapter; refreshBigShotUI later supplies its data.
     */
    private void initBigShot() {
        lv_big_shot=(NoScrollListview)findViewById(R.id.lv_big_shot);
        bigShotAdapter=new BigShotAdapter(activity);
        lv_big_shot.setAdapter(bigShotAdapter);
    }






    /**
     * Public reload that passes true, the same argument the location-change callback uses. Results
     * arrive through the callback installed in initListener.
     */
    public void refresh(){
        nearbyScenicManager.loadHomeData(true);
    }


    /**
     * First load from the constructor, passing false.
     */
    private void loadHomeData(){
        nearbyScenicManager.loadHomeData(false);
    }



    //刷新热门课程UI
    private void refreshRecomCourseUI() {
        // Builds a new CourseScrollAdapter2 on each refresh because that adapter takes its list in
        // the constructor. The click listener captures this refresh's hotBeans, so a clicked
        // position indexes the same list the adapter shows.
        if (mhomeResponseBean!=null){
            try {

                List hotBeans=mhomeResponseBean.getResult().getHot_course().getResult().getItems();


                if (hotBeans!=null){
                    hot_course_list=hotBeans;
                    courseScrollAdapter=new CourseScrollAdapter2(activity,hotBeans);
                    courseScrollAdapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The list is raw, so each item is cast to HotCourseBean; an item of
                            // another type would throw ClassCastException here, outside the
                            // refresh's try block.
                            HotCourseBean item= (HotCourseBean) hotBeans.get(position);
                            if (item!=null){
                                // Logged-out users always go to TuanDetailActivity with the course
                                // id. Logged-in users go to CourseDetailActivity with the album id
                                // only when has_groupon is exactly "1"; a null or any other value
                                // also leads to TuanDetailActivity.
                                if(!SmuserManager.isLogin()){

                                    TuanDetailActivity.open(activity,item.getId(),"");

                                }else {
                                    if (item.getHas_groupon()!=null&&item.getHas_groupon().equals("1")){

                                        CourseDetailActivity.open(activity,item.getAlbum_id());

                                    }else {
                                        TuanDetailActivity.open(activity,item.getId(),"");
                                    }

                                }

                            }

                        }
                    });
                    rv_recomm_course.setAdapter(courseScrollAdapter);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    //刷新最新课程UI
    private void refreshNewCourseUI() {
        // Pushes the new_course items into the existing adapter and stores them in new_course_list
        // for the decoration. A null list leaves the old data in place.
        if (mhomeResponseBean!=null){
            try {
                List<HotCourseBean> newBeans=mhomeResponseBean.getResult().getNew_course().getResult().getItems();


                if (newBeans!=null){
                    new_course_list=newBeans;
                    newCourseScrollAdapter.setData(newBeans);
                    newCourseScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Feeds guider items to the avatar carousel and to guider_list. A null list or a broken chain
     * keeps the previous avatars.
     */
    private void refreshGuiderUI() {
        if (mhomeResponseBean!=null) {
            try {
                List<GuiderInfoBean> overBeans=mhomeResponseBean.getResult().getGuider().getResult().getItems();

                if (overBeans!=null){
                    guider_list=overBeans;
                    avatarScrollAdapter.setData(overBeans);
                    avatarScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Converts the scenic items with TransformScenicbean.ScenicToActivateList before display. The
     * converted list is what gets stored in scenic_list and counted by the decoration.
     */
    private void refreshRecommScenicUI() {
        if (mhomeResponseBean!=null) {
            try {
                List<ScenicBean> recommBeans=mhomeResponseBean.getResult().getScenic().getResult().getItems();

                if (recommBeans!=null){
                    TransformScenicbean transformScenicbean=new TransformScenicbean();
                    scenic_list= transformScenicbean.ScenicToActivateList(recommBeans);
                    scenicScrollAdapter.setData(scenic_list);
                    scenicScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Reads the library branch, not the scenic branch, and applies the same conversion before
     * filling the museum carousel.
     */
    private void refreshRecommMuseumUI() {
        if (mhomeResponseBean!=null) {
            try {
                List<ScenicBean> recommBeans=mhomeResponseBean.getResult().getLibrary().getResult().getItems();

                if (recommBeans!=null){
                    TransformScenicbean transformScenicbean=new TransformScenicbean();
                    museum_list= transformScenicbean.ScenicToActivateList(recommBeans);
                    museumScrollAdapter.setData(museum_list);
                    museumScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Fills the exhibition carousel from the zhanlan_list branch and records the items in
     * show_list.
     */
    private void refreshShowUI() {

        if (mhomeResponseBean!=null) {
            try {
                List<ActivityEntity> ActivityBeans=mhomeResponseBean.getResult().getZhanlan_list().getResult().getItems();

                if (ActivityBeans!=null){
                    show_list=ActivityBeans;
                    showScrollAdapter.setData(show_list);
                    showScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the FM carousel from the fm branch and records the items in fm_list.
     */
    private void refreshFmUI() {

        if (mhomeResponseBean!=null) {
            try {
                List<FmAudioItemBean> fmBeans=mhomeResponseBean.getResult().getFm().getResult().getItems();

                if (fmBeans!=null){
                    fm_list=fmBeans;
                    fmScrollAdapter.setData(fmBeans);
                    fmScrollAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills the big-shot list from the big_shot branch. A null list keeps the previous rows.
     */
    private void refreshBigShotUI() {

        if (mhomeResponseBean!=null) {
            try {
                List<BigShotBean> bigShotBeans=mhomeResponseBean.getResult().getBig_shot().getResult().getItems();

                if (bigShotBeans!=null){
                    bigshot_list=bigShotBeans;
                    bigShotAdapter.setData(bigShotBeans);
                    bigShotAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    //banner点击事件
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The position matches bannerBeens because refreshBanner builds the image list in the same
        // order. Instead of starting WebActivity directly, it posts an ActivityEvent carrying the
        // title and url on the default EventBus.
        BannerBean bean=bannerBeens.get(position);
        ActivityEvent  activityEvent=new ActivityEvent("open","WebActivity");
        activityEvent.setParam1(bean.getTitle());
        activityEvent.setParam2(bean.getUrl());
        EventBus.getDefault().post(activityEvent);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

        // The model is the image URL that refreshBanner passed to setData.
        ImageLoader.getInstance().displayImage(model,itemView, DisplayImageOption.getRectangleImageOptions(0,0,0));
    }


    @Override
    public void onClick(View v) {

        // Dispatches on view id. The scenic list and scenic more entries share one target, as do
        // the two museum entries.
        switch (v.getId()) {
            case R.id.tv_scenic_list:
                goToScenicList();
                break;
            case R.id.tv_course_more:
                goToCourseTab();
                break;
            case R.id.tv_fm_more:
                goToFmTab();
                break;
            case R.id.tv_scenic_more:
                goToScenicList();
                break;
            case R.id.tv_museum_list:
                goToMuseumList();
                break;
            case R.id.tv_museum_more:
                goToMuseumList();
                break;
            case R.id.main_ai:
                // Opens the AI screen only while Constants.isInAIActiivty is false, and clears the
                // stored AI red-dot flag first.
                if(Constants.isInAIActiivty==false) {

                    SPUtil.saveAIRedDot(activity, false);
                    AiActivity.open(activity, 0, "", 0);
                }
                break;
            case R.id.main_vr:
                    // Opens the VR web page and records the click. The red dot disappears only
                    // when initVRBtn runs again, since it is not called here.
                    WebActivity.open(activity, "VR" + getResources().getString(R.string.str_vrall),
                            APIURL.URL_VRALL(),0);
                    SharedPreference.setVRClicked(activity, true);
                break;
            case R.id.main_activate:

                // Logged-out users get a toast and the login screen, and jump_type is set to 2
                // first. Logged-in users get the activation code dialog.
                if (!SmuserManager.isLogin()) {
                    NewRecommendFragment.jump_type = 2;
                    ToastUtil.showLongToast(activity,R.string.please_login_first);
                    Intent intent=new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);



                } else {


                    new DialogInputActivecode(activity).show();
                }
                break;
            case R.id.main_plant:
                PlantRecognizeActivity.open(activity,0,"");


                break;
            case R.id.main_paid:

                // Mirrors the activation entry: jump_type 1 plus login when logged out, otherwise
                // the purchased screen.
                if (!SmuserManager.isLogin()) {
                    NewRecommendFragment.jump_type = 1;
                    ToastUtil.showLongToast(activity,R.string.please_login_first);
                    Intent intent=new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);



                } else {
                    Intent intent=new Intent(activity, PurchasedActivity.class);
                    activity.startActivity(intent);


                }
                break;
            case R.id.ll_bao:
                // Does nothing until baoBean is loaded. After that, only is_lock_bao 0 opens the
                // gallery; any other value shows the upgrade toast.
                if(baoBean!=null){
                    if (is_lock_bao==0){
                        BaoGalleryActivity.open(activity, baoBean, null);
                    }else {
                        ToastUtil.showLongToast(activity,"请升级版本使用每日一宝");

                    }
                }
                break;

            case R.id.ll_painting:

                openPaintingGallery();


                break;

            case R.id.tv_painting_more:
                // Checks only the lock flag, not paintingBean. Before data arrives the flag is
                // still -1, so the toast shows.
                if (is_lock_painting==0){
                    Intent intent=new Intent(activity, PaintingListActivity.class);
                    activity.startActivity(intent);
                }else {
                    ToastUtil.showLongToast(activity,"请升级版本使用每日说画");

                }
                break;

            case R.id.tv_bao_more:
                if (is_lock_bao==0){
                    Intent intent=new Intent(activity, BaoListActivity.class);
                    activity.startActivity(intent);
                }else {
                    ToastUtil.showLongToast(activity,"请升级版本使用每日一宝");

                }
                break;

            case R.id.tv_show_more:

                Intent exhibitionIntent=new Intent(activity, ExhibitionActivity.class);
                activity.startActivity(exhibitionIntent);

                break;
            case R.id.layout_guider_recruit:

                try {
                    // Opens the recruit URL only when it is non-null and non-empty. A missing
                    // branch throws and is caught, so the tap does nothing.
                    String url=mhomeResponseBean.getResult().getGuider().getResult().getRecruit_actor();
                    if (url!=null&&!url.equals("")){
                        WebActivity.open(activity,"",url,0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;


        }
    }

    /**
     * Shared by the painting card click and the automatic open in refreshPaintingUI. It needs a
     * loaded paintingBean and is_lock_painting 0, and it stops AudioService's player, when one
     * exists, before opening the gallery.
     */
    private void openPaintingGallery() {
        if (paintingBean!=null){
            if (is_lock_painting==0){
                if (AudioService.getmMediaPlayer()!=null){

                    AudioService.getmMediaPlayer().stop(true);
                }
                PaintingGalleryActivity.open(activity, paintingBean, null);
            }else {
                ToastUtil.showLongToast(activity,"请升级版本使用今日说画");

            }
        }
    }



    /**
     * Starts no activity; it posts a TabClickEvent of type 1 on the default EventBus.
     */
    private void goToFmTab() {
        TabClickEvent tabClickEvent=new TabClickEvent();
        tabClickEvent.setType(1);
        EventBus.getDefault().post(tabClickEvent);
    }

    /**
     * Posts a TabClickEvent of type 2, which the course more entry uses.
     */
    private void goToCourseTab() {
        TabClickEvent tabClickEvent=new TabClickEvent();
        tabClickEvent.setType(2);
        EventBus.getDefault().post(tabClickEvent);
    }

    /**
     * Starts MuseumListActivity without extras; both museum entries lead here.
     */
    private void goToMuseumList() {
        Intent intent=new Intent(activity, MuseumListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * A null stored city becomes an empty string before the call. The remaining arguments are
     * fixed values passed as they stand.
     */
    private void goToScenicList() {
        String city=SharedPreference.getLocationCityName();
        if (city==null) city="";

        ScenicStategyActiviy.open(activity,5695,0,city,"",null);
    }




    /**
     * Copies the ad items into the bannerBeens field and builds a parallel list of image URLs in
     * the same order, then hands that list to the banner. The local variable shadows the field,
     * which is why the copy uses this.
     */
    private void refreshBanner(){
        if (mhomeResponseBean!=null) {
            try {
                List<BannerBean> bannerBeens = mhomeResponseBean.getResult().getAd().getResult().getItems();

                if (bannerBeens!=null){
                    // Clears and refills the same list object instead of replacing it, so
                    // onBannerItemClick always indexes the latest items.
                    this.bannerBeens.clear();
                    this.bannerBeens.addAll(bannerBeens);
                    BannerModel bannerModel = new BannerModel();
                    bannerModel.imgs = new ArrayList<>();
                    for (int i=0;i<this.bannerBeens.size();i++){
                        bannerModel.imgs.add(this.bannerBeens.get(i).getImg_url());
                    }
                    // Example: one ad gives size 1, so auto-play is off; three ads give 3 > 1, so
                    // the banner cycles.
                    banner_main.setAutoPlayAble(bannerModel.imgs.size() > 1);
                    banner_main.setAdapter(this);
                    banner_main.setData(bannerModel.imgs, null);

                }



            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Exposes the manager created in initListener, the one whose callback refreshes this layout.
     */
    public NearbyScenicManager getNearbyScenicManager() {
        return nearbyScenicManager;
    }

    /**
     * Replaces the manager that refresh() and loadHomeData use. A replacement does not get the
     * callback installed in initListener, so its loads reach this layout only if the caller wires
     * it.
     */
    public void setNearbyScenicManager(NearbyScenicManager nearbyScenicManager) {
        this.nearbyScenicManager = nearbyScenicManager;
    }
}
