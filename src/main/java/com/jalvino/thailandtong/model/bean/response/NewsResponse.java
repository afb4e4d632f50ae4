/*
 * Reuses the ItemsBean nested deep in ExhibitionMsgResponse as its list element, and exposes
 * result and items through getters only.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean;

import java.io.Serializable;
import java.util.List;

/** Museum news (博文) or show list of a scenic: result.items. */
public class NewsResponse extends BaseResponseBean implements Serializable {

    /**
     * No setter exists, so only code in this class or reflection can fill it.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }
    }
}
