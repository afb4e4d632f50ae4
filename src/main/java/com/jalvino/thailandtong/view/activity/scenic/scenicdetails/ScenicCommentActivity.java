/*
 * Builds the argument bundle for a MuseumCommentFragment from the parentId and type extras and
 * hosts the fragment. It keeps the fragment so it can ask it to reload when a screen it started
 * returns RESULT_OK.
 */
package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.MuseumCommentFragment;

/**
 * 点评列表：parentId 的对象、type 为对象类型（SCENIC 景区）；回复返回后刷新。
 */
public class ScenicCommentActivity extends TitleActivity {

    public static final int SCENIC = 1;
    private MuseumCommentFragment commentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("点评");
        Bundle args = new Bundle();
        args.putInt("obj_type_id", getIntent().getIntExtra("type", SCENIC));
        args.putInt("current_index", -1);
        // The object id is sent as a string, so a missing parentId becomes "0".
        args.putString("obj_id", String.valueOf(getIntent().getIntExtra("parentId", 0)));
        args.putInt("from", 8);
        commentFragment = hostFragment(new MuseumCommentFragment(), args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled screen, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            commentFragment.refreshData(null);
        }
    }
}
