/*
 * Adds a Result to BaseResponseBean that groups the page's FM items, the areas to filter by and
 * pagination. Unlike FmAudioListResponse, result starts null here, so check getResult() before
 * reading it. Inside Result both lists start empty while pagination starts null. AreaItem pairs an
 * area id with its name.
 */
package com.bratetra.basecomponet.audioPlayer;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of a city's listen area: FM albums (items) and the area names to filter by. */
public class ListenAreaMainResponse extends BaseResponseBean {
    /**
     * There is no default object, so this stays null until setResult runs.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<FmAudioItemBean> items = new ArrayList<>();
        private List<AreaItem> areas = new ArrayList<>();
        /**
         * pagination has no default, so it is null unless set.
         */
        private FmPagination pagination;

        public List<FmAudioItemBean> getItems() {
            return items;
        }

        public void setItems(List<FmAudioItemBean> items) {
            this.items = items;
        }

        public List<AreaItem> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaItem> areas) {
            this.areas = areas;
        }

        public FmPagination getPagination() {
            return pagination;
        }

        public void setPagination(FmPagination pagination) {
            this.pagination = pagination;
        }
    }

    public static class AreaItem implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
