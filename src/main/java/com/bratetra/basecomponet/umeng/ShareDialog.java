/*
 * Bottom-anchored, full-width share dialog with targets for WeChat friend, WeChat moments, Weibo
 * and QQ, plus a collect button and other rows whose visibility depends on showType. The
 * constructors only store content; the first show() runs onCreate, which inflates the layout,
 * sizes the window, finds the views, builds a CollectView from collectType and scenicId, and wires
 * the click listeners. show() then hides sections according to showType. Each share click
 * dismisses the dialog and checks that the target app is installed, showing a toast if it is not.
 * It then shares either the per-channel entry from ShareInfoAll, when one was set, or the title,
 * link, description and picture given to the constructor. setCollectType and setScenicId take
 * effect only if called before the first show.
 */
package com.bratetra.basecomponet.umeng;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.collect.CollectView;
import com.bratetra.basecomponet.common.utils.CheckAppUtil;
import com.bratetra.basecomponet.common.utils.ScreenUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.user.model.ShareBean;

public class ShareDialog extends Dialog {
    private Activity activity;
    private String title;
    private String picUrl;
    private String linkUrl;
    private String desc;
    /**
     * Chooses which sections show() hides, using the constants below; initView also maps the value
     * 15 to collectType 15. Any value not listed in show()'s switch leaves every section visible.
     */
    private int showType;
    private View shareToWeiXin, shareToCircleFriend, shareToSina, shareToQQ;
    private LinearLayout ll_share_dialog_cancel;
    //从具体的某一项点击分享
    public static final int JUST_SHARE = 301;
    //从具体的某一项点击收藏
    public static final int JUST_COLLECT = 303;
    //默认全部显示
    public static final int ALL = 300;
    //景点详情和点赞
    public static final int SHARE_COLLECT = 302;
    // 景点详情、点赞并隐藏报错
    public static final int SHARE_COLLECT_SPOT_DETAIL = 305;
    //分享课程特定的（只有微信显示分享）
    public static final int SHARE_COURSE = 304;
    private LinearLayout mShareLl;
    private LinearLayout ll_other;
    private ImageView iv_collect;
    private TextView shareTv;
    /**
     * collectType and scenicId are read once, in initView, to build collectView, so changes made
     * after the dialog is first created never reach it.
     */
    private int collectType;
    private int scenicId;
    private CollectView collectView;
    private LinearLayout ll_report_error;
    /**
     * When non-null, the share handlers use its per-channel entries instead of
     * title/linkUrl/desc/picUrl. It is read at click time, so it may be set after show().
     */
    private ShareInfoAll shareInfoAll;
    //广告分享
    public static final int ZDY_SHARE = 306;
    /**
     * Set only by the second constructor; show() reads its channel list for ZDY_SHARE.
     */
    private ShareBean mShareBean;
    //分享获取红包
    public static final int SHARE_INVITE_FRIEND = 310;


    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public void setShareInfoAll(ShareInfoAll shareInfoAll) {
        this.shareInfoAll = shareInfoAll;
    }

    //默认全部显示
    public ShareDialog(Activity activity, int showType, String title, String picUrl, String linkUrl, String desc){
        super(activity, R.style.shareDialog);
        this.activity = activity;
        this.title = title;
        this.picUrl = picUrl;
        this.linkUrl = linkUrl;
        // A null or empty desc falls back to the title. For example, title "Lake" with desc ""
        // shares "Lake" as both title and description.
        if (desc==null||desc.equals(""))
            this.desc = this.title;
        else
            this.desc = desc;
        this.showType = showType;
        XLog.i("ycc", "gaoashoa=="+title+"###"+linkUrl+"##"+showType);
    }

    //广告只分享
    public ShareDialog(Activity activity, int showType, String title, String picUrl, String linkUrl, String desc, ShareBean mShareBean){
        super(activity, R.style.shareDialog);
        this.activity = activity;
        this.title = title;
        this.picUrl = picUrl;
        this.linkUrl = linkUrl;
        if (desc==null||desc.equals(""))
            this.desc = this.title;
        else
            this.desc = desc;
        this.showType = showType;
        // Same fallback as the first constructor; it additionally keeps the ShareBean that the
        // ZDY_SHARE branch of show() depends on.
        this.mShareBean=mShareBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views once it is
        // inflated. setClickListen must follow initView, because it attaches listeners to the view
        // fields initView fills.
        setContentView(R.layout.dialog_share);
        //获取屏幕参数
        DisplayMetrics dm = ScreenUtil.getDisplayMetrics(activity);
        initView(dm);
        setClickListen();
    }

    private void setClickListen()
    {
        //微信好友分享
        shareToWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the share call, so it is gone whether the share starts
                // or the not-installed toast appears.
                dismiss();
                if (CheckAppUtil.isWxInstall(activity)){
                    // Three-way choice: a ShareInfoAll whose wechat entry has audio shares with
                    // kind "audio"; any other ShareInfoAll uses "album". Without ShareInfoAll, the
                    // call passes an empty kind and the constructor's title, linkUrl, desc and
                    // picUrl, in that argument order.
                    if (shareInfoAll!=null&&shareInfoAll.getWechat().getAudio()!=null){
                        ShareUtil.shareUrl(activity, "audio", ShareUtil.WEIXIN,  shareInfoAll.getWechat().getTitle(),shareInfoAll.getWechat().getUrl(),shareInfoAll.getWechat().getDesc(),shareInfoAll.getWechat().getIcon());
                    }else if (shareInfoAll!=null){
                        ShareUtil.shareUrl(activity, "album", ShareUtil.WEIXIN,  shareInfoAll.getWechat().getTitle(),shareInfoAll.getWechat().getUrl(),shareInfoAll.getWechat().getDesc(),shareInfoAll.getWechat().getIcon());

                    }else {
                        ShareUtil.shareUrl(activity, "",ShareUtil.WEIXIN, title, linkUrl, desc, picUrl);

                    }

                }else {
                    ToastUtil.showLongToast(activity, "尚未安装微信，请安装微信后再试");
                }
            }
        });
        //微信朋友圈分享
        shareToCircleFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToCircleFriend();
            }
        });
        //微博分享
        shareToSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (CheckAppUtil.isWeiboInstall(activity)){
                    // Both ShareInfoAll branches make the same image share from the weibo entry,
                    // passing an empty string where the fallback passes linkUrl.
                    if (shareInfoAll!=null&&shareInfoAll.getWeibo().getAudio()!=null){
                        ShareUtil.shareImage(activity, ShareUtil.SINA, shareInfoAll.getWeibo().getTitle(), "" , shareInfoAll.getWeibo().getIcon(),shareInfoAll.getWeibo().getDesc());
                    }else if (shareInfoAll!=null){
                        ShareUtil.shareImage(activity, ShareUtil.SINA, shareInfoAll.getWeibo().getTitle(), "" , shareInfoAll.getWeibo().getIcon(),shareInfoAll.getWeibo().getDesc());

                    }else {
                        XLog.i("ycc", "Gaojwla"+picUrl);

                        // Fallback path: a non-empty picUrl makes an image share; a null or empty
                        // picUrl falls back to a URL share with the same fields.
                        if (picUrl!=null&&!picUrl.equals("")){
                            ShareUtil.shareImage(activity, ShareUtil.SINA, title, linkUrl , picUrl, desc);

                        }else {
                            ShareUtil.shareUrl(activity, "",ShareUtil.SINA, title, linkUrl, desc, picUrl);
                        }
                    }
                }else{
                    ToastUtil.showLongToast(activity, "尚未安装微博，请安装微博后再试");
                }
            }
        });
        //QQ好友分享
        shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (CheckAppUtil.isQQInstall(activity)){
                    // Same three-way choice as the WeChat handler, using the qq entry and the QQ
                    // platform.
                    if (shareInfoAll!=null&&shareInfoAll.getQq().getAudio()!=null){
                        ShareUtil.shareUrl(activity, "audio", ShareUtil.QQ, shareInfoAll.getQq().getTitle(), shareInfoAll.getQq().getUrl(), shareInfoAll.getQq().getDesc(), shareInfoAll.getQq().getIcon());

                    }else if (shareInfoAll!=null){
                        ShareUtil.shareUrl(activity, "album", ShareUtil.QQ, shareInfoAll.getQq().getTitle(), shareInfoAll.getQq().getUrl(), shareInfoAll.getQq().getDesc(), shareInfoAll.getQq().getIcon());

                    }else {
                        ShareUtil.shareUrl(activity, "", ShareUtil.QQ, title, linkUrl, desc, picUrl);
                    }
                }else{
                    ToastUtil.showLongToast(activity, "尚未安装QQ，请安装QQ后再试");
                }
            }
        });
    }

    /** * 根据传入的宽高进行对话框的初始化* * @param dm */
    private void initView(DisplayMetrics dm) {
        // 设置对话框的边界区域
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zero decor padding, screen-width layout params, bottom gravity and a transparent
        // background together make the layout span the full width at the bottom edge, with no
        // window frame showing.
        decorView.setPadding(0, 0, 0, 0);
        // 设置对话框的位置
        window.setGravity(Gravity.BOTTOM);
        // 设置对话框的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        shareToWeiXin = findViewById(R.id.ll_share_to_weixin);
        shareToCircleFriend = findViewById(R.id.ll_share_to_friend_circle);
        shareToSina = findViewById(R.id.ll_share_to_sina);
        shareToQQ = findViewById(R.id.ll_share_to_qq);
        // When APP_VEST is 6 the QQ target is hidden here, and the ZDY_SHARE branch of show()
        // keeps it hidden too.
        if (BaseApplication.APP_VEST==6){
            shareToQQ.setVisibility(View.GONE);
        }

        ll_share_dialog_cancel = (LinearLayout) findViewById(R.id.ll_share_dialog_cancel);

        ll_share_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mShareLl = (LinearLayout) findViewById(R.id.ll_share);
        shareTv = (TextView) findViewById(R.id.tv_share);
        ll_other = (LinearLayout) findViewById(R.id.ll_other);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        // showType 15 overrides whatever collectType was set before creation.
        if (showType == 15) {
            collectType = 15;
        }
        // CollectView receives scenicId and collectType as they are at this moment. The collect
        // button then delegates every tap to it.
        collectView = new CollectView(activity, scenicId, collectType, iv_collect);

        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectView.collect();
            }
        });

        ll_report_error = findViewById(R.id.ll_report_error);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first call it runs onCreate, which assigns the view
        // fields the switch below uses. Reversing the order would leave those fields null on the
        // first show.
        super.show();
        switch (showType){
            //只有分享
            case JUST_SHARE:
                ll_other.setVisibility(View.GONE);
                break;
            case SHARE_COLLECT_SPOT_DETAIL:
                // INVISIBLE hides the report-error row but keeps its space in the layout, unlike
                // the GONE used elsewhere.
                ll_report_error.setVisibility(View.INVISIBLE);
                break;
            case SHARE_COLLECT:
                break;
            //只有收藏
            case JUST_COLLECT:
                mShareLl.setVisibility(View.GONE);
                shareTv.setVisibility(View.GONE);
                break;
            // This case and SHARE_COURSE do the same thing: only the two WeChat targets remain,
            // and a non-empty title replaces the share caption text.
            case SHARE_INVITE_FRIEND:
                //分享
                ll_other.setVisibility(View.GONE);
                shareToSina.setVisibility(View.GONE);
                shareToQQ.setVisibility(View.GONE);
                //微信好友
                if (title!=null&&!title.equals(""))
                    shareTv.setText(title);
                break;
            case ALL:
                break;
            case SHARE_COURSE:
                //分享
                ll_other.setVisibility(View.GONE);
                shareToSina.setVisibility(View.GONE);
                shareToQQ.setVisibility(View.GONE);
                //微信好友
                if (title!=null&&!title.equals(""))
                    shareTv.setText(title);
                break;
            case ZDY_SHARE:
                // ZDY_SHARE hides every target, then re-shows each one whose name appears in the
                // text of mShareBean's channel list. An empty list leaves all targets hidden.
                ll_other.setVisibility(View.GONE);
                shareToWeiXin.setVisibility(View.GONE);
                shareToCircleFriend.setVisibility(View.GONE);
                shareToSina.setVisibility(View.GONE);
                shareToQQ.setVisibility(View.GONE);
                Log.e("lu","");
                if (mShareBean.getChannel().size()>0){
                    String jsonStr=mShareBean.getChannel().toString();
                    // Matching is by substring of the list's toString. For example, a list
                    // printing as "[wechat_moments]" shows both WeChat friend (it contains
                    // "wechat") and moments.
                    if (jsonStr.contains("miniprogram")||jsonStr.contains("wechat")){
                        //微信好友
                        shareToWeiXin.setVisibility(View.VISIBLE);
                    }
                    if (jsonStr.contains("weibo")){
                        //微博
                    }
                    // A "qq" channel still cannot show QQ when APP_VEST is 6, matching initView.
                    if (jsonStr.contains("qq")){
                        //qq
                        if (BaseApplication.APP_VEST==6){
                            shareToQQ.setVisibility(View.GONE);
                        }else {
                            shareToQQ.setVisibility(View.VISIBLE);
                        }
                    }
                    // The Sina target is re-shown here; the earlier "weibo" check has an empty
                    // body.
                    if (jsonStr.contains("weibo")){
                        //微博
                        shareToSina.setVisibility(View.VISIBLE);
                    }
                    if (jsonStr.contains("wechat_moments")){
                        shareToCircleFriend.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
    /**
     * 分享到朋友圈
     */
    public void shareToCircleFriend() {
        // Public so that callers can start a moments share directly. It follows the WeChat friend
        // flow, but with the wechat_moments entry and the WEIXIN_CIRCLE platform.
        dismiss();
        if (CheckAppUtil.isWxInstall(activity)) {
            if (shareInfoAll!=null&&shareInfoAll.getWechat_moments().getAudio()!=null){
                ShareUtil.shareUrl(activity, "audio", ShareUtil.WEIXIN_CIRCLE, shareInfoAll.getWechat_moments().getTitle(), shareInfoAll.getWechat_moments().getUrl(), shareInfoAll.getWechat_moments().getDesc(), shareInfoAll.getWechat_moments().getIcon());
            }else if (shareInfoAll!=null){
                ShareUtil.shareUrl(activity, "album", ShareUtil.WEIXIN_CIRCLE, shareInfoAll.getWechat_moments().getTitle(), shareInfoAll.getWechat_moments().getUrl(), shareInfoAll.getWechat_moments().getDesc(), shareInfoAll.getWechat_moments().getIcon());
            }else {
                ShareUtil.shareUrl(activity, "",ShareUtil.WEIXIN_CIRCLE, title, linkUrl, desc, picUrl);
            }
        } else {
            ToastUtil.showLongToast(activity, "尚未安装微信，请安装微信后再试");
        }
    }

}
