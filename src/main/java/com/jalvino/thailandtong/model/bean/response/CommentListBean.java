/*
 * Paged comment list. result holds the items of the current page plus an FmPagination object from
 * the basecomponet audio player package. Each item carries its author, text, like state and its
 * own image list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;
import com.bratetra.basecomponet.audioPlayer.FmPagination;

public class CommentListBean extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<ItemsBean> items;
        /**
         * Paging state is an FmPagination, a type shared with the audio player code; it is null
         * until set.
         */
        private FmPagination pagination;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Returns the stored object itself, so changes made through it alter this result.
         */
        public FmPagination getPagination() {
            return pagination;
        }

        public void setPagination(FmPagination pagination) {
            this.pagination = pagination;
        }

        public static class ItemsBean implements Serializable {
            /**
             * The comment id is a String, the same type that setLikesRequest takes as comment_id.
             */
            private String id;
            private String nickname;
            private String headimg;
            /**
             * cdate is kept as an unparsed String.
             */
            private String cdate;
            private String content;
            private String from;
            /**
             * upvote_cnt and is_upvote are ints that read 0 when unset, so an item that never had
             * them set shows a count of 0 and a flag of 0.
             */
            private int upvote_cnt;
            /**
             * is_upvote is an int flag, not a boolean, so compare it against a numeric value.
             */
            private int is_upvote;
            /**
             * Null, not empty, until set, so check it before iterating.
             */
            private List<ImgsBean> imgs;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public int getUpvote_cnt() {
                return upvote_cnt;
            }

            /**
             * The count and is_upvote are set separately; nothing here keeps them in step.
             */
            public void setUpvote_cnt(int upvote_cnt) {
                this.upvote_cnt = upvote_cnt;
            }

            public int getIs_upvote() {
                return is_upvote;
            }

            public void setIs_upvote(int is_upvote) {
                this.is_upvote = is_upvote;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public void setImgs(List<ImgsBean> imgs) {
                this.imgs = imgs;
            }

            /**
             * Same shape as CommentImgsBean's ItemsBean but a separate nested class.
             */
            public static class ImgsBean implements Serializable {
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
}
