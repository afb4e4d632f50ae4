/*
 * Reads the album id from its intent, asks FmManager for the album detail, then fills the header
 * views and a plain list of audio titles. The audios list is the shared state: show() rebuilds it,
 * and a row tap indexes into it to open AudioDetailActivity in start mode with the online
 * playlist. A non-"1" code is shown as a toast, and a null response leaves the screen empty.
 */
package com.bratetra.fmmodule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmAlbumDetailResponse;
import com.bratetra.fmmodule.presenter.FmManager;

import java.util.ArrayList;
import java.util.List;

/** An FM album: cover, title, intro and its audios; a tap on an audio opens and plays it. */
public class AlbumDetailActivity extends BaseActivity {
    private Activity activity;
    /**
     * 0 when the intent has no "album_id" extra; the request below is still sent with 0.
     */
    private int albumId;
    private final List<FmAudioItemBean> audios = new ArrayList<>();
    private TextView tv_title, tv_intro;
    private ImageView iv_cover;
    private ListView lv_audios;

    public static void open(Activity activity, int albumId) {
        Intent intent = new Intent(activity, AlbumDetailActivity.class);
        intent.putExtra("album_id", albumId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_album_detail);
        albumId = getIntent().getIntExtra("album_id", 0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        lv_audios = (ListView) findViewById(R.id.lv_audios);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_audios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches an index in audios because show() builds the adapter's titles
                // from audios in the same order.
                AudioDetailActivity.open(activity, audios.get(position).getId(), albumId,
                        AudioDetailActivity.ACTION_START, AudioDetailActivity.PLAY_LIST_ONLINE);
            }
        });
        // The listener is registered before getFmAlbumDetail is called below, so the answer has a
        // receiver.
        FmManager fmManager = new FmManager(activity);
        fmManager.setiFmAlbumDetail(new FmManager.IFmAlbumDetail() {
            @Override
            public void onSuccess(FmAlbumDetailResponse response) {
                // A null response fails both branches and does nothing; a response whose result or
                // album is null is also ignored.
                if (response != null && !"1".equals(response.getErrorCode())) {
                    ToastUtil.showLongToast(activity, response.getErrorMsg());
                } else if (response != null && response.getResult() != null && response.getResult().getAlbum() != null) {
                    show(response.getResult().getAlbum());
                }
            }
        });
        fmManager.getFmAlbumDetail(albumId);
    }

    private void show(FmAudioItemBean album) {
        tv_title.setText(album.getTitle());
        tv_intro.setText(album.getIntro());
        MainImageLoader.displayImageViewRound_dp3(activity, album.getCover(), iv_cover, 3);
        // Cleared before refilling so a repeated answer replaces the list rather than appending to
        // it.
        audios.clear();
        // A null audio list leaves the list view empty.
        if (album.getAudios() != null) {
            audios.addAll(album.getAudios());
        }
        List<String> titles = new ArrayList<>();
        for (FmAudioItemBean audio : audios) {
            titles.add(audio.getTitle());
        }
        // A new adapter is built each time; its titles are a separate copy, so audios must not
        // change without rebuilding the adapter, or taps would index the wrong audio.
        lv_audios.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
    }
}
