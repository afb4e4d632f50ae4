/*
 * Models an image response nested three levels deep: Result holds three ImageResult slots (imgs,
 * comment_img, zhanlan_comment_imgs), each ImageResult wraps an ItemsResult, and ItemsResult
 * carries a list of PicBean items with an FmPagination. The outer result and each items list start
 * as objects, while the ImageResult slots, their inner result and pagination start null. Reading
 * items therefore needs null checks at the slot and ItemsResult levels.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.audioPlayer.FmPagination;
import com.bratetra.basecomponet.showBigPhoto.PicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class ImageListResponse extends BaseResponseBean implements Serializable{

    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class: creating one needs an enclosing ImageListResponse instance, so the
     * static Result cannot construct it on its own.
     */
    public class ImageResult implements Serializable{

        private ItemsResult result;

        public ItemsResult getResult() {
            return result;
        }

        public void setResult(ItemsResult result) {
            this.result = result;
        }
    }

    /**
     * Static, so it can be created without an outer instance, unlike ImageResult and ItemsResult.
     */
    public static class Result implements Serializable{

        /**
         * imgs : {"result":{"items":[{"id":"19","detail_content":"","img":""},{"id":"4","detail_content":"","img":""}],"pagination":{"total_items":4,"per_page":10,"current_page":1,"total_pages":1,"max_size":8}}}
         * comment_img : {"result":{"items":[{"id":"19","detail_content":"","img":""},{"id":"4","detail_content":"","img":""}],"pagination":{"total_items":4,"per_page":10,"current_page":1,"total_pages":1,"max_size":8}}}
         */

        private ImageResult imgs;
        private ImageResult comment_img;
        /**
         * Not in the sample above but has the same ImageResult shape as the other two slots.
         */
        private ImageResult zhanlan_comment_imgs;

        public ImageResult getImgs() {
            return imgs;
        }

        public void setImgs(ImageResult imgs) {
            this.imgs = imgs;
        }

        public ImageResult getComment_img() {
            return comment_img;
        }

        public void setComment_img(ImageResult comment_img) {
            this.comment_img = comment_img;
        }

        public ImageResult getZhanlan_comment_imgs() {
            return zhanlan_comment_imgs;
        }

        public void setZhanlan_comment_imgs(ImageResult zhanlan_comment_imgs) {
            this.zhanlan_comment_imgs = zhanlan_comment_imgs;
        }
    }

    /**
     * Also inner and non-static, so it too needs an enclosing ImageListResponse.
     */
    public class ItemsResult implements Serializable{


        /**
         * items : [{"id":"19","detail_content":"","img":""},{"id":"4","detail_content":"","img":""}]
         * pagination : {"total_items":4,"per_page":10,"current_page":1,"total_pages":1,"max_size":8}
         */

        public List<PicBean> items = new ArrayList<>();

        public List<PicBean> getItems() {
            return items;
        }

        public void setItems(List<PicBean> items) {
            this.items = items;
        }

        /**
         * Starts null; items can hold data while pagination is still null.
         */
        private FmPagination pagination;

        public FmPagination getPagination() {
            return pagination;
        }

        public void setPagination(FmPagination pagination) {
            this.pagination = pagination;
        }
    }
}
