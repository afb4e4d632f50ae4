package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Scenic, museum or exhibition list section of a destination. */
public class DestinationScenicBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private List<ScenicBean> items = new ArrayList<>();

        public List<ScenicBean> getItems() {
            return items;
        }

        public void setItems(List<ScenicBean> items) {
            this.items = items;
        }
    }
}
