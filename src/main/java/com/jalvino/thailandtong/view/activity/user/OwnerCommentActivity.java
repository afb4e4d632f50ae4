package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PostCommentBean;
import com.jalvino.thailandtong.presenter.user.OwnerCommentManager;

/**
 * 写点评：对 id/name 所指的对象发表点评；from 为点评方式（show 展览、Destination 目的地、其他为景区/博物馆）。
 */
public class OwnerCommentActivity extends BaseActivity {

    public static void open(Activity activity, String id, String name, String picurl, String from, String scenic_id) {
        Intent intent = new Intent(activity, OwnerCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        intent.putExtra("from", from);
        intent.putExtra("scenic_id", scenic_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_screen);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText("点评 " + intent.getStringExtra("name"));
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint("说说你的感受吧");
        final OwnerCommentManager manager = new OwnerCommentManager(this);
        manager.setOwnerComment(new OwnerCommentManager.OwnerComment() {
            @Override
            public void onSuccess(PostCommentBean postCommentBean) {
                if (postCommentBean != null && "1".equals(postCommentBean.getErrorCode())) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, "点评成功");
                    finish();
                } else if (postCommentBean != null) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, postCommentBean.getErrorMsg());
                }
            }

            @Override
            public void onError() {
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, "请输入点评内容");
                    return;
                }
                String from = intent.getStringExtra("from");
                manager.postComment(intent.getStringExtra("id"), intent.getStringExtra("name"), content, null,
                        from == null ? "" : from, intent.getStringExtra("scenic_id"));
            }
        });
    }
}
