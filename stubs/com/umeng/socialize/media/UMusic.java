// Stand-in for Umeng's UMusic: a piece of music to share, with the page it links to.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String musicUrl) {
        this.url = musicUrl;
    }

    public String getmTargetUrl() {
        return targetUrl;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
