package com.bratetra.basecomponet.common.config;

/** Fixed keys of the outside services the app uses. */
public class Commons {
    public static final String WEIXIN_ID = "wx5a0f6a3f5b3c7e21";
}
