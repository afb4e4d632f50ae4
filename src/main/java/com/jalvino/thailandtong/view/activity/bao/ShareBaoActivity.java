/*
 * Builds a share card from the passed painting or treasure and shares it as a picture. onCreate
 * fills the card and the share text and wires four platform buttons. A tap checks that the
 * matching app is installed, draws the card into a PNG in the cache folder, and passes it with the
 * text to ShareUtil. A missing bean closes the screen at once.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.CheckAppUtil;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.ShareUtil;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享宝物/画作：画作、名称、作者与收藏处和介绍组成一张图，点一个平台把这张图连同名称分享出去（ShareUtil.shareImage）。
 */
public class ShareBaoActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Share text of the form name——author · museum, built in onCreate and read on each tap.
     */
    private String text;

    public static void open(Activity activity, BaoBean bean, String from) {
        Intent intent = new Intent(activity, ShareBaoActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_share_bao, "分享");
        BaoBean bean = (BaoBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        // From "painting" the Chinese name is used; any other source uses the title.
        String name = "painting".equals(getIntent().getStringExtra("from")) ? bean.getZh_name() : bean.getTitle();
        String from = bean.getAuthor() + " · " + bean.getMuseum();
        text = name + "——" + from;
        ImageLoader.getInstance().displayImage(bean.getMiddling_img(), (ImageView) findViewById(R.id.iv_painting));
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_from)).setText(from);
        ((TextView) findViewById(R.id.tv_intro)).setText(bean.getContent());
        // All four buttons share onClick, which tells the platform apart by view id.
        for (int id : new int[]{R.id.ll_share_to_weixin, R.id.ll_share_to_friend_circle, R.id.ll_share_to_sina, R.id.ll_share_to_qq}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        boolean weixin = id == R.id.ll_share_to_weixin || id == R.id.ll_share_to_friend_circle;
        // Both WeChat buttons check WeChat; sina checks Weibo; anything else falls through to the
        // QQ check.
        if (weixin ? !CheckAppUtil.isWxInstall(this) : id == R.id.ll_share_to_sina ? !CheckAppUtil.isWeiboInstall(this) : !CheckAppUtil.isQQInstall(this)) {
            // The same choice picks the app name for the message, e.g. the sina button names 微博.
            String app = weixin ? "微信" : id == R.id.ll_share_to_sina ? "微博" : "QQ";
            ToastUtil.showLongToast(this, "尚未安装" + app + "，请安装" + app + "后再试");
            return;
        }
        int platform = id == R.id.ll_share_to_weixin ? ShareUtil.WEIXIN : id == R.id.ll_share_to_friend_circle ? ShareUtil.WEIXIN_CIRCLE
                : id == R.id.ll_share_to_sina ? ShareUtil.SINA : ShareUtil.QQ;
        // Drawn at tap time, so the picture shows the card exactly as it is laid out then.
        File poster = poster();
        if (poster == null) {
            ToastUtil.showLongToast(this, "分享失败");
            return;
        }
        ShareUtil.shareImage(this, platform, text, poster.getPath());
    }

    /** The poster as it shows, saved as a picture to share. */
    private File poster() {
        View card = findViewById(R.id.ll_poster);
        // createBitmap rejects zero sizes, so a card not yet measured still yields a 1×1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // A single file name, overwritten on every share.
        File file = new File(getCacheDir(), "share_bao.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            // Any write failure gives null, which the caller turns into a failure toast.
            return null;
        } finally {
            // Runs after compress finishes, whether the file was returned or not.
            bitmap.recycle();
        }
    }
}
