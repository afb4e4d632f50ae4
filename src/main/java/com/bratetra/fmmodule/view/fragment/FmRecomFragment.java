/*
 * Builds the FM main tab from two parts. The first is an FmMainItem added into fl_recom, which
 * loads and shows the recommended grid by itself. The second is a grid of albums filled by a
 * single FmManager album request made when the view is created. The album callback appends the
 * result items to albums and refreshes the adapter; there is no paging and no empty view.
 */
package com.bratetra.fmmodule.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmAlbumResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.adapter.FmAudioGridAdapter;
import com.bratetra.fmmodule.view.item.FmAudioGridItem;
import com.bratetra.fmmodule.view.item.FmMainItem;

import java.util.ArrayList;
import java.util.List;

/** The FM tab of the main screen: the FM home's recommendations, and the albums (a tap opens the album). */
public class FmRecomFragment extends Fragment {
    /**
     * Held by reference by the album adapter and filled only by the album callback.
     */
    private final List<FmAudioItemBean> albums = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fm_recom, container, false);
        ((ViewGroup) view.findViewById(R.id.fl_recom)).addView(new FmMainItem(getActivity()));
        // A tapped card goes through FmAudioGridAdapter's routing, which opens the album page only
        // when the bean has neither an audio url nor a video url.
        final FmAudioGridAdapter albumAdapter = new FmAudioGridAdapter(getActivity(), albums, FmAudioGridItem.TYPE_LIST);
        ((GridView) view.findViewById(R.id.gv_album)).setAdapter(albumAdapter);
        FmManager fmManager = new FmManager(getActivity());
        fmManager.setiFmAlbum(new FmManager.IFmAlbum() {
            @Override
            public void onSuccess(FmAlbumResponse response) {
                if (response != null && response.getResult() != null) {
                    albums.addAll(response.getResult().getItems());
                    albumAdapter.notifyDataSetChanged();
                }
            }
        });
        fmManager.getFmAlbum(0, "");
        return view;
    }
}
