/*
 * Keeps at most one loading dialog in a static field: showDialog closes whatever is open and then
 * shows a new transparent-backed dialog with a spinner and a label on the given activity, while
 * dissmissDialog closes and forgets it.
 */
package com.jalvino.thailandtong.view.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Single loading dialog of the painting gallery, shown while an image or its tiles load. */
public class BaoLoadingDialog {
    private static Dialog dialog;

    public static void showDialog(Activity activity) {
        // An absent or finishing activity gets no dialog, so nothing is added to a window that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dissmissDialog();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        content.addView(textView);
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // Back can close it, which leaves the static field set until the next dissmissDialog or
        // showDialog.
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void dissmissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
