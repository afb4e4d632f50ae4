/*
 * Request for a chapter's details. The token is read from EncryptionManager at construction; the
 * caller sets the course and album ids.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;

/** 课程章节详情：课程 id 与专辑 id。 */
public class ChapterRequestBean extends BaseRequestBean {
    private String access_token = EncryptionManager.getAccessToken();
    private String id;
    private String album_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }
}
