/*
 * Reads an activation code, posts it to the server's code/activate endpoint and handles the reply.
 * onClick checks in order: a non-confirm button dismisses. An empty trimmed code or no network
 * shows a toast and keeps the dialog open. Otherwise activate runs. activate shows the shared
 * loading dialog before the async request, and both callbacks close it. On success the dialog
 * closes, posts OrderEvent and ClearMyDataEvent on the EventBus and refreshes the user's counters
 * through EventManager.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ActivateRequest;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.jalvino.thailandtong.presenter.user.EventManager;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Input of an activation code. The code is sent to the server; on success the bought content is
 * unlocked, so order lists and counters are told to reload.
 */
public class DialogInputActivecode extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private EditText et_code;

    public DialogInputActivecode(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_activecode);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        et_code = (EditText) findViewById(R.id.et_code);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_confirm) {
            dismiss();
            return;
        }
        String code = et_code.getText().toString().trim();
        if (code.length() == 0) {
            ToastUtil.showLongToast(activity, "请输入激活码");
            return;
        }
        // Checked before any loading dialog appears, so an offline tap leaves this dialog open
        // with the typed code intact.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        activate(code);
    }

    private void activate(String code) {
        LoadingDialog.DShow(activity);
        // Created as an anonymous subclass, so the class records BaseResponseBean as its generic
        // superclass argument, which survives erasure.
        JsonAbsRequest<BaseResponseBean> request = new JsonAbsRequest<BaseResponseBean>(
                APIURL.HOST + "code/activate", new ActivateRequest(code, "", "1", "")) {
        };
        request.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                LoadingDialog.DDismiss();
                // Success means errorCode is the string "1". Any other code, including null, shows
                // the server's errorMsg. A null body shows a generic failure text.
                if (data != null && "1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(activity, "激活成功");
                    dismiss();
                    // Posted only after a successful activation and after dismiss, so order lists
                    // and cached user data reload.
                    EventBus.getDefault().post(new OrderEvent(true));
                    EventBus.getDefault().post(new ClearMyDataEvent());
                    EventManager.updateMineNum();
                } else {
                    ToastUtil.showLongToast(activity, data == null ? "激活失败" : data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                // The loading dialog closes on both outcomes, but the activation dialog stays open
                // so the user can retry.
                LoadingDialog.DDismiss();
                ToastUtil.showLongToast(activity, "激活失败，请稍后重试");
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
