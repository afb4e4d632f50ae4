/*
 * Carries a destination's picture and video lists, nested as result and then data, below the
 * shared response status from BaseResponseBean. A reader calls getResult().getData() and then
 * takes num, pics or vods; the lists hold PicBean and VideoBean from the showBigPhoto package. No
 * field at any level is initialised, so any level or list can be null.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.bratetra.basecomponet.showBigPhoto.VideoBean;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/** Pictures and videos of a destination. */
public class Media extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data implements Serializable {

        /**
         * Kept as a String, not a number, so callers must parse it themselves before doing
         * arithmetic.
         */
        private String num;
        private List<PicBean> pics;
        private List<VideoBean> vods;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<PicBean> getPics() {
            return pics;
        }

        public void setPics(List<PicBean> pics) {
            this.pics = pics;
        }

        public List<VideoBean> getVods() {
            return vods;
        }

        public void setVods(List<VideoBean> vods) {
            this.vods = vods;
        }
    }
}
