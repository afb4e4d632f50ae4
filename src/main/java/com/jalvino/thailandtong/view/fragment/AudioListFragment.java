/*
 * Shows FM audio items as plain one-line rows holding only each item's title. The host hands the
 * list in through passData, and ListDataFragment decides when it is drawn.
 */
package com.jalvino.thailandtong.view.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表（收藏的 FM）。
 */
public class AudioListFragment extends ListDataFragment<FmAudioItemBean> {

    public void passData(List<FmAudioItemBean> list) {
        setData(list);
    }

    @Override
    protected ListAdapter createAdapter(List<FmAudioItemBean> data) {
        // Only the titles are copied out, so the rows carry no other field of the items.
        List<String> titles = new ArrayList<>();
        for (FmAudioItemBean bean : data) {
            titles.add(bean.getTitle());
        }
        return new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles);
    }
}
