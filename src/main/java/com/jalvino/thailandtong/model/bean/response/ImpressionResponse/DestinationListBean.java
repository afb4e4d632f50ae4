package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Scenic list of a destination, in the shape of DestinationScenicBean's result. */
public class DestinationListBean extends BaseResponseBean implements Serializable {

    private DestinationScenicBean.Result result;

    public DestinationScenicBean.Result getResult() {
        return result;
    }

    public void setResult(DestinationScenicBean.Result result) {
        this.result = result;
    }
}
