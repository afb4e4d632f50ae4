/*
 * Subclasses the base component's MainImageLoader and adds nothing but a forwarded constructor, so
 * code in this package can use the base loader under this name.
 */
package com.jalvino.thailandtong.component.utils.ImageLoader.core;

import android.content.Context;

/** 图片加载器，即 basecomponet 的 MainImageLoader。 */
public class MainImageLoader extends com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader {

    public MainImageLoader(Context context, String tag) {
        super(context, tag);
    }
}
