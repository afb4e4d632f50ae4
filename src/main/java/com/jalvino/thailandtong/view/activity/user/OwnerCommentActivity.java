/*
 * Lets the user write a review with optional pictures and posts it through OwnerCommentManager.
 * open packs the target id, name, picture url, review kind (from) and scenic id into the Intent,
 * and onCreate reads them back and sends them with the trimmed text on submit. Pictures come from
 * the system picker, are turned into file paths by path, and are added to CommentAddPicAdapter,
 * which shares piclist with the submit step. A server answer with error code "1" shows a toast and
 * closes the screen; any other answer shows the server's message.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.showBigPhoto.PhotoDetailActivity;
import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.model.bean.response.PostCommentBean;
import com.jalvino.thailandtong.presenter.user.OwnerCommentManager;
import com.jalvino.thailandtong.view.adapter.CommentAddPicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 写点评：对 id/name 所指的对象发表点评，可附图片（"1" 为添加图片格）；from 为点评方式（show 展览、Destination 目的地、其他为景区/博物馆）。
 */
public class OwnerCommentActivity extends TitleActivity {
    /**
     * Request code that ties the picker's answer to this screen in onActivityResult.
     */
    private static final int REQUEST_PIC = 1;
    /**
     * Holds the picture paths plus the "1" add-picture entry; the same list object is handed to
     * the adapter and read again at submit, so both work on one set of contents.
     */
    private final List<String> piclist = new ArrayList<>();
    private CommentAddPicAdapter picAdapter;

    public static void open(Activity activity, String id, String name, String picurl, String from, String scenic_id) {
        Intent intent = new Intent(activity, OwnerCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        intent.putExtra("from", from);
        intent.putExtra("scenic_id", scenic_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        initScreen(R.layout.activity_edit_screen, "点评 " + intent.getStringExtra("name"));
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint("说说你的感受吧");
        initPics();
        final OwnerCommentManager manager = new OwnerCommentManager(this);
        manager.setOwnerComment(new OwnerCommentManager.OwnerComment() {
            @Override
            public void onSuccess(PostCommentBean postCommentBean) {
                // Only error code "1" counts as success; a null body is ignored without any
                // message.
                if (postCommentBean != null && "1".equals(postCommentBean.getErrorCode())) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, "点评成功");
                    finish();
                } else if (postCommentBean != null) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, postCommentBean.getErrorMsg());
                }
            }

            @Override
            public void onError() {
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.showLongToast(OwnerCommentActivity.this, "请输入点评内容");
                    return;
                }
                String from = intent.getStringExtra("from");
                // Every entry except the last is sent as a picture path, so the "1" add-picture
                // entry has to stay at the end; with no picture picked, an empty list is sent. A
                // missing from extra is sent as an empty string.
                manager.postComment(intent.getStringExtra("id"), intent.getStringExtra("name"), content,
                        piclist.subList(0, piclist.size() - 1), from == null ? "" : from, intent.getStringExtra("scenic_id"));
            }
        });
    }

    private void initPics() {
        // Seeds the list with the add-picture cell before the adapter is built, so the grid starts
        // with one tappable cell.
        piclist.add("1");
        RecyclerView rvPics = (RecyclerView) findViewById(R.id.rv_pics);
        // Three picture cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPics.setLayoutManager(layoutManager);
        picAdapter = new CommentAddPicAdapter(this, piclist, layoutManager);
        picAdapter.setOnItemLisener(new CommentAddPicAdapter.AllOnClick() {
            @Override
            public void addpic(int position) {
                // position is not used here; the chosen image comes back in onActivityResult under
                // REQUEST_PIC.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PIC);
            }

            @Override
            public void deletepic(int position) {
                picAdapter.deletePic(position);
            }

            @Override
            public void seepic(int position, List<PicBean> list) {
                PhotoDetailActivity.open(OwnerCommentActivity.this, list, position);
            }
        });
        rvPics.setAdapter(picAdapter);
        rvPics.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and answers without a Uri are all ignored.
        if (requestCode == REQUEST_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = path(this, data.getData());
            // A picture whose file path cannot be found is dropped without telling the user.
            if (path != null) {
                picAdapter.add(path);
            }
        }
    }

    /** The file path of a picked picture: a file Uri's path, or the media store's DATA column. */
    public static String path(Context context, Uri uri) {
        // A file Uri already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other Uris are looked up in the media store. A null cursor or an empty result both give
        // null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
