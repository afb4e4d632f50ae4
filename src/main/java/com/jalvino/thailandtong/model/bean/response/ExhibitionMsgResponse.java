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

        public static class ZhanlanListTypeBean implements Serializable {
            private ResultBean result;

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public static class ResultBean implements Serializable {
                private List<ItemsBean> items;

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                public static class ItemsBean implements Serializable {
                    private String id;
                    private String name;
                    private String writer;
                    private String tag;
                    private String main_pic;
                    private String start_time;
                    private String end_time;
                    private String time_desc;
                    private String exhibition_address;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getWriter() {
                        return writer;
                    }

                    public void setWriter(String writer) {
                        this.writer = writer;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public String getMain_pic() {
                        return main_pic;
                    }

                    public void setMain_pic(String main_pic) {
                        this.main_pic = main_pic;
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

                    public String getTime_desc() {
                        return time_desc;
                    }

                    public void setTime_desc(String time_desc) {
                        this.time_desc = time_desc;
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
