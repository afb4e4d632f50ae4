package com.jalvino.thailandtong.component.utils.view;

/** 尺寸换算，即 basecomponet 的 DisplayUtil（静态方法继承而来）。 */
public class DisplayUtil extends com.bratetra.basecomponet.common.utils.view.DisplayUtil {
}
