/*
 * Exposes one detail record under result through getters only. Because there are no setters, the
 * private fields can be filled only by code inside the class or by reflection, such as a
 * reflective JSON deserializer.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.showBigPhoto.PicBean;

import java.io.Serializable;
import java.util.List;

/** Museum or show detail response: the museum (a scenic spot) or the exhibition under result. */
public class MuseumResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * The only int field; the others, including the flag and time fields, are strings.
         */
        private int id;
        private String name;
        private String intro;
        private String intro_pic_id;
        private String main_pic;
        /**
         * A String, so a caller testing this flag must compare text, not a boolean.
         */
        private String is_museum_online;
        private String time_desc;
        private String exhibition_address;
        private String url;
        /**
         * Uninitialised, so getPics returns null until the field is filled; check it before
         * iterating.
         */
        private List<PicBean> pics;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntro_pic_id() {
            return intro_pic_id;
        }

        public String getMain_pic() {
            return main_pic;
        }

        public String getIs_museum_online() {
            return is_museum_online;
        }

        public String getTime_desc() {
            return time_desc;
        }

        public String getExhibition_address() {
            return exhibition_address;
        }

        public String getUrl() {
            return url;
        }

        public List<PicBean> getPics() {
            return pics;
        }
    }
}
