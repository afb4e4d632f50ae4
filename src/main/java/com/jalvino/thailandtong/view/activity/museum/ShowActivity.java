/*
 * Reuses DetailActivity's layout and helpers with the show requests: getShowDetail fills the
 * detail, getShowCommentandpic the comment line, and the hosted fragment the comments. The share
 * dialog collects with MyCollectActivity.TYPE_COLLECT, while OBJ_TYPE_SHOW only labels the comment
 * fragment.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;
import com.jalvino.thailandtong.view.fragment.ExhibitionFragment;

/**
 * 展览：按 id 打开。MuseumManager 给出展览详情（或服务器的提示）与点评、点评图片；下方为展览点评（ExhibitionFragment，from 7）；
 * 回复返回后刷新点评。
 */
public class ShowActivity extends DetailActivity {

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
        final String id = getIntent().getStringExtra("id");
        initScreen(R.layout.activity_museum, "展览");
        MuseumManager museumManager = new MuseumManager(this, 0);
        museumManager.setiMuseum(new MuseumManager.IMuseum() {
            @Override
            public void onSuccess(MuseumResponse response) {
                MuseumResponse.Result show = response.getResult();
                // The detail text is time and address on one line, then the intro, e.g. "10:00
                // Hall A" followed by the intro on the next line.
                showDetail(response, show == null ? "" : show.getTime_desc() + "  " + show.getExhibition_address() + "\n" + show.getIntro(),
                        MyCollectActivity.TYPE_COLLECT);
            }
        });
        // "show" makes the comment line read the zhanlan_ comment fields and open
        // MoreCommentActivity as a show.
        museumManager.setiComment(commentLine(id, "show"));
        museumManager.getShowDetail(id);
        museumManager.getShowCommentandpic(id);
        // Kept so onActivityResult can refresh it.
        commentFragment = hostComments(new ExhibitionFragment(), OBJ_TYPE_SHOW, id, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return, whatever the request code, reloads the comments.
        if (resultCode == RESULT_OK) {
            commentFragment.refreshData(null);
        }
    }
}
