/*
 * Shows a full-width, focusable popup with an EditText and a send label at the bottom of the
 * parent's window. Tapping send trims the text and, when something remains, passes it to
 * IListener.onClick. The popup stays up after sending, so closing it is the caller's job. Every
 * dismissal, by outside touch or otherwise, reaches IListener.onDismiss.
 */
package com.jalvino.thailandtong.view.widget.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/** Input bar that pops up at the bottom of a screen to type a reply and send it. */
public class EditTextPopupWindow extends PopupWindow {
    private Activity activity;
    private View parent;
    private EditText et_content;
    private IListener listener;

    public interface IListener {
        void onClick(String content);

        void onDismiss();
    }

    public EditTextPopupWindow(Activity activity, View parent, final IListener listener, String hint) {
        // The true makes the popup focusable, so the EditText can take keyboard input.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_edit_text, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.parent = parent;
        this.listener = listener;
        View view = getContentView();
        et_content = (EditText) view.findViewById(R.id.et_content);
        et_content.setHint(hint);
        TextView tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (content.length() == 0) {
                    ToastUtil.showLongToast(EditTextPopupWindow.this.activity, "请输入内容");
                    return;
                }
                if (listener != null) {
                    listener.onClick(content);
                }
            }
        });
        // A PopupWindow needs a background for outside touches to dismiss it on older Android
        // releases; this one is transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Resizes the window for the soft keyboard so the input bar stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void show() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Focus is requested after showing, once the EditText is attached to the popup window.
        et_content.requestFocus();
    }
}
