/*
 * Carries a chosen city or region between screens as a mutable event object. The sender sets the
 * city and flags; listeners read them back.
 */
package com.jalvino.thailandtong.config.event;

import com.bratetra.basecomponet.common.bean.response.CityInfoBean;

/** 选中了一个城市/地区（博物馆、目的地页面据此切换城市）。 */
public class CitySelectEvent {
    private CityInfoBean.CityBean cityBean;
    /**
     * Both flags default to false until the sender sets them. The city bean is null until set.
     */
    private boolean fromCity;
    private boolean fromLocate;

    public CityInfoBean.CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityInfoBean.CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public boolean isFromCity() {
        return fromCity;
    }

    public void setFromCity(boolean fromCity) {
        this.fromCity = fromCity;
    }

    public boolean isFromLocate() {
        return fromLocate;
    }

    public void setFromLocate(boolean fromLocate) {
        this.fromLocate = fromLocate;
    }
}
