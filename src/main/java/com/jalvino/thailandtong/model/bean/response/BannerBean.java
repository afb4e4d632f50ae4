package com.jalvino.thailandtong.model.bean.response;

/** The app-side name of the basecomponet banner bean; the banner picture is its img_url. */
public class BannerBean extends com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean {

    public String getPic() {
        return getImg_url();
    }
}
