package com.jalvino.thailandtong.view.fragment;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.jalvino.thailandtong.config.event.CitySelectEvent;
import com.jalvino.thailandtong.model.bean.response.DestinationResponse;
import com.jalvino.thailandtong.model.bean.response.Reverse_GeoResponse;

/**
 * The destination page under the name the code uses; holds the current destination level (0 country, 1 province, 2 city).
 */
public class Navigate_NewFragment extends Navigate_NewFragmentold {

    public static int level;

    @Override
    protected void initView() {
        level = SharedPreference.getLocationlevel();
        super.initView();
    }

    /** Becoming the pager's current tab counts as being shown, so the page reloads as onHiddenChanged does for a hide/show host. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            onHiddenChanged(false);
        }
    }

    /** Whether the page shows a destination the user was located at or picked; the home's destination then no longer replaces it. */
    private boolean chosen;

    /** The located place (reverse_geo): when it is a destination, the page shows it at its level. */
    public void onEventMainThread(Reverse_GeoResponse event) {
        if (event.getResult() != null && event.getResult().getIs_destination() == 1) {
            showDestination(event.getResult().getTitle(), event.getResult().getCity_id(), event.getResult().getLevel());
        }
    }

    /** The home's destination, shown until the user is located at or picks one. */
    public void onEventMainThread(DestinationResponse event) {
        if (!chosen && event.getResult().getCity_id() != null) {
            show(event.getResult().getTitle(), event.getResult().getCity_id(), super.level);
        }
    }

    /** A city picked in the city picker; the museum "check all" of this page posts its own city as located, which changes nothing. */
    public void onEventMainThread(CitySelectEvent event) {
        if (!event.isFromLocate()) {
            showDestination(event.getCityBean().getName(), event.getCityBean().getId(), event.isFromCity() ? 2 : super.level);
        }
    }

    /** Shows the destination the user was located at or picked, with that title, city id and level. */
    public void showDestination(String title, String cityId, int level) {
        chosen = true;
        show(title, cityId, level);
    }

    /** Reloads at once when the page is the shown tab (else when it is shown). */
    private void show(String title, String cityId, int level) {
        setTitle_name(title);
        setDestination_city_id(cityId, level);
        if (getUserVisibleHint()) {
            initData();
        }
    }
}
