/*
 * Groups one ShareInfo per share target in four fields named with the same labels as the
 * ShareEventUtil platform constants ("wechat", "wechat_moments", "qq", "weibo"). A caller picks
 * the field for the chosen platform and reads its title, description, link, icon and optional
 * audio from that ShareInfo.
 */
package com.bratetra.basecomponet.umeng;

import java.io.Serializable;

/** Per-platform share texts (WeChat, Moments, Weibo, QQ) sent by the server. */
public class ShareInfoAll implements Serializable {
    /**
     * The four fields are independent: a response may fill some platforms and not others, so each
     * getter can return null and must be checked before use.
     */
    private ShareInfo wechat;
    private ShareInfo wechat_moments;
    private ShareInfo weibo;
    private ShareInfo qq;

    public ShareInfo getWechat() {
        return wechat;
    }

    public void setWechat(ShareInfo wechat) {
        this.wechat = wechat;
    }

    public ShareInfo getWechat_moments() {
        return wechat_moments;
    }

    public void setWechat_moments(ShareInfo wechat_moments) {
        this.wechat_moments = wechat_moments;
    }

    public ShareInfo getWeibo() {
        return weibo;
    }

    public void setWeibo(ShareInfo weibo) {
        this.weibo = weibo;
    }

    public ShareInfo getQq() {
        return qq;
    }

    public void setQq(ShareInfo qq) {
        this.qq = qq;
    }

    /** What one platform shares; audio is set when an audio is shared. */
    public static class ShareInfo implements Serializable {
        private String title;
        private String desc;
        /**
         * The link the share points to; it is kept separate from the audio address below.
         */
        private String url;
        private String icon;
        private String audio;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
    }
}
