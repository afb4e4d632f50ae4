/*
 * Shows a dialog with a transparent window background whose main image is loaded from the static
 * imgUrl, and handles taps on its three views. The static fields bean, imgUrl, open_url and
 * share_menu are shared by every instance and are read directly in onCreate and onClick, so they
 * must be set before the dialog is shown or its image tapped. Tapping the image either sends a
 * logged-out user to the login screen or builds a share URL from open_url and opens it in
 * WebActivity. The close view only dismisses, while the no-show view calls the registered Listener
 * first, so setListener must be called before that view can be tapped.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.common.bean.LocationParams;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

public class RedPacketDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Shared by every instance; only its message is read here, as the page title passed to
     * WebActivity.
     */
    public static RedPacketBean.Result bean=new RedPacketBean.Result();
    public static String imgUrl = "";
    /**
     * Base address of the page opened from the image; it is read on each tap and never changed in
     * this class.
     */
    public static String open_url;
    /**
     * Rebuilt from open_url on every image tap, so any value set from outside is overwritten.
     */
    public static String share_url;
    /**
     * Compared with "1" on each image tap to choose the share type, so it must be non-null by
     * then.
     */
    public static String share_menu;

    private ImageView iv_main;
    private ImageView iv_close;
    private TextView no_show;
    private Activity activity;
    /**
     * Caches in memory and on disk and leaves the image unscaled, so reopening the dialog with the
     * same imgUrl can reuse the cached bitmap.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.NONE)
            .build();
    private SmuserManager smuserManager;

    public RedPacketDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        smuserManager = new SmuserManager(activity);
    }

    private Listener listener;

    /**
     * Callback for the no-show view; it runs just before the dialog dismisses itself.
     */
    public interface Listener {
        void onNoshow();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        // Clears the window's default background so that only the layout's own content is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        iv_main = (ImageView) findViewById(R.id.iv_main);
        iv_main.setOnClickListener(this);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        no_show = (TextView) findViewById(R.id.no_show);
        no_show.setOnClickListener(this);

        // Loads asynchronously with the cache options above, so imgUrl must hold its value before
        // the dialog is first shown.
        ImageLoader.getInstance().displayImage(imgUrl, iv_main, options);
    }

    /**
     * 点击事件
     *
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main:

                // Login is checked first; a logged-out user gets a toast and the login screen, and
                // the dialog stays open.
                if (!SmuserManager.isLogin()) {
                    ToastUtil.showLongToast(activity, R.string.please_login_first);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                share_url=open_url;
                // Picks the separator so the uid joins any existing query string: "a?x=1" becomes
                // "a?x=1&share_uid=", while "a" becomes "a?share_uid=".
                if (share_url.contains("?")) {
                    share_url=share_url+"&share_uid=";
                }else {
                    share_url=share_url+"?share_uid=";
                }
                // Appends the logged-in user's uid, then the cpl parameter built from
                // LocationParams.toString().
                share_url=share_url+SharedPreference.getUserInfo().getUid()+"&cpl="+new LocationParams().toString();
                Log.e("lu","share_url==="+share_url);
                // The share type stays 0 unless share_menu is exactly "1", in which case 10 is
                // passed to WebActivity.
                int shareType=0;
                if(share_menu.equals("1")){
                    shareType= 10;
                }

                WebActivity.open(activity, bean.getMsg(), share_url,shareType);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // The listener runs before dismiss(), so it sees the dialog while it is still showing.
            case R.id.no_show:
                listener.onNoshow();
                dismiss();
                break;
        }
    }


    /**
     * Receives LoginEvent on the main thread when registered with an event bus; it only writes a
     * log line.
     */
    public void onEventMainThread(LoginEvent event) {
        Log.e("qwe","xxxxxxxxxxxxxxxxxxxxxxxxxxx");

    }
}
