/*
 * Posts a user comment with optional images as a multipart POST, choosing the endpoint and form
 * fields from the comment mode. Every mode sends name, content and the access token, plus each
 * image as a file part. The reply goes to the OwnerComment callback. On success a MessageEvent is
 * also broadcast on the default EventBus so other subscribers can react. The callback must be set
 * before postComment runs.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.PostCommentBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class OwnerCommentManager {
    private Activity activity;

    public void setOwnerComment(OwnerComment ownerComment) {
        this.ownerComment = ownerComment;
    }

    /**
     * Called on both outcomes of postComment.
     */
    private OwnerComment ownerComment;

    public OwnerCommentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * "show" sends id and scenic_id, "Destination" sends the id as city_id, and any other mode
     * sends id alone. comment_mode must not be null, since equals is called on it.
     */
    public void postComment(String id, String name, String content, List<String> paths ,String comment_mode, String scenic_id) {
        String url;
        // Read once and sent as a form field in every branch.
        String access_token = EncryptionManager.getAccessToken();
        MultipartBody body = new MultipartBody();
        if (comment_mode.equals("show")) {
            url = APIURL.URL_EXHIBITION_COMMENT();

            // The utf-8 charset lets non-ASCII names and content reach the server as written.
            body.addPart(new StringPart("id", id))
                    .addPart(new StringPart("scenic_id", scenic_id, "utf-8", null))
                    .addPart(new StringPart("content", content, "utf-8", null))
                    .addPart(new StringPart("name", name, "utf-8", null))
                    .addPart(new StringPart("access_token", access_token, "utf-8", null));
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    // Each path becomes a separate imgs[] part typed image/jpeg, in list order; a
                    // null list sends text only.
                    body.addPart(new FilePart("imgs[]", new File(paths.get(i)), "image/jpeg"));
                }
            }
        }else if(comment_mode.equals("Destination")){
            url = APIURL.URL_DestinationComment_add();
            body.addPart(new StringPart("city_id", id))
                    .addPart(new StringPart("name", name, "utf-8", null))
                    .addPart(new StringPart("content", content, "utf-8", null))
                    .addPart(new StringPart("access_token", access_token, "utf-8", null));
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    body.addPart(new FilePart("imgs[]", new File(paths.get(i)), "image/jpeg"));
                }
            }
        }else {
            url = APIURL.URL_COMMENT_ADD();

            body.addPart(new StringPart("id", id))
                    .addPart(new StringPart("name", name, "utf-8", null))
                    .addPart(new StringPart("content", content, "utf-8", null))
                    .addPart(new StringPart("access_token", access_token, "utf-8", null));
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    body.addPart(new FilePart("imgs[]", new File(paths.get(i)), "image/jpeg"));
                }
            }
        }
        // The empty subclass keeps the PostCommentBean type for parsing the reply.
        JsonAbsRequest<PostCommentBean> request = new JsonAbsRequest<PostCommentBean>(url){}
                    .setMethod(HttpMethods.Post)
                    .setHttpBody(body);
        request.setHttpListener(new HttpListener<PostCommentBean>() {
            @Override
            public void onSuccess(PostCommentBean result, Response<PostCommentBean> response) {
                super.onSuccess(result, response);
                // The caller is notified first, then other subscribers get a MessageEvent with
                // code 20003.
                ownerComment.onSuccess(result);
                EventBus.getDefault().post(new MessageEvent(20003));
            }

            @Override
            public void onFailure(HttpException e, Response<PostCommentBean> response) {
                super.onFailure(e, response);
                // Failure only reaches the caller; no event is posted.
                ownerComment.onError();
            }

            @Override
            public void onEnd(Response<PostCommentBean> response) {
                super.onEnd(response);

            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);

    }


    /**
     * Callback for postComment: onSuccess with the parsed reply, or onError with no details.
     */
    public interface OwnerComment {
        void onSuccess(PostCommentBean postCommentBean);

        void onError();
    }
}
