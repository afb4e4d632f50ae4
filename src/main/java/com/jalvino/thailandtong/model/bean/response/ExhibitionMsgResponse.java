/*
 * Carries exhibition items four levels deep, read as
 * getResult().getZhanlan_list_type().getResult().getItems(); each level is null until its setter
 * runs, so every step needs a null check. Each item adds an id, writer, start and end time and an
 * address to what it inherits from ShowBean.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class ExhibitionMsgResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ZhanlanListTypeBean zhanlan_list_type;

        public ZhanlanListTypeBean getZhanlan_list_type() {
            return zhanlan_list_type;
        }

        public void setZhanlan_list_type(ZhanlanListTypeBean zhanlan_list_type) {
            this.zhanlan_list_type = zhanlan_list_type;
        }

        /**
         * Middle wrapper between the outer result and the list; it holds only another result
         * object, which is why two different getResult methods appear on the path.
         */
        public static class ZhanlanListTypeBean implements Serializable {
            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            /**
             * Holds the items list; getItems returns the stored list itself, so edits through it
             * change this bean.
             */
            public static class ResultBean implements Serializable {
                private List<ItemsBean> items;

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * Declares no Serializable of its own, so whether items can be serialized with the
                 * enclosing list is decided by its parent ShowBean.
                 */
                public static class ItemsBean extends ShowBean {
                    /**
                     * The item's id is a String, unlike the int ids of beans such as
                     * HotCountryBean, so matching across them needs a conversion.
                     */
                    private String id;
                    private String writer;
                    /**
                     * Start and end times are plain Strings; nothing here parses them or checks
                     * that start_time comes before end_time.
                     */
                    private String start_time;
                    private String end_time;
                    private String exhibition_address;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getWriter() {
                        return writer;
                    }

                    public void setWriter(String writer) {
                        this.writer = writer;
                    }

                    public String getStart_time() {
                        return start_time;
                    }

                    public void setStart_time(String start_time) {
                        this.start_time = start_time;
                    }

                    public String getEnd_time() {
                        return end_time;
                    }

                    public void setEnd_time(String end_time) {
                        this.end_time = end_time;
                    }

                    public String getExhibition_address() {
                        return exhibition_address;
                    }

                    public void setExhibition_address(String exhibition_address) {
                        this.exhibition_address = exhibition_address;
                    }
                }
            }
        }
    }
}
