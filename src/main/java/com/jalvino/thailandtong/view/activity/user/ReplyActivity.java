/*
 * Posts a reply through FmManager.addComment, using the target ids from the launching Intent and
 * the trimmed text. It returns RESULT_OK only when the server answers with error code "1". Any
 * other answer shows the server's message and keeps the screen open.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bratetra.basecomponet.common.bean.response.CommentResponse;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.fmmodule.presenter.FmManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 回复点评：向 obj_id 下的 reply_comment_id 发表回复，成功后以 RESULT_OK 返回，点评页据此刷新。
 */
public class ReplyActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_edit_screen, "回复");
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        // The hint names the person being replied to, taken from the nickname extra.
        etContent.setHint("回复" + getIntent().getStringExtra("nickname") + ":");
        final FmManager fmManager = new FmManager(this);
        fmManager.setiFmAudioComment(new FmManager.IFmAudioComment() {
            @Override
            public void onSuccess(CommentResponse response) {
                // A null response is ignored and the screen stays open.
                if (response != null && "1".equals(response.getErrorCode())) {
                    // RESULT_OK is how a caller that started this screen for a result learns that
                    // a reply was added.
                    setResult(RESULT_OK);
                    finish();
                } else if (response != null) {
                    ToastUtil.showLongToast(ReplyActivity.this, response.getErrorMsg());
                }
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.showLongToast(ReplyActivity.this, "请输入回复内容");
                    return;
                }
                // obj_type_id arrives as a string. A missing or non-numeric value makes
                // Integer.parseInt throw and leaves 0, so "3" becomes 3 but "" becomes 0.
                int objTypeId = 0;
                try {
                    objTypeId = Integer.parseInt(getIntent().getStringExtra("obj_type_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fmManager.addComment(getIntent().getStringExtra("obj_id"), content,
                        getIntent().getStringExtra("reply_comment_id"), objTypeId);
            }
        });
    }
}
