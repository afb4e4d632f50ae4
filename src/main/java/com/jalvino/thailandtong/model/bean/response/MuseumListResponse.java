/*
 * Reuses ScenicListResponse as the payload for the museum list, placing it under
 * result.museum_list_by_distance beside the outer status.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Museum list, nearest first. */
public class MuseumListResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Null until set, so callers reaching the list through
         * getResult().getMuseum_list_by_distance() must check both levels for null.
         */
        private ScenicListResponse museum_list_by_distance;

        public ScenicListResponse getMuseum_list_by_distance() {
            return museum_list_by_distance;
        }

        public void setMuseum_list_by_distance(ScenicListResponse museum_list_by_distance) {
            this.museum_list_by_distance = museum_list_by_distance;
        }
    }
}
