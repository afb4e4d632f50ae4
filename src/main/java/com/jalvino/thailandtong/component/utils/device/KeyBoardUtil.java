package com.jalvino.thailandtong.component.utils.device;

/** 软键盘工具，即 basecomponet 的 KeyBoardUtil（静态方法继承而来）。 */
public class KeyBoardUtil extends com.bratetra.basecomponet.common.utils.KeyBoardUtil {
}
