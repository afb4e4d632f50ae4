/*
 * Models topic data as a tree: Topic holds a Result, and both its items list and its three
 * Topic_list groups (recommended, all and the plain list) lead to Items, each with its own
 * Reply_list entries. Topic_list adds two more layers, Result2 and its items, before reaching the
 * same Items class used directly under Result. Every nested type is a non-static inner class, so
 * instances must be created through an enclosing instance. Nothing is validated, and each accessor
 * just stores or returns its field.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class Topic extends BaseResponseBean  {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
    /**
     * Result extends the base response bean itself, so both the outer Topic and this inner result
     * carry whatever that base defines.
     */
    public class Result extends BaseResponseBean  {

        /**
         * The three groups share the type Topic_list, so only the field name separates recommended
         * topics from the full and plain lists.
         */
        private Topic_list recommend_topic;
        private Topic_list topic_all;
        private Topic_list topic_list;

        public Topic_list getRecommend_topic() {
            return recommend_topic;
        }

        public void setRecommend_topic(Topic_list recommend_topic) {
            this.recommend_topic = recommend_topic;
        }

        public Topic_list getTopic_all() {
            return topic_all;
        }

        public void setTopic_all(Topic_list topic_all) {
            this.topic_all = topic_all;
        }

        public Topic_list getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(Topic_list topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * This list is declared after the accessors above but belongs to the same Result. It holds
         * Items directly, without the Topic_list wrapping.
         */
        private List<Items> items;

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public List<Items> getItems() {
            return items;
        }



        /**
         * One topic post. Its counts use mixed types: reply_num and listen_num are int and read as
         * 0 when never set, while upvote_cnt is a String and reads as null.
         */
        public class Items implements  Serializable{

            private String id;
            private String cdate;
            private String user_id;
            private String content;
            private String nickname;
            private String headerimg;
            private int reply_num;
            private String upvote_cnt;
            private int  listen_num;
            /**
             * Replies are held per post in this list. It is null when never set, so callers must
             * check it before iterating.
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
             * Unlike the post, a reply keeps upvote_cnt as an int. is_upvote is also an int rather
             * than a boolean, so callers compare it to numbers.
             */
            public class Reply_list implements Serializable{

                private String id;
                private String headerimg;
                private int upvote_cnt;
                /**
                 * audio_time is an int, so a value that was never set reads as 0 and cannot be
                 * told apart from a stored 0.
                 */
                private int  audio_time;
                private String audio_url;
                private int  is_upvote;
                /**
                 * The playing flag starts false on each new reply and changes only through
                 * setPlaying. The other fields here default only to 0 or null.
                 */
                private boolean playing;

                public boolean isPlaying() {
                    return playing;
                }

                public void setPlaying(boolean playing) {
                    this.playing = playing;
                }

                public int getAudio_time() {
                    return audio_time;
                }

                public int  getUpvote_cnt() {
                    return upvote_cnt;
                }


                public void setUpvote_cnt(int  upvote_cnt) {
                    this.upvote_cnt = upvote_cnt;
                }

                public void setAudio_time(int audio_time) {
                    this.audio_time = audio_time;
                }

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


        /**
         * Topic_list wraps its items in a Result2, so reaching a post means calling
         * getResult().getItems(), and either step may return null.
         */
        public class Topic_list implements Serializable{

            private Result2 result;

            public Result2 getResult() {
                return result;
            }

            public void setResult(Result2 result) {
                this.result = result;
            }
            /**
             * The Items named here resolves to Result.Items, the same post class used by Result's
             * own items list, so posts from any group share one type.
             */
            public class Result2 {

                private List<Items> items;

                public List<Items> getItems() {
                    return items;
                }

                public void setItems(List<Items> items) {
                    this.items = items;
                }

            }

            }

    }
}
