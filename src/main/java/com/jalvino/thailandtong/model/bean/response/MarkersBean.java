/*
 * Holds map markers in two shapes: a flat list of ScenicSpotsBean and a list of ScenicPoint
 * groups. Each group holds ScenicPointData entries, which add an icon picture string to the
 * coordinates inherited from ScenicCoordinateBean.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Map markers of a scenic: spots and points of interest grouped by kind. */
public class MarkersBean implements Serializable {

    /**
     * Starts empty rather than null, so iteration needs no null check unless setSpots stores null.
     */
    private List<ScenicSpotsBean> spots = new ArrayList<>();

    /**
     * Unlike spots, this list is not initialised, so it stays null until set.
     */
    private List<ScenicPoint> pois;

    public List<ScenicSpotsBean> getSpots() {
        return spots;
    }

    public void setSpots(List<ScenicSpotsBean> spots) {
        this.spots = spots;
    }

    public List<ScenicPoint> getPois() {
        return pois;
    }

    public void setPois(List<ScenicPoint> pois) {
        this.pois = pois;
    }

    public static class ScenicPoint implements Serializable {

        /**
         * Starts empty, so a group with nothing set iterates as zero entries.
         */
        private List<ScenicPointData> pois_data = new ArrayList<>();

        public List<ScenicPointData> getPois_data() {
            return pois_data;
        }

        public void setPois_data(List<ScenicPointData> pois_data) {
            this.pois_data = pois_data;
        }
    }

    public static class ScenicPointData extends ScenicCoordinateBean {

        private String icon_pic_url;

        public String getIcon_pic_url() {
            return icon_pic_url;
        }

        public void setIcon_pic_url(String icon_pic_url) {
            this.icon_pic_url = icon_pic_url;
        }
    }
}
