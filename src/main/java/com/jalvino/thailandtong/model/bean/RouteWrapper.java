/*
 * Pairs a route with a selection flag. checked starts false until setChecked is called.
 */
package com.jalvino.thailandtong.model.bean;

import com.jalvino.thailandtong.model.bean.response.Route;

/** 线路选择列表中的一条线路及其是否被选中。 */
public class RouteWrapper {
    private Route route;
    private boolean checked;

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
