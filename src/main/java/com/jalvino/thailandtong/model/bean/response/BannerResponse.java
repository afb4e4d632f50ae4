/*
 * Envelope with result.items holding the banners. The explicit import shadows the same-package
 * BannerBean subclass, so items are typed as the base class, and getPic is not available on them
 * without a cast.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean;

/** Home banners; items are the basecomponet banner beans the banner view shows. */
public class BannerResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<BannerBean> items;

        public List<BannerBean> getItems() {
            return items;
        }

        public void setItems(List<BannerBean> items) {
            this.items = items;
        }
    }
}
