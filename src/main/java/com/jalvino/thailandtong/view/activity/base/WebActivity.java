/*
 * Shows a title and a WebView that loads the url extra with JavaScript turned on. For shareType 10
 * it also shows a share button. That button fetches the member's share data through ShareManager
 * and opens a ShareDialog of type SHARE_INVITE_FRIEND. The static isPayFromWeb flag is set to
 * false when this screen is destroyed.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.umeng.MemberShareBean;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.bratetra.basecomponet.umeng.ShareManager;
import com.bratetra.basecomponet.umeng.ShareUtil;
import com.jalvino.thailandtong.R;

/**
 * 网页：标题加 WebView；shareType 10（红包页）多一个"分享领红包"；isPayFromWeb 为 true 时支付成功后不再跳订单中心。
 */
public class WebActivity extends BaseActivity {

    /**
     * The field is static, so one value is shared by every instance and by any code that reads it;
     * onDestroy puts it back to false.
     */
    public static boolean isPayFromWeb = false;

    public static void open(Activity activity, String title, String url) {
        // Share type 0 never shows the share button.
        open(activity, title, url, 0);
    }

    public static void open(Activity activity, String title, String url, int shareType) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("shareType", shareType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing url leaves the WebView blank and does not throw.
        if (url != null) {
            webView.loadUrl(url);
        }
        // Only type 10 makes tv_share visible and gives it a click listener.
        if (getIntent().getIntExtra("shareType", 0) == 10) {
            View share = findViewById(R.id.tv_share);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(v -> invite());
        }
    }

    /** Share type 10 (ShareDialog.SHARE_INVITE_FRIEND): the member's invite goes out, and a successful share gives the bonus. */
    private void invite() {
        // This is final because the callback passes this same manager on to ShareUtil before the
        // dialog opens.
        final ShareManager manager = new ShareManager(this);
        manager.setMemberShareInterface(new ShareManager.MemberShareInterface() {
            @Override
            public void onGetSuccess(MemberShareBean bean) {
                // Code "1" means success; anything else shows the server's message and opens no
                // dialog.
                if (!"1".equals(bean.getErrorCode())) {
                    ToastUtil.showLongToast(WebActivity.this, bean.getErrorMsg());
                    return;
                }
                new ShareUtil().setShareManager(manager);
                // The invite text from the response is the dialog's title, and the three other
                // text fields are empty strings.
                ShareDialog dialog = new ShareDialog(WebActivity.this, ShareDialog.SHARE_INVITE_FRIEND, bean.getResult().getInfo(), "", "", "");
                dialog.setShareInfoAll(bean.getResult().getShare_info());
                dialog.show();
            }
        });
        // The fetch runs after the listener is set, so the response reaches onGetSuccess.
        manager.getMemberShare();
    }

    @Override
    protected void onDestroy() {
        // The flag is reset before super.onDestroy, so it never stays true after the page closes.
        isPayFromWeb = false;
        super.onDestroy();
    }
}
