/*
 * Unlike most responses here, result is the ActivityEntity list itself with no wrapper object, so
 * callers read getResult() directly.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class FavActivityResponse extends BaseResponseBean implements Serializable {
    private List<ActivityEntity> result;

    public List<ActivityEntity> getResult() {
        return result;
    }

    public void setResult(List<ActivityEntity> result) {
        this.result = result;
    }
}
