/*
 * Shows a paged grid of FM items for one place. onCreateView reads countryId, cityId and
 * province_id from the arguments, binds the grid to an adapter over the shared items list and
 * calls load(); scrolling to the last row calls load() again. load() is gated by FmManager's
 * loading flag and page counter. The success callback appends the page and marks the end with page
 * -1 when there is no pagination or the page is past total_pages. It also shows or hides the empty
 * view.
 */
package com.bratetra.fmmodule.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmCateResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.adapter.FmAudioGridAdapter;
import com.bratetra.fmmodule.view.item.FmAudioGridItem;

import java.util.ArrayList;
import java.util.List;

/** FM tab of a place (arguments countryId, cityId, province_id): its FM items, paged as the grid scrolls. */
public class FmListFragment extends Fragment {
    private FmManager fmManager;
    private final List<FmAudioItemBean> items = new ArrayList<>();
    private FmAudioGridAdapter adapter;
    private View tv_empty;
    /**
     * All three stay 0 when the fragment has no arguments.
     */
    private int countryId, cityId, provinceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fm_list, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            countryId = bundle.getInt("countryId");
            cityId = bundle.getInt("cityId");
            // province_id arrives as a string; a missing or non-numeric value becomes 0.
            try {
                provinceId = Integer.parseInt(bundle.getString("province_id"));
            } catch (Exception e) {
                provinceId = 0;
            }
        }
        tv_empty = view.findViewById(R.id.tv_empty);
        GridView gv_fm = (GridView) view.findViewById(R.id.gv_fm);
        adapter = new FmAudioGridAdapter(getActivity(), items, FmAudioGridItem.TYPE_LIST);
        gv_fm.setAdapter(adapter);
        gv_fm.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This fires on every scroll callback while the last row is visible, so load() has
                // to ignore calls made during a request or after the end. The totalItemCount > 0
                // check keeps an empty grid from triggering it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        fmManager = new FmManager(getActivity());
        fmManager.setiFMCateList(new FmManager.IFMCateList() {
            @Override
            public void onSuccess(FmCateResponse response) {
                if (response != null && response.getResult() != null) {
                    // Each page is appended to the items already shown and never replaces them.
                    items.addAll(response.getResult().getItems());
                    if (response.getResult().getPagination() == null
                            || fmManager.getPage_fromme() > response.getResult().getPagination().getTotal_pages()) {
                        // Once the page is -1, every later load() returns early.
                        fmManager.setPage_fromme(-1);
                    }
                    adapter.notifyDataSetChanged();
                }
                // This also runs when the response is null, so an empty first answer shows the
                // empty view.
                tv_empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        load();
        return view;
    }

    private void load() {
        // -1 is the end marker set by the success callback.
        if (fmManager.isLoading() || fmManager.getPage_fromme() == -1) {
            return;
        }
        // The flag is set here, and nothing in this class clears it.
        fmManager.setLoading(true);
        fmManager.getFmCateList(0, 0, 0, 0, cityId, countryId, provinceId);
    }
}
