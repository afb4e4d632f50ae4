/*
 * Feedback request built from the inherited access token and a Param that describes source, spot,
 * tips and scenic id and name. The longer constructor adds an optional phone, image list and audio
 * string. Param can nest an Appadvise holding spot names, error strings and a detail text, set
 * only through setApp_advise. toString on both nested classes prints every field, and toParams
 * returns null.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

import java.util.Arrays;
import java.util.List;

public class SuggestRequest extends BaseRequestBean{

    private Param param;
    private String phone;
    private List<String> imgs;
    private String audio;

    /**
     * The short form leaves phone, imgs and audio null.
     */
    public SuggestRequest(String accessToken,Param param){
        this.param = param;
        this.accessToken = accessToken;
    }

    public SuggestRequest(String accessToken, Param param, String phone, List<String> imgs, String audio){
        this.param = param;
        this.accessToken = accessToken;
        this.phone = phone;
        // The list is kept by reference, so changes the caller makes to it afterwards show up in
        // this request.
        this.imgs = imgs;
        this.audio = audio;
    }


    @Override
    public String toParams() {
        return null;
    }

    public static class Param{
        private String source;
        private String spot;
        private String tips;
        /**
         * The Param constructor does not set this, so it stays null until setApp_advise is called,
         * and toString then prints null.
         */
        private Appadvise app_advise;
        private String scenic_id;
        private String scenic_name;

        @Override
        public String toString() {
            return "Param{" +
                    "source='" + source + '\'' +
                    ", spot='" + spot + '\'' +
                    ", tips='" + tips + '\'' +
                    ", app_advise=" + app_advise +
                    ", scenic_id='" + scenic_id + '\'' +
                    ", scenic_name='" + scenic_name + '\'' +
                    '}';
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public Param(String source, String spot, String tips, String scenic_id, String scenic_name) {
            this.source = source;
            this.spot = spot;
            this.tips = tips;
            this.scenic_id = scenic_id;
            this.scenic_name = scenic_name;
        }

        public Appadvise getApp_advise() {
            return app_advise;
        }

        public void setApp_advise(Appadvise app_advise) {
            this.app_advise = app_advise;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSpot() {
            return spot;
        }

        public void setSpot(String spot) {
            this.spot = spot;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public void setScenic_id(String scenic_id) {
            this.scenic_id = scenic_id;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public void setScenic_name(String scenic_name) {
            this.scenic_name = scenic_name;
        }

        public static class Appadvise{
            /**
             * spots is an array and errors a List. toString passes the array to Arrays.toString so
             * its elements print, e.g. [a, b], rather than an identity hash.
             */
            private String[] spots;
            private List<String> errors;
            private String detail;

            @Override
            public String toString() {
                return "Appadvise{" +
                        "spots=" + Arrays.toString(spots) +
                        ", errors=" + errors +
                        ", detail='" + detail + '\'' +
                        '}';
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public List<String> getErrors() {
                return errors;
            }

            public void setErrors(List<String> errors) {
                this.errors = errors;
            }

            public String[] getSpots() {
                return spots;
            }

            /**
             * Stores the caller's array itself, so later writes to that array are visible here.
             */
            public void setSpots(String[] spots) {
                this.spots = spots;
            }

        }
    }
}
