/*
 * Reads, watches and empties the system clipboard through the application-wide context.
 * Constructing an instance registers a listener that copies the first clip item's text into the
 * shared static msg each time the primary clip changes. As a result, msg holds the latest copied
 * text for as long as that listener stays registered. paste and clear need no instance and ask for
 * the clipboard service again on each call.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.jalvino.thailandtong.MyApplication;

public class ClipboardUtil {

    /**
     * Kept as a field so the listener can read the clip that triggered it.
     */
    private ClipboardManager clipboardManager;
    public ClipboardUtil() {
        clipboardManager =
                (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                try {
                    // Only text items update msg, so a clip whose first item has no text leaves
                    // the previous value in place. Any failure while reading, such as an absent
                    // clip, is printed and ignored.
                    if (clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
                        msg = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                        msg = msg == null ? "" : msg;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Static, so every instance and every registered listener writes the same value; it starts
     * empty.
     */
    public static String msg = "";

    public static String lastmsg = "";

    public static String paste(){
        ClipboardManager cmb = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // Text is returned only when a clip exists and has at least one item. Otherwise, or
            // when the first item has no text or empty text, the method falls through and returns
            // "".
            if(cmb.hasPrimaryClip()&&(cmb.getPrimaryClip().getItemCount()>0)){
                CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
                String string = text == null ? "" : text.toString();
                if(!TextUtils.isEmpty(string)){
                    return string;
                }
            }
        }
        return "";
    }
    public static void clear() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                //清空剪切板目前只有给剪切板设置一个空的剪切数据
                ClipData clip = clipboard.getPrimaryClip();
                // The current clip is set again and then replaced with an empty plain-text clip,
                // which is how the clipboard is emptied here; failures are printed and ignored.
                clipboard.setPrimaryClip(clip);
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
