/*
 * Creates a small single-line tag label and appends it to the given parent view. The label uses a
 * fixed text color and background image from resources. Its left margin is 3 dp doubled, and it
 * has no other margins.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.utils.view.DisplayUtil;

public class TagUtil {

    /**
     * 创建标签TextView并添加到父控件
     *
     * @param tag 标签内容
     * @param viewGroup 添加使用的父控件
     * */
    public static void setTextView(Activity context, String tag, ViewGroup viewGroup) {
        // dip2px turns 3 dp into pixels for this screen; doubling it below gives the gap to the
        // left of each tag.
        int margin = DisplayUtil.dip2px(context, 3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin * 2, 0, 0, 0);
        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setText(tag);
        // With one argument setTextSize reads 9 as scaled pixels, so the label follows the user's
        // font-size setting.
        textView.setTextSize(9);
        textView.setSingleLine(true);
        textView.setTextColor(context.getResources().getColor(R.color.text_color_4f));
        textView.setBackgroundResource(R.mipmap.bg_guider_tag);
        viewGroup.addView(textView);
    }
}
