/*
 * Returns picture and video lists under result, below the shared response status, using PicBean
 * and VideoBean from the showBigPhoto package.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.bratetra.basecomponet.showBigPhoto.VideoBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** More pictures and videos of a scenic. */
public class MorepicResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Both lists start empty, unlike the same lists in the destination Media bean. An instance
         * whose setter was never called therefore yields an empty list instead of null.
         */
        private List<PicBean> pics = new ArrayList<>();

        private List<VideoBean> vods = new ArrayList<>();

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
