/*
 * Envelope whose result is the CityEntity list itself, with no wrapper object; it is null until
 * set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CityInfoBean2 extends BaseResponseBean implements Serializable {
    private List<CityEntity> result;

    public List<CityEntity> getResult() {
        return result;
    }

    public void setResult(List<CityEntity> result) {
        this.result = result;
    }
}
