package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.MuseumCommentFragment;

/**
 * 博物馆：按 id 打开，下方为该馆的点评（MuseumCommentFragment，from 8）；回复返回后刷新点评。
 */
public class MuseumActivity extends TitleActivity {

    public static final int OBJ_TYPE_MUSEUM = 14;
    private MuseumCommentFragment commentFragment;

    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, MuseumActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        initScreen("博物馆");
        showContent("博物馆 " + id);
        Bundle args = new Bundle();
        args.putInt("obj_type_id", OBJ_TYPE_MUSEUM);
        args.putInt("current_index", -1);
        args.putString("obj_id", id);
        args.putInt("from", 8);
        commentFragment = hostFragment(new MuseumCommentFragment(), args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            commentFragment.refreshData(null);
        }
    }
}
