package com.bratetra.basecomponet.common.bean;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;

/** The user's located place as the "cpl" share parameter: "lng,lat,city_id". */
public class LocationParams {
    private final double lng = SharedPreference.getLocationLng();
    private final double lat = SharedPreference.getLocationLat();
    private final String cityId = SharedPreference.getLocationCityId();

    @Override
    public String toString() {
        return lng + "," + lat + "," + cityId;
    }
}
