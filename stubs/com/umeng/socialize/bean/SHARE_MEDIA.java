// Stand-in for Umeng's SHARE_MEDIA: the share / sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, TENCENT, SINA
}
