/*
 * Plain holder of an advert's share options: a list of channel labels and four strings for the
 * mini-program case. Nothing here validates the values or ties the channel list to the
 * mini-program fields.
 */
package com.bratetra.basecomponet.user.model;

import java.io.Serializable;
import java.util.List;

/** What an advert share offers: its channels ("wechat", "miniprogram", "qq"...) and mini-program data. */
public class ShareBean implements Serializable {
    /**
     * Channel labels exactly as received; this is null if the list was never set.
     */
    private List<String> channel;
    private String biz_from;
    private String tag_id;
    private String miniprogram_page_url;
    private String icon;

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public String getBiz_from() {
        return biz_from;
    }

    public void setBiz_from(String biz_from) {
        this.biz_from = biz_from;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getMiniprogram_page_url() {
        return miniprogram_page_url;
    }

    public void setMiniprogram_page_url(String miniprogram_page_url) {
        this.miniprogram_page_url = miniprogram_page_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
