package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.ExhibitionFragment;

/**
 * 展览：按 id 打开，下方为展览点评（ExhibitionFragment，from 7）；回复返回后刷新点评。
 */
public class ShowActivity extends TitleActivity {

    public static final int OBJ_TYPE_SHOW = 16;
    private ExhibitionFragment commentFragment;

    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, ShowActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        initScreen("展览");
        showContent("展览 " + id);
        Bundle args = new Bundle();
        args.putInt("obj_type_id", OBJ_TYPE_SHOW);
        args.putInt("current_index", -1);
        args.putString("obj_id", id);
        args.putInt("from", 7);
        commentFragment = hostFragment(new ExhibitionFragment(), args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            commentFragment.refreshData(null);
        }
    }
}
