/*
 * Builds one list row for a scenic spot from the item_recommend layout and binds an
 * ActivateScenicBean to it. setData fills in the picture, name, area, price, tags and counts, and
 * stores the bean as a tag on the picture and play button. The click handlers on those views read
 * the tag back to open the spot page, record it in the recent-clicks list or start its intro
 * audio. The add-to-cart click reads the bean kept by setData, so setData must run before it. Only
 * the (Activity, boolean) constructor subscribes to the host activity's event bus, so that the
 * play button follows the shared AudioService player.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.AudioBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.CateBean;
import com.jalvino.thailandtong.presenter.audio.AudioPlayManager;
import com.jalvino.thailandtong.presenter.audio.AudioUtil;
import com.jalvino.thailandtong.presenter.user.CartListener;
import com.jalvino.thailandtong.presenter.user.CartManager;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.discover.WherePlayActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.bratetra.basecomponet.audioPlayer.AudioPlayButton;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.ExplainAudioBean;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.presenter.EventManager;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import java.util.ArrayList;
import java.util.List;

public class ScenicItemLinearLayout extends LinearLayout implements View.OnClickListener{
    public LinearLayout llwrap;
    public ImageView addCartIv;
    public TextView statusTv;
    private CartManager cartManager;
    LinearLayout pay_num_layout;
    private Activity activity;
    MyDataManager myDataManager;
    private LinearLayout tagLl;
    private TextView tv_scenic_mark;
    private TextView tv_play_num;
    private ImageView ivScenicPic;
    RelativeLayout layout_status;
    private TextView tvScenicName;
    private TextView tv_scenic_address;
    private AudioPlayButton audioPlayButton;
    UserOperationListener listener;
    /**
     * The bean from the last setData call, read by the add-to-cart click and by the audio event
     * handler.
     */
    private ActivateScenicBean briefScenicBean;
    private TextView tv_listen_count;
    LinearLayout recommend_header_view;
    private boolean isRecommend;
    boolean fromMuseum = false;

    public boolean isFromMuseum() {
        return fromMuseum;
    }

    public void setFromMuseum(boolean fromMuseum) {
        this.fromMuseum = fromMuseum;
    }

    public void showMuseumRecommedHeader(){
        recommend_header_view.setVisibility(View.VISIBLE);
    }

    public void hideMuseumRecommedHeader(){
        recommend_header_view.setVisibility(View.GONE);
    }

    private LinearLayout ll_scenic_youwant_togo;

    public void showWheretogo(){
        ll_scenic_youwant_togo.setVisibility(View.VISIBLE);
    }
    public void hideWheretogo(){
        ll_scenic_youwant_togo.setVisibility(View.GONE);
    }



    /**
     * Set through setListener before setData. setData then replaces the picture's default click,
     * so the spot page is not opened and no history is recorded.
     */
    public interface UserOperationListener {
        void onUserClick();
    }

    /**
     * Expects activity and myDataManager to be set already, so every constructor assigns them
     * before calling this. The cart callback shows a toast and refreshes the mine count only when
     * the response carries a result.
     */
    private void initView() {
        cartManager = new CartManager(activity, new CartListener() {
            @Override
            public void onAddSuccess(AddCartResponse addCartResponse) {
                if (addCartResponse.getResult() != null) {
                    ToastUtil.showLongToast(activity,R.string.add_cart_success);
                    EventManager.updateMineNum();
                }

            }
        });
        // Inflates with attachToRoot true, so every findViewById below searches this row's own
        // children.
        LayoutInflater.from(activity).inflate(R.layout.item_recommend, this, true);
        setBackgroundResource(R.color.white);

        tv_listen_count = (TextView) findViewById(R.id.tv_listen_count);
        recommend_header_view = (LinearLayout) findViewById(R.id.recommend_header_view);
        llwrap =  (LinearLayout) findViewById(R.id.llwrap);
        audioPlayButton = (AudioPlayButton) findViewById(R.id.player_item);
        // The button starts in its idle state; setData resets it again for each bound item.
        audioPlayButton.initPlaying(1, "");
        audioPlayButton.setOnClickListener(this);
        ivScenicPic = (ImageView) findViewById(R.id.iv_scenic);
        tvScenicName = (TextView) findViewById(R.id.tv_scenic_name);
        tv_scenic_address = (TextView) findViewById(R.id.tv_scenic_address);
        tagLl = (LinearLayout) findViewById(R.id.ll_tag);
        tv_scenic_mark = (TextView) findViewById(R.id.tv_scenic_mark);
        tv_play_num = (TextView) findViewById(R.id.tv_play_num);
        addCartIv = (ImageView) findViewById(R.id.iv_add_cart);
        ll_scenic_youwant_togo = (LinearLayout) findViewById(R.id.ll_scenic_youwant_togo);
        ll_scenic_youwant_togo.setOnClickListener(this);
        statusTv  = (TextView) findViewById(R.id.tv_status);
        ivScenicPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set by setData, so a click before any setData finds null and does
                // nothing.
                ActivateScenicBean usersBean = (ActivateScenicBean) v.getTag();
                if (usersBean == null) {
                    return;
                }

                if (usersBean.getIs_museum_online()!= null && usersBean.getIs_museum_online().equals("1")) {
                    MuseumActivity.open(activity, usersBean.getId() + "");
                } else {
                    if(usersBean.getIs_simple_scenic() == 1){
                        ScenicIntroActivity.open(activity, usersBean.getId() + "");
                    }else {
                        ScenicIntroActivity.open(activity, usersBean.getId() + "");
                    }
                }

                // History is recorded after navigation starts, for both museum and non-museum
                // spots.
                recordHistory(usersBean);
            }
        });
        addCartIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user adds the bound spot by id with the access token; anyone else
                // gets a toast and the login screen.
                if (SmuserManager.isLogin()) {
                    String token = EncryptionManager.getAccessToken();
                    cartManager.addCart(token, (briefScenicBean.getId()) + "");
                } else {
                    ToastUtil.showLongToast(activity,R.string.please_login_first);
                    Intent intent2 = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent2);
                }
            }
        });
        pay_num_layout = (LinearLayout) findViewById(R.id.pay_num_layout);
        layout_status = (RelativeLayout) findViewById(R.id.layout_status);


    }

    /**
     * Scratch copy of the bean's categories, cleared on each setData so that tags from a
     * previously bound item are not repeated.
     */
    private List<CateBean> cates = new ArrayList<CateBean>();

    /**
     * Rebinds every field of the row, so the same view can be reused for another bean. An
     * intro_pic_id of null is passed to the image loader as an empty string.
     */
    public void setData(ActivateScenicBean usersBean) {
        this.briefScenicBean = usersBean;
        String intro_pic_id = "";
        if (usersBean.getIntro_pic_id() != null) {
            intro_pic_id = usersBean.getIntro_pic_id();
        }

        MainImageLoader.displayImageViewRound_dp3(activity, intro_pic_id, ivScenicPic,3);

        // By default the row shows the local name and the English name separated by a space.
        String name  = usersBean.getName() + " " + usersBean.getEn_name();
        if(usersBean.getName() != null) {
            int chhhLen = usersBean.getName().length();
            // The English name counts as half width. For example, a 10-character name with a
            // 20-character English name gives 10 + 10 = 20, which is at least 18, so the row is
            // shortened.
            float allLeng = ((chhhLen+(usersBean.getEn_name() == null ? 0 : usersBean.getEn_name().length())/2.0f));
            if(allLeng>=18){
                // Too long: keep the full name and truncate the English name
                name  = usersBean.getName() ;
                // Reaching this point means name + en/2 >= 18, so the English name has at least
                // (18 - name length) * 2 characters. The substring below therefore stays in range:
                // for the example above it keeps 16 characters and adds "...".
                if (chhhLen < 18) {
                    // No space is added after a name that ends with a full-width closing
                    // parenthesis.
                    if(!usersBean.getName().endsWith("）")){
                        name+=" ";
                    }
                    name+=usersBean.getEn_name().substring(0, (18 - chhhLen) * 2) + "...";
                }
            }
        }
        tvScenicName.setText(name);

        // The address joins the first two areas, or shows the only one. With none, the text is
        // left as it was.
        if (usersBean.getAreas() != null && usersBean.getAreas().size() > 0) {
            tv_scenic_address.setText(usersBean.getAreas().get(0).getName()+(usersBean.getAreas().size() > 1 ? "·"+usersBean.getAreas().get(1).getName() : ""));
        }

        // The add-cart icon is hidden on every path here. The price area shows only when the spot
        // is neither installed offline nor already paid for.
        boolean isDownload = FileUtil.checkFile(usersBean.getId());
        if(isDownload){//判断离线包是否已经安装
            addCartIv.setVisibility(View.GONE);
            pay_num_layout.setVisibility(View.GONE);
        }else {
            //判断是否已经购买
            if(myDataManager.hasPayScenic_cacheData(usersBean.getId()+"")){
                addCartIv.setVisibility(View.GONE);
                FileUtil.checkFile(usersBean.getId());
                pay_num_layout.setVisibility(View.GONE);
            }else {
                addCartIv.setVisibility(View.GONE);
                pay_num_layout.setVisibility(View.VISIBLE);
            }
        }
        // The price text overrides the visibility chosen above only when a price is present. A
        // price of exactly 0 forces the price area visible with the free label, even for installed
        // or paid spots. A price that is not a number makes Float.parseFloat throw out of setData.
        String scenicPrice = usersBean.getPrice();
        if (scenicPrice != null) {
            float scenicPriceFloat = Float.parseFloat(scenicPrice);
            tv_play_num.setText("¥ " + scenicPrice+"/份");
            if(scenicPriceFloat==0){
                addCartIv.setVisibility(View.GONE);
                tv_play_num.setText(" 免  费");
                pay_num_layout.setVisibility(View.VISIBLE);
            }
        }

        // Tags are rebuilt from scratch on each bind. At most one navigation tag comes first, then
        // one tag per non-null category, then an optional AI tag.
        tagLl.removeAllViews();
        if (usersBean.getIs_museum() != null && usersBean.getIs_museum().equals("1")) {
            //博物馆
        } else {
            // A museum ("1") gets no navigation tag. Otherwise map_type 1 or is_auto_nav 1 selects
            // the first label, and every other case selects the second.
            if (usersBean.getMap_type() == 1 || usersBean.getIs_auto_nav() == 1) {
                setTextView("自动导览", tagLl);
            } else   {
                setTextView("手动点读", tagLl);
            }
        }
        if (usersBean.getCate() != null && usersBean.getCate().size() > 0) {

            cates.clear();
            cates.addAll(usersBean.getCate());
            XLog.i("ycc","CCCBBNN==aa00");
            if (cates != null && cates.size() > 0) {
                for (CateBean cateBean : cates) {
                    if(cateBean!=null) {
                        XLog.i("ycc","CCCBBNN=="+cateBean.getName());
                        setTextView(cateBean.getName(), tagLl);
                    }
                }
            }
        }
        if("1".equals(usersBean.getIs_ai_available())){
            setTextView("AI导览", tagLl);
        }

        // The spot count is shown only when it is non-zero and the spot is not a simple scenic
        // spot.
        if (usersBean.getSpots_count() != 0) {
            if(usersBean.getIs_simple_scenic()==1){
                tv_scenic_mark.setVisibility(View.GONE);
            }else {
                tv_scenic_mark.setVisibility(VISIBLE);
                tv_scenic_mark.setText(usersBean.getSpots_count() + "个讲解点");
            }
        } else {
            tv_scenic_mark.setVisibility(View.GONE);
        }
        // These tags are what the click handlers and onClick read back as the bound bean.
        ivScenicPic.setTag(usersBean);
        audioPlayButton.setTag(usersBean);
        // Shows the play button as paused with position 0 of 1 until an audio event updates it.
        audioPlayButton.update(AudioEvent.PLAY_PAUSE, "", 0, 1);
        if (listener != null) {
            ivScenicPic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick();
                }
            });
        }
        // Exceptions from the listen-count getter are swallowed, and in that case the counter
        // keeps its previous visibility.
        try {
            if (usersBean.getListen_count() != 0) {
                tv_listen_count.setVisibility(View.VISIBLE);
                tv_listen_count.setText(usersBean.getListen_count() + "");
            } else {
                tv_listen_count.setVisibility(View.GONE);
            }
        }catch (Exception e){}

    }

    /**
     * Appends one small single-line label with a 3dp unit u: a 2u left margin, u side padding and
     * u/3 (integer) bottom padding. For example, at 2x density u is 6px, which gives a 12px
     * margin, 6px sides and a 2px bottom.
     */
    private void setTextView(String text, final ViewGroup viewGroup) {

        int padding = DisplayUtil.dip2px(activity, 3f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding * 2, 0, 0, 0);
        TextView textView = new TextView(activity);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setTextSize(9f);
        textView.setSingleLine(true);
        textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        textView.setBackgroundResource(R.drawable.bg_text_green2);
        textView.setPadding(padding, 0, padding, padding / 3);
        viewGroup.addView(textView);

    }
    /**
     * The host must be a BaseActivity, because the activity is cast to register the event-bus
     * listener.
     */
    public ScenicItemLinearLayout(Activity activity,boolean isRecommend) {
        super(activity);
        this.activity = activity;
        myDataManager= new MyDataManager(activity);
        ((BaseActivity) this.activity).addEventBusListener(new BaseActivity.EventBusListener() {
            @Override
            public void onEvent(Object eventBusData) {
                // Each event is treated as an AudioEvent. When the service player is on this spot,
                // with both its scenic id and spot id equal to the bean id, the button shows the
                // real state and progress; otherwise it is reset to paused at 0 of 1.
                AudioEvent audioEvent = (AudioEvent) eventBusData;
                if (audioPlayButton!=null){
                    if (AudioService.mMediaPlayer!=null&&AudioService.mMediaPlayer.getScenic_id()== briefScenicBean.getId()&&AudioService.mMediaPlayer.getSpot_id()== briefScenicBean.getId()){
                        audioPlayButton.update(audioEvent.getCode(), AudioService.mMediaPlayer.getImage_url(),
                                AudioService.mMediaPlayer.getCurrentPosition(),AudioService.mMediaPlayer.getDuration());
                    }else {
                        audioPlayButton.update(AudioEvent.PLAY_PAUSE, AudioService.mMediaPlayer != null ? AudioService.mMediaPlayer.getImage_url() : "",
                                0,1);
                    }
                }
            }
        });
        // isRecommend is stored here but not read anywhere in this class.
        this.isRecommend = isRecommend;

        initView();
    }

    /**
     * Neither Context constructor registers the audio listener, and both require the context to be
     * an Activity.
     */
    public ScenicItemLinearLayout(Context context) {
        super(context);
        this.activity = (Activity) context;
        myDataManager= new MyDataManager(activity);
        initView();
    }

    public ScenicItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        myDataManager= new MyDataManager(activity);
        initView();
    }

    @Override
    public void onClick(View v) {
        XLog.i("ycc","gaopp95pola==AAAGQTTTTTTTTTTTTTTTT");
        // The bean comes from the clicked view's tag, which setData puts only on the picture and
        // the play button.
        ActivateScenicBean usersBean = (ActivateScenicBean) v.getTag();
        switch (v.getId()) {
            case R.id.player_item:
                XLog.i("ycc","gaopp95pola==AAAGQ111");
                // The network is checked before anything else, so an offline click only shows a
                // toast.
                if (!NetUtils.isConnected()) {
                    ToastUtil.showLongToast(activity,R.string.network_unusable);
                    return;
                }
                XLog.i("ycc","gaopp95pola==AAAGQ222");
                if (usersBean.getAudios() != null && usersBean.getAudios().size() > 0) {
                    // AudioUtil chooses one audio from the bean's list. If that audio is missing
                    // or its URL is empty, nothing plays and no toast is shown.
                    AudioBean audioBean = AudioUtil.getAudioBean(usersBean.getAudios(), usersBean.getId());
                    if (audioBean != null && !TextUtils.isEmpty(audioBean.getAudio_url())) {
                        List<AudioBean> audioBeanList = new ArrayList<>();
                        audioBeanList.add(audioBean);
                        BroadCastPointBean broadCastPointBean = new BroadCastPointBean();
                        broadCastPointBean.setScenic_id(usersBean.getId());
                        broadCastPointBean.setAudios(audioBeanList);
                        // The spot id fills every id slot of the intro audio. This matches the
                        // scenic id equals spot id test that the event handler uses to recognise
                        // this row's audio.
                        ExplainAudioBean audio = new ExplainAudioBean(usersBean.getName() + "简介", usersBean.getIntro(),
                                usersBean.getIntro_pic_id(), audioBean.getAudio_url(),
                                usersBean.getId(), usersBean.getId(),
                                usersBean.getId(), 1);
                        audio.setParentId(usersBean.getId());
                        XLog.i("ycc","gaowoiteimaaaopuu=="+new Gson().toJson(audio));
                        // "toggle" lets a second tap on the same audio pause it instead of
                        // restarting it.
                        AudioPlayManager.playAudio(activity, audio, "toggle");
                    }
                }else {
                    // This toast shows only when the bean has no audio list at all.
                    ToastUtil.showLongToast(activity,"无语音文件可播放");
                }
                break;
            case R.id.ll_scenic_youwant_togo:
                Intent intent2 = new Intent(activity, WherePlayActivity.class);
                activity.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a most-recent-first list of clicked spots, at most 20, in SharedPreference under
     * "recent_click_scenic". An existing entry with the same id is removed first, so a spot
     * appears only once.
     */
    public void recordHistory(ActivateScenicBean usersBean) {
        List<ActivateScenicBean> scenicBeanList = (List<ActivateScenicBean>) SharedPreference.getObject(activity, "recent_click_scenic");
        if (scenicBeanList == null) {
            scenicBeanList = new ArrayList<>();
        }
        for(int i=0;i<scenicBeanList.size();i++){
            if(scenicBeanList.get(i).getId()==usersBean.getId()){
                scenicBeanList.remove(i);
                break;
            }
        }
        // The tail is dropped only at exactly 20 entries, after any duplicate has been removed.
        // For example, a full list of 20 without this id loses its oldest entry and stays at 20,
        // while a list already containing the id shrinks to 19 and then grows back to 20.
        if (scenicBeanList.size() == 20) {
            scenicBeanList.remove(scenicBeanList.get(scenicBeanList.size() - 1));
        }
        scenicBeanList.add(0,usersBean);
        try {
            // If saving fails, the stack trace is printed and the stored list stays as it was.
            SharedPreference.saveObject(activity, scenicBeanList, "recent_click_scenic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RelativeLayout getLayout_status() {
        return layout_status;
    }

    public void setLayout_status(RelativeLayout layout_status) {
        this.layout_status = layout_status;
    }

    public AudioPlayButton getAudioPlayButton() {
        return audioPlayButton;
    }

    public void setAudioPlayButton(AudioPlayButton audioPlayButton) {
        this.audioPlayButton = audioPlayButton;

    }

    public UserOperationListener getListener() {
        return listener;
    }

    public void setListener(UserOperationListener listener) {
        this.listener = listener;
    }

    public void hidePlayBtn(){
        audioPlayButton.setVisibility(View.GONE);
    }

}
