/*
 * A TextView styled in code rather than inflated: padding of 12dp converted to pixels, vertically
 * centred 14sp text in text_color, with setData showing the bean's city name.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.CitySimpleBean;

/** One city name in a city list. */
public class CityNameItem extends TextView {
    public CityNameItem(Activity activity) {
        super(activity);
        // dip2px converts 12dp to pixels for the current screen density, so the padding keeps its
        // physical size.
        int padding = DisplayUtil.dip2px(activity, 12);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(14);
        setTextColor(activity.getResources().getColor(R.color.text_color));
    }

    public void setData(CitySimpleBean bean) {
        setText(bean.getCity_name());
    }
}
