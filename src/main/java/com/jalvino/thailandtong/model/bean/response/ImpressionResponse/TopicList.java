/*
 * Models a flat list of topic posts: TopicList holds a Result whose topic_list field is a list of
 * Items, and each Items has its own Reply_list entries. The post fields match those of
 * Topic.Result.Items, but these are separate inner classes, so values cannot be passed between the
 * two models without copying. As non-static inner classes, the nested types each need an enclosing
 * instance to be created.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.util.List;

public class TopicList extends BaseResponseBean  {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
    /**
     * Like the outer class, Result extends the base response bean, so the wrapper and the inner
     * result each carry that base's fields.
     */
    public class Result extends BaseResponseBean  {

        /**
         * The list field is named topic_list, so its accessors are getTopic_list and
         * setTopic_list. It is null until set.
         */
        private List<Items> topic_list;

        public List<Items> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<Items> topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * Unlike Topic.Result.Items, this class does not implement Serializable.
         */
        public class Items {

            private String id;
            private String cdate;
            private String user_id;
            private String content;
            private String nickname;
            private String headerimg;
            /**
             * reply_num and listen_num are int and read as 0 when unset, while upvote_cnt is a
             * String that reads as null.
             */
            private int reply_num;
            private String upvote_cnt;
            private int  listen_num;
            /**
             * Replies sit inside each post, and the list is null if never set.
             */
            private List<Reply_list> reply_list;
            private String mdate;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public String getCdate() {
                return cdate;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setHeaderimg(String headerimg) {
                this.headerimg = headerimg;
            }

            public String getHeaderimg() {
                return headerimg;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setUpvote_cnt(String upvote_cnt) {
                this.upvote_cnt = upvote_cnt;
            }

            public String getUpvote_cnt() {
                return upvote_cnt;
            }

            public void setListen_num(int listen_num) {
                this.listen_num = listen_num;
            }

            public int getListen_num() {
                return listen_num;
            }

            public List<Reply_list> getReply_list() {
                return reply_list;
            }

            public void setReply_list(List<Reply_list> reply_list) {
                this.reply_list = reply_list;
            }

            public void setMdate(String mdate) {
                this.mdate = mdate;
            }

            public String getMdate() {
                return mdate;
            }

            /**
             * This reply keeps upvote_cnt as a String and has no audio_time or playing field, so
             * code written for Topic's replies cannot use it as is.
             */
            public class Reply_list {

                private String id;
                private String headerimg;
                private String upvote_cnt;
                private String audio_url;
                /**
                 * is_upvote is an int, so an unset value reads as 0.
                 */
                private int  is_upvote;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHeaderimg() {
                    return headerimg;
                }

                public void setHeaderimg(String headerimg) {
                    this.headerimg = headerimg;
                }

                public String getUpvote_cnt() {
                    return upvote_cnt;
                }

                public void setUpvote_cnt(String upvote_cnt) {
                    this.upvote_cnt = upvote_cnt;
                }

                public String getAudio_url() {
                    return audio_url;
                }

                public  void setAudio_url(String audio_url) {
                    this.audio_url = audio_url;
                }

                public int  getIs_upvote() {
                    return is_upvote;
                }

                public void setIs_upvote(int is_upvote) {
                    this.is_upvote = is_upvote;
                }
            }
        }


    }
}
