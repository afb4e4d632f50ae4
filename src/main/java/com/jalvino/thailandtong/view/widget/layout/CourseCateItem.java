/*
 * A centred, single-line TextView with 8dp padding, 13sp text and the text_bg background, styled
 * in code; setData shows the tag's name.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.TagsBean;

/** One course category tag in the category grid. */
public class CourseCateItem extends TextView {
    public CourseCateItem(Activity activity) {
        super(activity);
        int padding = DisplayUtil.dip2px(activity, 8);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(13);
        // Single-line mode keeps a long tag name from wrapping and stretching its grid cell.
        setSingleLine(true);
        setTextColor(activity.getResources().getColor(R.color.text_color));
        setBackgroundResource(R.drawable.text_bg);
    }

    /**
     * Only the tag name is shown; the position argument is accepted for the caller's binding
     * signature.
     */
    public void setData(TagsBean bean, int position) {
        setText(bean.getName());
    }
}
