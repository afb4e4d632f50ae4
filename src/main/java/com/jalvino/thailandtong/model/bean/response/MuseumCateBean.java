/*
 * Holds a list of named categories under result, below the shared response status; each ItemsBean
 * carries only a name string.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Museum categories. */
public class MuseumCateBean extends BaseResponseBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Empty by default, so a caller can iterate without a null check unless setItems stores
         * null.
         */
        private List<ItemsBean> items = new ArrayList<>();

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Nested inside ResultBean, so outside code names it MuseumCateBean.ResultBean.ItemsBean.
         */
        public static class ItemsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
