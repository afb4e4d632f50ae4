/*
 * Wraps result.items, each holding one image URL. Unlike the other response types it does not
 * extend BaseResponseBean, so it inherits no envelope fields.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CommentImgsBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Same shape as CommentListBean's ImgsBean but a separate class, so a value of one type
         * cannot be assigned to the other.
         */
        public static class ItemsBean implements Serializable {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
