package com.jalvino.thailandtong.component.utils.ImageLoader.utils;

/** 屏幕与尺寸工具，即 basecomponet 的 MyUtils（静态方法继承而来）。 */
public class MyUtils extends com.bratetra.basecomponet.common.base.MyUtils {
}
