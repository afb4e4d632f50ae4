package com.jalvino.thailandtong.component.utils.base;

/** 应用信息工具，即 basecomponet 的 AppUtil（静态方法继承而来）。 */
public class AppUtil extends com.bratetra.basecomponet.common.base.AppUtil {
}
