/*
 * Loads its own strategies in onCreate and shows them through the inherited list. The
 * StrategyListManager callback passes the response's tips to passSearchStategyArgument.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.response.ActivityListResponse;
import com.jalvino.thailandtong.presenter.scenic.StrategyListManager;

/**
 * 地区攻略：按参数中的 countryId / cityId / keyword 加载攻略列表。
 */
public class StategyFragment extends SearchStategyFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments act as an empty Bundle, so both ids read as 0 and the keyword as null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        StrategyListManager manager = new StrategyListManager(getActivity());
        manager.setIStrategyList(new StrategyListManager.IStrategyList() {
            @Override
            public void onSuccess(ActivityListResponse response) {
                passSearchStategyArgument(response.getResult().getTips());
            }
        });
        int countryId = args.getInt("countryId");
        int cityId = args.getInt("cityId");
        // An id of 0 is sent as -1. For example, countryId 5 with no cityId requests page 1 with 5
        // and -1.
        manager.getStrategyList(1, countryId == 0 ? -1 : countryId, cityId == 0 ? -1 : cityId, args.getString("keyword"));
    }
}
