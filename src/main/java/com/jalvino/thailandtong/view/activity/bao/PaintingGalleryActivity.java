/*
 * Shows a daily painting full screen with a zoomable image, titles, tags, date, an HTML
 * description and an optional audio track, and lets the user step to the previous or next day's
 * painting. The bean to show comes from the launching intent and is kept in initBeanList. Every
 * switch of curBean goes through refreshCurrentUI, which fills the views and starts the image
 * load. On request a high-resolution image is rebuilt by downloading tiles one after another,
 * stitching them into one bitmap and saving it to a file; the path is recorded in SharedPreference
 * so later visits open the file directly. Days not yet in initBeanList are requested through
 * BaoManager, whose callback prepends the results and switches to the requested day. An intro
 * animation runs one second after creation, and tapping the image toggles between the controls and
 * a strip of the painting's extra images.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.BlurUtil;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.config.event.PaintingClickEvent;
import com.jalvino.thailandtong.config.glide.ProgressTarget;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.BaoBeanListResponse;
import com.jalvino.thailandtong.model.bean.response.DateBean;
import com.jalvino.thailandtong.model.bean.response.LocalHDBean;
import com.jalvino.thailandtong.model.bean.response.PaintingImgBean;
import com.jalvino.thailandtong.model.bean.response.PaintingTagBean;
import com.jalvino.thailandtong.model.bean.response.TilesBean;
import com.jalvino.thailandtong.presenter.scenic.BaoManager;
import com.jalvino.thailandtong.presenter.scenic.NearbyScenicManager;
import com.jalvino.thailandtong.view.adapter.PaintingScrollAdapter;
import com.jalvino.thailandtong.view.adapter.TilesAdapter;
import com.jalvino.thailandtong.view.widget.baoanimation.BaoAnimation;
import com.jalvino.thailandtong.view.widget.baoanimation.BaoUpAnimation;
import com.jalvino.thailandtong.view.widget.view.BaoLoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.shizhefei.view.largeimage.BitMapTOFIle;
import com.shizhefei.view.largeimage.LargeImageView_LU;
import com.shizhefei.view.largeimage.Tile;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.ExplainAudioBean;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.bratetra.basecomponet.common.base.AppUtil;
import com.bratetra.basecomponet.common.base.DateUtil;
import com.bratetra.basecomponet.common.config.glide.GlideWrapper;
import com.bratetra.basecomponet.common.utils.DialogUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

import java.io.File;
import java.io.Serializable;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so most buttons share the single onClick switch keyed by view
 * id. The audio layouts, the photo view and the two painting-strip layouts have their own
 * listeners instead.
 */
public class PaintingGalleryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The painting currently shown. Refreshes, audio calls, tile saves and blur caching all read
     * it, so it must be reassigned before refreshCurrentUI is called.
     */
    BaoBean curBean;
    FrameLayout layout_thumb;
    ImageView iv_close, iv_thumb,
            iv_center_ph,
            iv_bg_intro, iv_intro, iv_unfold,
            iv_prev_bao, iv_next_bao, iv_intro_bao, iv_share_bao,
            iv_audio, iv_audio2, iv_go_landscape;

    TextView tv_title_bao, tv_title_bao_en, tv_author, tv_hashtag, tv_museum,
            tv_lunar, tv_day, tv_date,
            tv_lunar_small, tv_day_small, tv_date_small,
            tv_day_thumb, tv_back_today, tv_time,
            tv_time2, tv_title;
    LinearLayout layout_audio2;
    LinearLayout ll_bottom;
    LinearLayout ll_date, ll_date_small, ll_tag;
    FrameLayout ll_intro;
    RelativeLayout rl_header;
    BaoManager manager;
    View bg_gray;
    DialogUtil mDialogUtil;
    LinearLayout layout_audio;
    ImageView iv_load_gq;

    private Activity activity;

    private LargeImageView_LU gi_photo;
    private LargeImageView_LU gi_tile_photo;
    private ImageView downloadAnimationIV1;
    private ImageView downloadAnimationIV2;
    private ImageView downloadAnimationIV3;
    private DisplayImageOptions options;
    private List<String> tiles_pic;

    /**
     * Beans known so far, searched by their date's current_day in getFromSaveList. The first match
     * wins, and network results are inserted at the front.
     */
    List<BaoBean> initBeanList;
    private NearbyScenicManager nearbyScenicManager;

    AlphaAnimation alphaAnimation, alphaAnimation2;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread; it drives the delayed intro animation.
     */
    Handler handler = new Handler();

    WebView webView;
    /**
     * Set by refreshCurrentUI when the current bean has a non-empty audio url.
     * startShowingAnimation, startHideAnimation and Img_OnClickListener check it before touching
     * layout_audio.
     */
    boolean hasAudioCurrent = false;

    /**
     * Blurred copies of downloaded images keyed by an image url, used as the background of the
     * intro panel opened by iv_intro_bao.
     */
    HashMap<String, Bitmap> blurBitmaps = new HashMap<>();
    /**
     * Extra images of the current bean shown in the horizontal strip. refreshPaintingListUI
     * assigns the bean's own list object to it, so selection flags set later are written on the
     * bean's items.
     */
    List<PaintingImgBean> painting_list = new ArrayList<>();
    /**
     * True while the high-resolution tile image is shown or being built, and also when the bean
     * has no tiles. Tile callbacks return early while it is false, and the iv_load_gq button is
     * shown only while it is false.
     */
    private boolean iv_load_gq_sta = false;

    int is_lock_painting = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        need_bar_green = false;
        super.onCreate(savedInstanceState);
        activity = this;
        // Options for the universal image loader path in loadImage(String): cached in memory and
        // on disk, full ARGB_8888 colour, no down-scaling, EXIF orientation applied, and a failure
        // image for errors or empty urls.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(com.jalvino.thailandtong.R.mipmap.square_loading_failed)
                .showImageForEmptyUri(com.jalvino.thailandtong.R.mipmap.square_loading_failed)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        setContentView(com.jalvino.thailandtong.R.layout.activity_painting_gallery);


        Intent intent = new Intent();
        // The bean passed by open(). If it is absent, curBean stays null and refreshCurrentUI
        // shows the loading dialog but fills no views.
        curBean = (BaoBean) getIntent().getSerializableExtra("bean");
        initBeanList = (ArrayList) getIntent().getSerializableExtra("beanList");
        // A null list becomes empty so later lookups and addAll calls need no null checks. The
        // current bean is appended at the end so getFromSaveList can find it by its day.
        if (initBeanList == null) initBeanList = new ArrayList<>();
        if (curBean != null) initBeanList.add(curBean);

        // Paint used by bitmapScale; bitmap filtering and anti-aliasing smooth the down-scaled
        // tiles. It is built before refreshCurrentUI because that call can start a tile chain that
        // scales with it.
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setSubpixelText(true);

        // initView runs first because initListener, refreshCurrentUI and the animations use the
        // views it looks up. initListener creates manager and mDialogUtil before any navigation or
        // strip tap can need them.
        initView();
        initListener();
        refreshCurrentUI();
        // The zoom-out intro starts one second after creation. When it ends, baoAnimation's
        // callback reveals the bottom bar and the navigation arrows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startZoomOutAnimation();
            }
        }, 1000);

    }

    private void initListener() {
        // Creates the manager for network lookups and registers the callback that receives a page
        // of beans after getFromNet.
        manager = new BaoManager(activity);
        mDialogUtil = new DialogUtil(activity);

        manager.setiBaoBeanList(new BaoManager.IBaoBeanList() {
            @Override
            public void onSuccess(BaoBeanListResponse response, String current_day) {
                // A malformed response, such as one without a result, throws inside the try and is
                // treated like an empty list.
                List<BaoBean> list = null;
                try {
                    list = response.getResult().getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (list != null && list.size() > 0) {
                    if (initBeanList != null) {
                        // New beans go to the front so getFromSaveList, which returns the first
                        // match, prefers them over any older entry for the same day.
                        initBeanList.addAll(0, list);
                        // current_day is the day the manager reports for this request. If the
                        // fetched page does not contain it, the user stays on the current painting
                        // and sees a toast.
                        BaoBean beanFromSaveList = getFromSaveList(current_day);
                        if (beanFromSaveList != null) {
                            curBean = beanFromSaveList;
                            iv_load_gq_sta = false;
                            refreshCurrentUI();
                        } else {
                            ToastUtil.showLongToast(activity, "已经没有了...");
                        }
                    }
                } else {
                    ToastUtil.showLongToast(activity, "已经没有了...");
                }
            }
        });

    }

    private BaoAnimation baoAnimation;
    private BaoUpAnimation baoUpAnimation;
    ImageView iv_exit;

    /**
     * Looks up every view and wires the click handlers, then builds the animations, web view and
     * painting strip, which use views found above.
     */
    private void initView() {
        iv_go_landscape = (ImageView) findViewById(R.id.iv_go_landscape);
        iv_go_landscape.setOnClickListener(this);

        iv_load_gq = (ImageView) findViewById(R.id.iv_load_gq);
        iv_load_gq.setOnClickListener(this);
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);

        layout_audio2 = (LinearLayout) findViewById(R.id.layout_audio2);
        iv_audio2 = (ImageView) findViewById(R.id.iv_audio2);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_back_today = (TextView) findViewById(R.id.tv_back_today);
        tv_back_today.setOnClickListener(this);

        iv_bg_intro = (ImageView) findViewById(R.id.iv_bg_intro);

        layout_thumb = (FrameLayout) findViewById(R.id.layout_thumb);
        layout_thumb.setOnClickListener(this);
        iv_center_ph = (ImageView) findViewById(R.id.iv_center_ph);
        tv_lunar_small = (TextView) findViewById(R.id.tv_lunar_small);
        tv_day_small = (TextView) findViewById(R.id.tv_day_small);
        tv_date_small = (TextView) findViewById(R.id.tv_date_small);

        iv_unfold = (ImageView) findViewById(R.id.iv_unfold);
        iv_unfold.setOnClickListener(this);


        gi_photo = (LargeImageView_LU) findViewById(R.id.gi_photo);
        TextView tv_scale = (TextView) findViewById(R.id.tvScale);
        gi_photo.setTvScale(tv_scale);
        // Fixes the zoom limits of the photo view at 0.1 and 100, whatever image size is passed
        // in.
        gi_photo.setCriticalScaleValueHook(new LargeImageView_LU.CriticalScaleValueHook() {

            @Override
            public float getMaxScale(LargeImageView_LU largeImageView, int width, int height, float Scale) {
                return 100;
            }

            @Override
            public float getMinScale(LargeImageView_LU largeImageView, int width, int height, float Scale) {
                return (float) 0.1;
            }
        });
        // Tapping the painting toggles between the control overlay and the strip of extra images;
        // see Img_OnClickListener.
        gi_photo.setOnClickListener(v -> Img_OnClickListener());

        iv_prev_bao = (ImageView) findViewById(R.id.iv_prev_bao);
        iv_next_bao = (ImageView) findViewById(R.id.iv_next_bao);
        iv_intro_bao = (ImageView) findViewById(R.id.iv_intro_bao);
        iv_intro_bao.setOnClickListener(this);

        iv_share_bao = (ImageView) findViewById(R.id.iv_share_bao);
        iv_share_bao.setOnClickListener(this);

        tv_title_bao = (TextView) findViewById(R.id.tv_title_bao);

        tv_title_bao_en = (TextView) findViewById(R.id.tv_title_bao_en);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_hashtag = (TextView) findViewById(R.id.tv_hashtag);
        tv_museum = (TextView) findViewById(R.id.tv_museum);

        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);

        ll_date = (LinearLayout) findViewById(R.id.ll_date);

        bg_gray = findViewById(R.id.bg_gray);
        bg_gray.setOnClickListener(this);

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        ll_date_small = (LinearLayout) findViewById(R.id.ll_date_small);
        rl_header = (RelativeLayout) findViewById(R.id.rl_header);

        layout_audio = (LinearLayout) findViewById(R.id.layout_audio);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);

        ll_intro = (FrameLayout) findViewById(R.id.ll_intro);
        ll_intro.setOnClickListener(this);
        iv_intro = (ImageView) findViewById(R.id.iv_intro);

        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        tv_lunar = (TextView) findViewById(R.id.tv_lunar);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_date = (TextView) findViewById(R.id.tv_date);

        tv_day_thumb = (TextView) findViewById(R.id.tv_day_thumb);

        // Both audio layouts call onAudioClick, so either one toggles the same playback and both
        // icons.
        layout_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClick();
            }
        });

        layout_audio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClick();
            }
        });

        iv_prev_bao.setOnClickListener(this);
        iv_next_bao.setOnClickListener(this);

        downloadAnimationIV1 = (ImageView) findViewById(R.id.downloadAnimationIV1);
        downloadAnimationIV2 = (ImageView) findViewById(R.id.downloadAnimationIV2);
        downloadAnimationIV3 = (ImageView) findViewById(R.id.downloadAnimationIV3);

        tv_time = (TextView) findViewById(R.id.tv_time);

        iv_exit = (ImageView) findViewById(R.id.iv_exit);
        iv_exit.setOnClickListener(this);
        // The exit button is shown only for APP_VEST 3 or 4 when activity_status equals the string
        // 1. For other APP_VEST values its visibility stays as inflated.
        if (BaseApplication.APP_VEST == 3) {
            if (MyApplication.activity_status.equals("1")) {
                iv_exit.setVisibility(View.VISIBLE);
            } else {
                iv_exit.setVisibility(View.GONE);
            }
        } else if (BaseApplication.APP_VEST == 4) {
            if (MyApplication.activity_status.equals("1")) {
                iv_exit.setVisibility(View.VISIBLE);
            } else {
                iv_exit.setVisibility(View.GONE);
            }
        }

        // initBaoAnim captures views found above. Its callbacks use alphaAnimation, which
        // initAlphaAnim creates right after; they only fire once an animation ends, so this order
        // works.
        initBaoAnim();
        initAlphaAnim();
        initWebview();
        initPaintingList();
    }

    LinearLayout layout_painting_list;
    RecyclerView rv_painting;
    PaintingScrollAdapter paintingScrollAdapter;
    RelativeLayout layout_hide_painting_list;

    /**
     * Sets up the horizontal strip of the bean's extra images and the two layouts that replace
     * each other. Tapping the visible strip hides it and shows layout_hide_painting_list; tapping
     * that brings the strip back.
     */
    private void initPaintingList() {
        layout_painting_list = (LinearLayout) findViewById(R.id.layout_painting_list);
        layout_hide_painting_list = (RelativeLayout) findViewById(R.id.layout_hide_painting_list);
        rv_painting = (RecyclerView) findViewById(R.id.rv_painting);
        rv_painting.setFocusable(false);
        rv_painting.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Spacing is 12dp. The decoration reads the activity's painting_list field at layout time,
        // so it follows later reassignments by refreshPaintingListUI.
        rv_painting.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dip2px(activity, 12), painting_list));
        rv_painting.setSelected(true);
        paintingScrollAdapter = new PaintingScrollAdapter(activity);
        rv_painting.setAdapter(paintingScrollAdapter);

        layout_painting_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_painting_list.setVisibility(View.GONE);
                layout_hide_painting_list.setVisibility(View.VISIBLE);
            }
        });

        layout_hide_painting_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_hide_painting_list.setVisibility(View.GONE);
                layout_painting_list.setVisibility(View.VISIBLE);
            }
        });
    }

    private void onAudioClick() {
        // Does nothing when the current bean has no audio url. isPlaying is set by startAnimation
        // and cleared by stopAnimation, so the icon state doubles as the play state: one tap
        // starts animation and playback, the next stops both.
        if (curBean == null || curBean.getAudio_url() == null || curBean.getAudio_url().equals("")) return;
        if (!isPlaying) {
            startAnimation();
            playAudio();
        } else {
            stopAnimation();
            pauseAudio();
        }
    }

    /**
     * Enlarges a view's touch target by size pixels on every side through a TouchDelegate on its
     * parent. The work is posted to the parent so the hit rectangle is read after layout. Example:
     * a view at (100,100)-(140,140) with size 10 gets a touch area of (90,90)-(150,150). A parent
     * holds one TouchDelegate, so a second call for another child of the same parent replaces the
     * first.
     */
    public static void expandTouchArea(final View view, final int size) {
        final View parentView = (View) view.getParent();//获取父级 view
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);//通过Rect获取到当前view在父级view中的位置。
                bounds.top -= size;
                bounds.bottom += size;
                bounds.left -= size;
                bounds.right += size;
                parentView.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    private void initBaoAnim() {
        // baoAnimation is the zoom-out intro and ends by revealing the controls. baoUpAnimation is
        // the zoom-back that runs when the thumbnail is tapped, and it ends by fading in bg_gray.
        // Tapping bg_gray starts the zoom-out again, so the two animations alternate.
        baoAnimation = new BaoAnimation(activity,
                downloadAnimationIV1,
                downloadAnimationIV2, downloadAnimationIV3, ll_date, ll_date_small);
        baoAnimation.setInterfaceFunc(new BaoAnimation.InterfaceFunc() {
            @Override
            public void afterAnimation(String url) {
                startShowingAnimation();
            }
        });

        baoUpAnimation = new BaoUpAnimation(activity,
                downloadAnimationIV1,
                downloadAnimationIV2, iv_center_ph, ll_date, ll_date_small);
        baoUpAnimation.setInterfaceFunc(new BaoUpAnimation.InterfaceFunc() {
            @Override
            public void afterAnimation(String url) {
                bg_gray.setVisibility(View.VISIBLE);
                bg_gray.startAnimation(alphaAnimation);
            }
        });
    }

    private void initAlphaAnim() {
        // Fades a view from transparent to opaque over 500 ms. Because fillAfter is false, the
        // animation's alpha is not kept once it ends.
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        alphaAnimation2 = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation2.setDuration(500);
        alphaAnimation2.setFillAfter(false);
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    private void startZoomOutAnimation() {
        // downloadAnimationIV1 is handed to baoAnimation and made visible before it starts.
        // bg_gray is hidden so its click handler cannot start another zoom-out while this one
        // runs.
        downloadAnimationIV1.setVisibility(View.VISIBLE);
        bg_gray.setVisibility(View.GONE);
        baoAnimation.startAnimation();
    }

    private void startZoomBackAnimation() {
        // Hides the controls and shows the small date block that was handed to baoUpAnimation,
        // then starts it. bg_gray fades in from its callback.
        startHideAnimation();
        ll_date_small.setVisibility(View.VISIBLE);
        baoUpAnimation.startAnimation();
    }


    /**
     * Edge length in pixels of a scaled tile, taken from the first tile that reaches addBitmap.
     * loadTilesImage resets it to 0 so each chain measures again.
     */
    private int tile_sizi = 0;
    private boolean onInterceptTouchEventSta = true;

    private void refreshCurrentUI() {
        // Fills the views from curBean and starts the image load. The loading dialog shown here is
        // dismissed by whichever load path finishes: a saved file, the first accepted tile, or the
        // middling image download.
        BaoLoadingDialog.showDialog(activity);
        // Cleared first. The saved-list lookup below sets it again when this bean already has a
        // high-resolution entry.
        iv_load_gq_sta = false;
        if (curBean != null) {
            // Entries written by loadTileImage when a stitched image is saved to a file. They are
            // matched by bean id, and the loop stops at the first match.
            List<LocalHDBean> mLocalHDList = (List<LocalHDBean>) SharedPreference.getObject(activity, SharedPreference.LocalHDBean);
            if (mLocalHDList != null) {
                for (LocalHDBean mLocalHD : mLocalHDList) {
                    if (curBean.getId().equals(mLocalHD.getId())) {
                        iv_load_gq_sta = true;
                        // If the recorded file still exists it is shown directly. Otherwise the
                        // image is rebuilt from tile set 0, with iv_load_gq_sta already true so
                        // the tile callbacks accept their results.
                        if (mLocalHD.getLocalImg() != null && BitMapTOFIle.existsFIle(mLocalHD.getLocalImg())) {
                            BaoLoadingDialog.dissmissDialog();
                            gi_photo.setImage(new FileBitmapDecoderFactory(mLocalHD.getLocalImg()));
                        } else {
                            loadTilesImage(curBean.getTiles().get(0));
                        }
                        break;
                    }
                }
            }
            // Beans without a saved high-resolution entry start from the middling image download.
            if (!iv_load_gq_sta)
                loadImage(curBean.getMiddling_img(), 0);

            if (iv_load_gq_sta) {
                iv_load_gq.setVisibility(View.INVISIBLE);
            } else {
                // The high-resolution button is offered only when tiles exist. With no tiles the
                // flag is set true, so later overlay toggles in Img_OnClickListener keep the
                // button hidden.
                if (curBean.getTiles() != null && curBean.getTiles().size() != 0) {
                    if (!iv_load_gq_sta)
                        iv_load_gq.setVisibility(View.VISIBLE);
                } else {
                    iv_load_gq_sta = true;
                    iv_load_gq.setVisibility(View.INVISIBLE);
                }

            }

            tv_title_bao.setText(curBean.getZh_name());

            // The English title row is shown only for a non-null, non-empty name.
            if (curBean.getEn_name() != null) {
                if (!curBean.getEn_name().equals("")) {
                    tv_title_bao_en.setText(curBean.getEn_name());
                    tv_title_bao_en.setVisibility(View.VISIBLE);
                } else {
                    tv_title_bao_en.setVisibility(View.GONE);
                }
            } else {
                tv_title_bao_en.setVisibility(View.GONE);
            }

            tv_author.setText("@" + curBean.getAuthor());
            // Tags are joined with no separator, each prefixed by a hash sign. Names A and B give
            // #A#B, and no tags give an empty text.
            StringBuilder builder_hashtag = new StringBuilder();

            List<PaintingTagBean> tag = curBean.getTag();
            if (tag != null && tag.size() > 0) {
                for (int i = 0; i < tag.size(); i++) {
                    PaintingTagBean paintingTagBean = tag.get(i);
                    builder_hashtag.append("#" + paintingTagBean.getName());
                }
            }
            String tag_string = builder_hashtag.toString();
            if (tag_string != null) {
                tv_hashtag.setText(tag_string);
            }
            tv_museum.setText("藏于: " + curBean.getMuseum() + ">");
            refreshTagUI();

            // Audio controls appear only when the bean has a non-empty audio url. The same flag
            // later decides whether startShowingAnimation and Img_OnClickListener reveal
            // layout_audio.
            if (curBean.getAudio_url() != null && !curBean.getAudio_url().equals("")) {
                hasAudioCurrent = true;
            } else {
                hasAudioCurrent = false;
            }

            if (hasAudioCurrent) {
                layout_audio.setVisibility(View.VISIBLE);
                layout_audio2.setVisibility(View.VISIBLE);
            } else {
                layout_audio.setVisibility(View.GONE);
                layout_audio2.setVisibility(View.GONE);
            }

            String small_img = curBean.getSmall_img();
            if (small_img != null) {
                ImageLoader.getInstance().displayImage(small_img, iv_intro, DisplayImageOption.getRectangleImageOptions(0, 0, 0));
            }
            loadWebString(curBean.getContent());

            DateBean date = curBean.getDate();
            // Without a date, none of the date views, the today check or the landscape button are
            // updated, so they keep the previous bean's state.
            if (date != null) {
                tv_lunar.setText(date.getLunar());
                tv_day.setText(date.getDay());
                tv_date.setText(date.getSolar() + date.getWeek());

                tv_lunar_small.setText(date.getLunar());
                tv_day_small.setText(date.getDay());
                tv_date_small.setText(date.getSolar() + date.getWeek());

                tv_day_thumb.setText(date.getDay());
                String current_day = date.getCurrent_day();
                // Today is formatted as yyyy-MM-dd in the device's default time zone and compared
                // as text with current_day, so current_day must use the same format. On today's
                // painting the back-to-today link is hidden and tv_title is shown; on any other
                // day the reverse holds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = sdf.format(new Date());
                if (current_day != null && current_day.equals(today)) {
                    tv_back_today.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_back_today.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                }
                // Width and height arrive as numeric strings. The landscape button appears only
                // when height does not exceed width: 4000 wide by 3000 high shows it, 2000 wide by
                // 3000 high hides it, and a square shows it. Null sizes hide it.
                if (curBean.getImg_height() != null && curBean.getImg_width() != null) {
                    if (Integer.valueOf(curBean.getImg_height()) > Integer.valueOf(curBean.getImg_width())) {
                        iv_go_landscape.setVisibility(View.GONE);
                    } else {
                        iv_go_landscape.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_go_landscape.setVisibility(View.GONE);
                }
            }

            String cover_img = curBean.getCover_img();
            if (cover_img != null) {
                ImageLoader.getInstance().displayImage(cover_img, iv_thumb, DisplayImageOption.getCircleImageOptions());
            }


            // Both time labels start with the bean's total audio time.
            // onEventMainThread(AudioEvent) later overwrites them with the remaining time.
            if (curBean.getAudio_time() != null) {
                tv_time.setText(curBean.getAudio_time());
                tv_time2.setText(curBean.getAudio_time());
            }
            refreshPaintingListUI();
        }
    }


    /**
     * Last bitmap produced by bitmapScale; it is overwritten by every scaled tile.
     */
    Bitmap afterBitmap = null;
    private Paint paint;
    /**
     * Composite built so far by the tile chain. It is null at the start of a chain and again after
     * the finished image has been saved.
     */
    Bitmap oldbitmap;
    /**
     * Scale applied to each tile: 0.5 for images over 5000 pixels on either side, otherwise 1.
     * bitmapScale and addBitmap compare it against exactly these two values.
     */
    float mfloat = 0.5f;

    private void loadTilesImage(TilesBean tiles) {
        // Builds the queue of tile urls for one high-resolution image and starts the downloads.
        // Each call creates a new listimgurl, so callbacks still pending from an earlier chain see
        // a different list and drop out.
        oldbitmap = null;
        tile_sizi = 0;
        listimgurl = new ArrayList<>();
        // The counts are stored plus one so the loops run from 1 up to the count inclusive, and
        // the last column and row equal tiles_col - 1 and tiles_row - 1. With 3 columns and 2 rows
        // the queue is tile_1_1, tile_1_2, tile_1_3, tile_2_1, tile_2_2, tile_2_3, row by row.
        tiles_col = tiles.getTiles_col() + 1;
        tiles_row = tiles.getTiles_row() + 1;
        for (int i = 1; i < tiles_row; i++) {
            for (int j = 1; j < tiles_col; j++) {
                Tile tile = new Tile();
                tile.setCol(j);
                tile.setRow(i);
                tile.setImgurl(tiles.getSave_dir() + "tile_" + i + "_" + j + ".jpg");
                listimgurl.add(tile);
            }
        }
        // With zero columns or rows nothing is queued and no download starts.
        if (listimgurl.size() > 0) {
            // Images over 5000 pixels on either side are built at half size, which quarters the
            // composite's pixels: a 6000 by 4000 image becomes a 3000 by 2000 composite.
            if (tiles.getImg_height() > 5000 || tiles.getImg_width() > 5000) {
                mfloat = 0.5f;
            } else {
                mfloat = 1;
            }
            loadTileImage();
        }
    }

    /**
     * Queue of tiles still to download. The head is the tile whose download is in flight, and it
     * is removed once its callback has handled it.
     */
    List<Tile> listimgurl;

    /**
     * Column and row counts plus one; see loadTilesImage.
     */
    int tiles_col, tiles_row;

    private void loadTileImage() {
        // Downloads the tile at the head of the queue, and its callback recurses for the next one,
        // so tiles arrive one at a time in queue order. chain holds the list this request belongs
        // to; a callback from a replaced chain, or one arriving after iv_load_gq_sta was cleared,
        // returns without touching any state.
        final List<Tile> chain = listimgurl;
        Glide.with(this).
                load(listimgurl.get(0).getImgurl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap glideBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (!iv_load_gq_sta || chain != listimgurl) return;
                        // Every accepted tile dismisses the loading dialog, so it closes as soon
                        // as the first tile arrives.
                        BaoLoadingDialog.dissmissDialog();
                        // Unless it is the only tile, the first tile does not go through addBitmap. It becomes the starting
                        // image in the top-left corner and is shown once the second tile has been
                        // merged onto a full canvas.
                        if (oldbitmap == null && listimgurl.size() > 1) {
                            oldbitmap = bitmapScale(mfloat, mfloat, glideBitmap);
                        } else {
                            Bitmap bitmap_ = bitmapScale(mfloat, mfloat, glideBitmap);
                            oldbitmap = addBitmap(listimgurl.get(0), oldbitmap, bitmap_);
                            // The growing composite is shown after every tile, so the painting
                            // fills in as tiles arrive.
                            gi_photo.setImage(oldbitmap);
                            //保存倒JPG
                            if (listimgurl.get(0).getRow() == tiles_row - 1 && listimgurl.get(0).getCol() == tiles_col - 1) {
                                // Only the bottom-right tile, the last in the queue, finishes the
                                // image. It is written to a file, the view switches to decoding
                                // that file, and the in-memory composite is recycled and dropped.
                                String mLocalImgPath = BitMapTOFIle.saveBitmap(getApplicationContext(), oldbitmap);
                                gi_photo.setImage(new FileBitmapDecoderFactory(mLocalImgPath));
                                oldbitmap.recycle();
                                oldbitmap = null;

                                // The file path goes into the saved LocalHDBean list: an entry
                                // with this bean id is updated in place, otherwise a new entry is
                                // appended. The return after an update skips the queue removal
                                // below, which changes nothing because this tile was the last one.
                                List<LocalHDBean> mLocalHDList = (List<LocalHDBean>) SharedPreference.getObject(activity, SharedPreference.LocalHDBean);
                                if (mLocalHDList != null) {
                                    for (LocalHDBean mLocalHD : mLocalHDList) {
                                        if (curBean.getId().equals(mLocalHD.getId())) {
                                            mLocalHD.setHD(true);
                                            mLocalHD.setLocalImg(mLocalImgPath);
                                            SharedPreference.saveObject(activity, mLocalHDList, SharedPreference.LocalHDBean);
                                            return;
                                        }
                                    }
                                } else {
                                    mLocalHDList = new ArrayList<>();
                                }
                                LocalHDBean mLocalHD = new LocalHDBean();
                                mLocalHD.setId(curBean.getId());
                                mLocalHD.setHD(true);
                                mLocalHD.setLocalImg(mLocalImgPath);
                                mLocalHDList.add(mLocalHD);
                                SharedPreference.saveObject(activity, mLocalHDList, SharedPreference.LocalHDBean);
                            }
                        }
                        // Drops the handled tile. The next download starts only while
                        // high-resolution mode is still on.
                        listimgurl.remove(0);
                        if (listimgurl.size() > 0 && iv_load_gq_sta)
                            loadTileImage();

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed tile ends the chain: the high-resolution button is offered
                        // again and the middling image is downloaded instead.
                        if (!iv_load_gq_sta || chain != listimgurl) return;
                        iv_load_gq_sta = false;
                        iv_load_gq.setVisibility(View.VISIBLE);
                        loadImage(curBean.getMiddling_img(), 0);
                    }
                });
    }

    /**
     * Bitmap的缩放
     */
    protected Bitmap bitmapScale(float scaleX, float scaleY, Bitmap bitmap) {
        // When mfloat is 1 the input is returned unchanged and the scale arguments are ignored.
        // Otherwise a new bitmap of the scaled size is drawn through a matrix with the filtering
        // paint. Sizes truncate, so a 511 by 512 tile at 0.5 becomes 255 by 256.
        if (mfloat == 1) return bitmap;
        int deviceW = (int) (bitmap.getWidth() * scaleX);
        int deviceH = (int) (bitmap.getHeight() * scaleY);

        afterBitmap = Bitmap.createBitmap(deviceW, deviceH, bitmap.getConfig());
        Canvas canvas = new Canvas(afterBitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, matrix, paint);
        return afterBitmap;
    }

    /**
     * Returns a new composite the size of the whole scaled image, with the previous composite
     * copied at the origin and the new tile drawn at its grid position. Tiles in the last column
     * or row are cropped from their top-left corner so the composite ends exactly at the image
     * edge.
     */
    private Bitmap addBitmap(Tile tile, Bitmap bitmap_l, Bitmap bitmap_s) {
        if (tile_sizi == 0) tile_sizi = Math.max(bitmap_s.getWidth(), bitmap_s.getHeight());
        int tiles_size = tile_sizi;

        // mQ is the divisor that matches mfloat: 2 at half scale, 1 otherwise. It is applied to
        // the full image size.
        int mQ = 1;
        if (mfloat == 0.5f) {
            mQ = 2;
        }

        // Width and height of the visible part of an edge tile. At half scale with an image 6000
        // wide, tile size 256 and column 12: 256*12*2 = 6144, the excess is 144, halved 72, so
        // last_width = 184, drawn from left 2816 up to 3000. At full scale with 1200 wide, tile
        // 512 and column 3: 1536 - 1200 = 336, so 176 wide, ending at 1200.
        int last_width = tiles_size - (int) ((tiles_size * tile.getCol() * mQ - curBean.getTiles().get(0).getImg_width()) * mfloat);
        int last_height = tiles_size - (int) ((tiles_size * tile.getRow() * mQ - curBean.getTiles().get(0).getImg_height()) * mfloat);
        // RGB_565 holds no alpha and uses two bytes per pixel, half of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(curBean.getTiles().get(0).getImg_width() / mQ,
                curBean.getTiles().get(0).getImg_height() / mQ, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // bitmap_l is null only for a single-tile image, where this one tile makes up the whole
        // composite.
        if (bitmap_l != null) canvas.drawBitmap(bitmap_l, 0, 0, null);
        if (tile.getCol() == tiles_col - 1 && tile.getRow() != tiles_row - 1) {
            bitmap_s = Bitmap.createBitmap(bitmap_s, 0, 0, last_width, tiles_size, null, false);
        } else if (tile.getRow() == tiles_row - 1 && tile.getCol() != tiles_col - 1) {
            bitmap_s = Bitmap.createBitmap(bitmap_s, 0, 0, tiles_size, last_height, null, false);

        } else if (tile.getRow() == tiles_row - 1 && tile.getCol() == tiles_col - 1) {
            bitmap_s = Bitmap.createBitmap(bitmap_s, 0, 0, last_width, last_height, null, false);
        }
        // Grid positions are one-based, so column 1 row 1 lands at (0,0) and column 3 row 2 at
        // (2*size, size).
        int left = tiles_size * (tile.getCol() - 1);
        int top = tiles_size * (tile.getRow() - 1);
        canvas.drawBitmap(bitmap_s, left, top, null);
        return bitmap;
    }

    private void loadImage(String url, int num) {

        // Downloads the whole file at url and shows it in gi_photo by decoding from that file. On
        // success the file is also decoded, blurred and cached under the current bean's
        // middling_img, whatever url was loaded, so the intro background follows the last image
        // downloaded for this bean. A failure shows a placeholder resource and closes the loading
        // dialog.
        gi_photo.setVisibility(View.VISIBLE);
        GlideWrapper
                .getGlide(this)
                .load(url)
                .downloadOnly(new ProgressTarget<String, File>(url, null) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Log.e("lu", "onLoadFailed===" + errorDrawable);
                        gi_photo.setImage(com.jalvino.thailandtong.R.mipmap.bg_load_square);
                        BaoLoadingDialog.dissmissDialog();
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        if (total >= 0) {
                            long b = (progress * 100) / total;
                        }
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> animation) {
                        super.onResourceReady(resource, animation);
                        gi_photo.setImage(new FileBitmapDecoderFactory(resource));
                        BaoLoadingDialog.dissmissDialog();
                        // Blur errors are caught after the sharp image is already set, so it stays
                        // shown even when no blurred copy is made.
                        try {
                            if (blurBitmaps != null) {
                                Bitmap blurBitmap = BitmapFactory.decodeFile(resource.getPath());
                                Bitmap bblurBitmap = BlurUtil.fastblur(activity, blurBitmap, 14);
                                blurBitmaps.put(curBean.getMiddling_img(), bblurBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // request the original size so the whole file is downloaded
                        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    }

                });

    }


    private void loadImage(String url) {
        // Loads through the universal image loader with the options from onCreate, displaying
        // straight into gi_photo. On completion the bitmap is blurred and cached under the loaded
        // uri, and mDialogUtil is closed. Failure and cancel do nothing.
        ImageLoader.getInstance().displayImage(url, (ImageAware) gi_photo, options,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        XLog.e("onLoadingComplete", imageUri);
                        try {
                            if (blurBitmaps != null) {
                                Bitmap bblurBitmap = BlurUtil.fastblur(activity, loadedImage, 14);
                                blurBitmaps.put(imageUri, bblurBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mDialogUtil.isShowing()) mDialogUtil.dismiss();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
    }

    private void refreshPaintingListUI() {
        // Points the strip at the current bean's extra images, marks the first one selected and
        // redraws the adapter. Exceptions are printed and swallowed.
        if (curBean != null) {
            try {
                // With null or empty imgs the list is empty, and the adapter is given the empty
                // list.
                painting_list = new ArrayList<>();
                List<PaintingImgBean> imgs = curBean.getImgs();
                if (imgs != null) {
                    painting_list = imgs;
                }
                if (painting_list.size() > 0) painting_list.get(0).setSelect(true);
                paintingScrollAdapter.setData(painting_list);
                paintingScrollAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Content arrives URL-encoded and is decoded as UTF-8, so '+' becomes a space. A decoding
     * failure clears the page in the WebView.
     */
    private void loadWebString(String rowcontent) {
        // Null or empty content returns early, so the web view keeps showing the previous bean's
        // text. Otherwise cache, form data and history are cleared before the load, so the back
        // history does not hold earlier paintings.
        if (rowcontent == null || rowcontent.equals("")) return;
        try {
            String content = URLDecoder.decode(rowcontent, "UTF-8");
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", "utf-8", null);
        } catch (Exception e) {
            webView.loadDataWithBaseURL(null, "", "text/html; charset=UTF-8", "utf-8", null);
        }
    }

    private void initWebview() {
        // Configures the description view with JavaScript and DOM storage on, zoom support, a wide
        // viewport in overview mode, single-column layout and an 80-pixel vertical fading edge.
        WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSetting.setAppCacheEnabled(false);//关闭webview中缓存
        webSetting.setLoadWithOverviewMode(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalFadingEdgeEnabled(true);
        //设置边沿拉动效果上下左右出现渐变
        webView.setFadingEdgeLength(80);
    }

    public static void open(Activity activity, BaoBean bean, List<BaoBean> list) {
        // Starts the gallery for bean, passing list as the beans already loaded. With
        // FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the activities above it
        // finished. If the first attempt throws, for instance because list is not Serializable and
        // the cast fails, the activity is started again with the bean alone, and onCreate then
        // begins with an empty list.
        try {
            Intent intent = new Intent(activity, PaintingGalleryActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("beanList", (Serializable) list);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(activity, PaintingGalleryActivity.class);
            intent.putExtra("bean", bean);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    private BaoBean getBean(String date, String flag, String current) {
        // Returns the saved bean for date, or null after sending a network request. On null the
        // caller keeps the current painting, and the callback in initListener switches once the
        // fetched page contains that day.
        BaoBean bean = getFromSaveList(date);
        if (bean == null) {
            getFromNet(date, flag, current);
        }
        return bean;
    }

    private BaoBean getFromSaveList(String date) {
        if (initBeanList != null) {
            for (int i = 0; i < initBeanList.size(); i++) {
                BaoBean baoBean = initBeanList.get(i);
                DateBean dateBean = baoBean.getDate();
                if (dateBean != null) {
                    String current_day = dateBean.getCurrent_day();
                    if (current_day != null) {
                        if (current_day.equals(date)) {
                            return baoBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void getFromNet(String bao_id, String flag, String current_day) {
        // bao_id is the target day passed by getBean and flag is pre or next. The result comes
        // back through the IBaoBeanList callback.
        manager.getPaintingList_byDate(bao_id, flag, current_day);
    }

    private void getBaoList(String date) {
        manager.getPaintingList_byMonth(date);
    }


    @Override
    public void onClick(View view) {
        // Handles clicks for every view registered with this activity, switched on view id.
        switch (view.getId()) {
            case com.jalvino.thailandtong.R.id.bg_gray:
                startZoomOutAnimation();
                break;
            case com.jalvino.thailandtong.R.id.iv_next_bao:
                onNextClick();
                break;
            case com.jalvino.thailandtong.R.id.iv_close:
                ll_intro.setVisibility(View.GONE);
                break;
            case com.jalvino.thailandtong.R.id.iv_unfold:
                // Opens the painting list screen with no extras.
                Intent intent = new Intent(activity, PaintingListActivity.class);
                activity.startActivity(intent);
                break;
            case com.jalvino.thailandtong.R.id.iv_prev_bao:
                onPrevClick();
                break;
            case com.jalvino.thailandtong.R.id.iv_exit:
                back();
                break;
            case com.jalvino.thailandtong.R.id.iv_go_landscape:
                if (curBean != null) {
                    // Passes the high-resolution flag along so the horizontal screen gets the
                    // current mode.
                    BaoHorizontalActivity.open(activity, curBean, iv_load_gq_sta);
                }
                break;
            case com.jalvino.thailandtong.R.id.iv_load_gq:
                // Turns high-resolution mode on. A saved file for this bean is reused if it still
                // exists; otherwise the tile chain starts from tile set 0. The flag is set before
                // loadTilesImage because tile callbacks return early while it is false.
                iv_load_gq_sta = true;
                iv_load_gq.setVisibility(View.INVISIBLE);
                List<LocalHDBean> mLocalHDList = (List<LocalHDBean>) SharedPreference.getObject(activity, SharedPreference.LocalHDBean);
                if (mLocalHDList != null) {
                    for (LocalHDBean mLocalHD : mLocalHDList) {
                        if (curBean.getId().equals(mLocalHD.getId())
                                && mLocalHD.getLocalImg() != null && BitMapTOFIle.existsFIle(mLocalHD.getLocalImg())) {
                            gi_photo.setImage(new FileBitmapDecoderFactory(mLocalHD.getLocalImg()));
                            BaoLoadingDialog.dissmissDialog();
                            return;
                        }
                    }
                }
                loadTilesImage(curBean.getTiles().get(0));
                break;
            case com.jalvino.thailandtong.R.id.iv_intro_bao:
                try {
                    // The intro panel's background is the blurred copy cached for the current
                    // bean's middling_img. Without one the background is cleared, so the previous
                    // painting's blur does not linger.
                    if (blurBitmaps != null) {
                        String middling_img = curBean.getMiddling_img();
                        Bitmap bitmap = blurBitmaps.get(middling_img);
                        if (bitmap != null) iv_bg_intro.setImageBitmap(bitmap);
                        else iv_bg_intro.setImageBitmap(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ll_intro.setVisibility(View.VISIBLE);
                break;
            case com.jalvino.thailandtong.R.id.layout_thumb:
                startZoomBackAnimation();
                break;
            case R.id.iv_share_bao:
                if (curBean != null) {
                    ShareBaoActivity.open(activity, curBean, "painting");
                }
                break;
            case R.id.tv_back_today:
                try {
                    // Only beans already in initBeanList can be reached here. If today's bean is
                    // not cached, audio still stops but the painting stays and no network request
                    // is made.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String today = sdf.format(new Date());

                    BaoBean beanFromSaveList = getFromSaveList(today);
                    stopAnimation();
                    pauseAudio();
                    if (beanFromSaveList != null) {

                        curBean = beanFromSaveList;
                        refreshCurrentUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void onPrevClick() {
        // Moves to the previous day. An empty pre_day shows a toast. Otherwise audio is stopped
        // first, while curBean still holds the bean being left, and then the cached bean is shown
        // at once or, if absent, requested and shown later by the manager callback. Exceptions are
        // printed and swallowed.
        try {
            if (curBean != null) {
                DateBean dateBean = curBean.getDate();
                if (dateBean != null) {
                    String pre_day = dateBean.getPre_day();
                    if (pre_day != null && !pre_day.equals("")) {
                        stopAnimation();
                        pauseAudio();
                        BaoBean baoBean = getBean(pre_day, "pre", dateBean.getCurrent_day());
                        if (baoBean != null) {
                            curBean = baoBean;
                            refreshCurrentUI();
                        }
                    } else {
                        ToastUtil.showLongToast(activity, "前面已经没有了...");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void back() {
        finish();
    }

    private void onNextClick() {
        // Works like onPrevClick in the other direction, with one more rule: when the current
        // bean's day is today in yyyy-MM-dd form and the default time zone, a toast is shown and
        // nothing is requested, so this method never opens a day after today.
        try {
            if (curBean != null) {
                DateBean dateBean = curBean.getDate();
                if (dateBean != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String today = sdf.format(new Date());

                    String current_day = dateBean.getCurrent_day();
                    if (current_day != null && current_day.equals(today)) {
                        ToastUtil.showLongToast(activity, "明天再来吧...");
                    } else {
                        String next_day = dateBean.getNext_day();
                        if (next_day != null && !next_day.equals("")) {
                            stopAnimation();
                            pauseAudio();
                            BaoBean baoBean = getBean(next_day, "next", dateBean.getCurrent_day());
                            if (baoBean != null) {
                                curBean = baoBean;
                                refreshCurrentUI();
                            }
                        } else {
                            ToastUtil.showLongToast(activity, "后面已经没有了...");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors whether the audio icons are animating; onAudioClick uses it as the play state.
     */
    private boolean isPlaying = false;

    public void startAnimation() {
        // Puts the animated drawable on both audio icons and starts it. The casts require
        // audio_anim_white_drawable to inflate as an AnimationDrawable.
        isPlaying = true;
        iv_audio.setImageResource(com.jalvino.thailandtong.R.drawable.audio_anim_white_drawable);
        AnimationDrawable anim = (AnimationDrawable) iv_audio.getDrawable();
        anim.start();

        iv_audio2.setImageResource(com.jalvino.thailandtong.R.drawable.audio_anim_white_drawable);
        AnimationDrawable anim2 = (AnimationDrawable) iv_audio2.getDrawable();
        anim2.start();
    }

    public void stopAnimation() {
        // Stops any running icon animation and puts the static frame back on both icons. The
        // drawable type is checked before each cast, so the call also works when nothing is
        // animating.
        isPlaying = false;
        Drawable drawable = iv_audio.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        iv_audio.setImageResource(com.jalvino.thailandtong.R.mipmap.audio_gif_white_3);
        iv_audio.postInvalidate();

        Drawable drawable2 = iv_audio2.getDrawable();
        if (drawable2 != null && drawable2 instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable2 = (AnimationDrawable) drawable2;
            if (animationDrawable2 != null) {
                animationDrawable2.stop();
            }
        }
        iv_audio2.setImageResource(com.jalvino.thailandtong.R.mipmap.audio_gif_white_3);
        iv_audio2.postInvalidate();
    }

    public void playAudio() {
        // Hands the current bean's audio url to AudioPlayManager with the play command; nothing
        // happens when curBean is null.
        if (curBean != null) {
            AudioPlayManager.play(activity, "play", 5, 5, 5, -100, 0, "", "", "", "", curBean.getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
        }
    }

    public void pauseAudio() {
        // Sends a stop command only when the shared player is playing and the last played voice
        // stored in SharedPreference has this bean's url, so audio with a different url keeps
        // playing. Callers must call it before reassigning curBean, because the comparison uses
        // the bean being left.
        if (AudioService.getmMediaPlayer() != null && AudioService.getmMediaPlayer().isPlaying()) {
            if (curBean != null) {
                if (curBean.getAudio_url() != null && !curBean.getAudio_url().equals("")) {
                    ExplainAudioBean audioBean = SharedPreference.getLastPlayedVoice();
                    if (audioBean != null && audioBean.getAudioUrl().equals(curBean.getAudio_url())) {
                        AudioPlayManager.play(activity, "stop", 5, 5, 5, -100, 0, "", "", "", "", curBean.getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
                    }
                }
            }
        }
    }

    private void startShowingAnimation() {
        // Runs when the intro animation ends. It reveals the bottom bar, the arrows, the audio
        // layout if the bean has audio, and the landscape button under the same
        // height-versus-width rule as refreshCurrentUI, then fades the bottom bar in.
        ll_bottom.setVisibility(View.VISIBLE);
        iv_prev_bao.setVisibility(View.VISIBLE);
        iv_next_bao.setVisibility(View.VISIBLE);
        if (hasAudioCurrent) {
            layout_audio.setVisibility(View.VISIBLE);
        }
        if (curBean.getImg_height() != null && curBean.getImg_width() != null) {
            if (Integer.valueOf(curBean.getImg_height()) > Integer.valueOf(curBean.getImg_width())) {
                iv_go_landscape.setVisibility(View.GONE);
            } else {
                iv_go_landscape.setVisibility(View.VISIBLE);
            }
        }
        ll_bottom.startAnimation(alphaAnimation);
    }

    private void startHideAnimation() {
        // Hides the same controls before the zoom-back animation. layout_audio is hidden only when
        // it could have been shown.
        ll_bottom.setVisibility(View.GONE);
        iv_prev_bao.setVisibility(View.GONE);
        iv_next_bao.setVisibility(View.GONE);
        iv_go_landscape.setVisibility(View.GONE);

        if (hasAudioCurrent) {
            layout_audio.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only stores the new intent so later getIntent calls return it. The bean on screen is
        // read in onCreate and is not replaced here.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the current painting's audio when the screen is destroyed. Errors from the audio
        // service are printed and ignored.
        super.onDestroy();
        try {
            pauseAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling, followed by back(), which finishes the activity.
        super.onBackPressed();
        back();
    }

    public void onEventMainThread(AudioEvent ev) {
        // Updates the audio UI only for events whose url matches the current bean; other audio is
        // ignored. On play end the icon stops and the total time returns. Any other event shows
        // the remaining time, duration minus position in milliseconds, formatted by
        // DateUtil.getHHMMSS. The labels change only for a result under six characters that is not
        // 00:00, so 02:30 is shown while 01:02:30 is not.
        try {
            if (ev.getExplainAudioBean().getAudioUrl().equals(curBean.getAudio_url())) {
                if (ev.getCode() == AudioEvent.PLAY_END) {
                    stopAnimation();
                    tv_time.setText(curBean.getAudio_time());
                    tv_time2.setText(curBean.getAudio_time());
                } else {
                    int position = AudioService.getmMediaPlayer().getCurrentPosition();
                    int duration = AudioService.getmMediaPlayer().getDuration();
                    int leftTime = duration - position;
                    if (duration != 0) {
                        String time = DateUtil.getHHMMSS(leftTime);
                        if (!time.equals("00:00") && time.length() < 6) {
                            tv_time.setText(time);
                            tv_time2.setText(time);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //TAG
    private void refreshTagUI() {
        // Rebuilds the tag chips from country, faction and material, in that order. removeAllViews
        // runs first so chips from the previous bean do not pile up, and setTextView skips empty
        // values.
        if (curBean != null) {
            ll_tag.removeAllViews();
            setTextView(curBean.getCountry_name(), ll_tag);
            setTextView(curBean.getFaction(), ll_tag);
            setTextView(curBean.getMaterial(), ll_tag);
        }
    }

    private void setTextView(String text, ViewGroup viewGroup) {
        // Adds one chip: single-line white 12sp text on the dark tag background. space is 3dp in
        // pixels. The chip gets space on the left and right, space/3 at the bottom (integer
        // division, so 9 px gives 3 px), and a right margin of twice space to separate it from the
        // next chip.
        if (text == null || text.equals("")) return;
        int space = DisplayUtil.dip2px(activity, 3);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 2 * space, 0);
        TextView textView = new TextView(activity);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setSingleLine(true);
        textView.setTextColor(activity.getResources().getColor(com.jalvino.thailandtong.R.color.white));
        textView.setBackgroundResource(com.jalvino.thailandtong.R.drawable.bg_tag_dark);
        textView.setPadding(space, 0, space, space / 3);
        viewGroup.addView(textView);
    }

    public void onEventMainThread(PaintingClickEvent event) {
        // Handles a tap on a strip item: it downloads that item's image into gi_photo through
        // loadImage(url, num) and moves the selection mark to the tapped position, which must be a
        // valid index into painting_list. mDialogUtil is shown at the start and dismissed at the
        // end of this handler, while the download continues in the background.
        if (!mDialogUtil.isShowing()) mDialogUtil.show();

        if (event != null && event.getBean() != null) {
            String img_url = event.getBean().getImg_url();
            if (img_url != null && !img_url.equals("")) {
                loadImage(img_url, event.getPosition());
            }
        }

        if (event != null) {
            int position = event.getPosition();
            // Clears every selection before setting the tapped one, so only one item stays marked.
            for (int i = 0; painting_list.size() > i; i++) {
                painting_list.get(i).setSelect(false);
            }
            painting_list.get(position).setSelect(true);
            paintingScrollAdapter.notifyDataSetChanged();
            if (mDialogUtil.isShowing()) mDialogUtil.dismiss();
        }
    }

    private TilesAdapter mAdapter;

    private void Img_OnClickListener() {
        // Toggles between two modes based on rl_header's visibility. With the header hidden, a tap
        // restores the header, arrows, bottom bar, audio if any, the landscape button by the
        // height-versus-width rule and the high-resolution button if that mode is off, and hides
        // both strip layouts. Otherwise all controls hide and the strip appears when the bean has
        // extra images.
        if (rl_header.getVisibility() == View.GONE) {
            rl_header.setVisibility(View.VISIBLE);
            iv_prev_bao.setVisibility(View.VISIBLE);
            iv_next_bao.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            if (hasAudioCurrent) layout_audio.setVisibility(View.VISIBLE);
            // Null sizes are checked before Integer.valueOf, so null values hide the button
            // without throwing.
            if (curBean.getImg_height() == null || curBean.getImg_width() == null
                    || Integer.valueOf(curBean.getImg_height()) > Integer.valueOf(curBean.getImg_width())) {
                iv_go_landscape.setVisibility(View.GONE);
            } else {
                iv_go_landscape.setVisibility(View.VISIBLE);
            }
            if (!iv_load_gq_sta) iv_load_gq.setVisibility(View.VISIBLE);
            layout_painting_list.setVisibility(View.GONE);
            layout_hide_painting_list.setVisibility(View.GONE);
        } else {
            rl_header.setVisibility(View.GONE);
            iv_prev_bao.setVisibility(View.GONE);
            iv_next_bao.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            layout_audio.setVisibility(View.GONE);
            iv_go_landscape.setVisibility(View.GONE);
            iv_load_gq.setVisibility(View.GONE);
            if (painting_list != null && painting_list.size() > 0)
                layout_painting_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives every strip item space on the left and bottom, and only the last item space on the
     * right, so the row ends with a margin.
     */
    public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
        private int space;
        List list;

        public SpaceItemDecoration2(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (painting_list != null) {
                if (parent.getChildPosition(view) == (painting_list.size() - 1)) {
                    outRect.right = space;
                }
            }

        }
    }

    public void exit() {
        // Finishes every activity in BaseApplication.activityList, then ends the process with
        // System.exit(0), so nothing after this call runs.
        for (Activity a : BaseApplication.activityList) {
            a.finish();
        }
        System.exit(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts only the back key, and only for APP_VEST 3 or 4 when activity_status is not
        // the string 1. If AppUtil.canExit returns true the key goes on to normal handling and
        // onBackPressed; otherwise exit() ends the app and the key is consumed. All other keys and
        // cases take the default path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((BaseApplication.APP_VEST == 3)) {
                if (!MyApplication.activity_status.equals("1")) {
                    if (AppUtil.canExit(this)) {
                        //调用onBackPressed方法
                        return super.dispatchKeyEvent(event);
                    } else {
                        exit();
                        return true;
                    }
                }
            } else if (BaseApplication.APP_VEST == 4) {
                if (!MyApplication.activity_status.equals("1")) {
                    if (AppUtil.canExit(this)) {
                        //调用onBackPressed方法
                        return super.dispatchKeyEvent(event);
                    } else {
                        exit();
                        return true;
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

}
