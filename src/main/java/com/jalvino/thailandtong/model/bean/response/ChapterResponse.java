/*
 * Envelope whose result is a list of CourseBean, not ChapterBean, held directly with no wrapper.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class ChapterResponse extends BaseResponseBean implements Serializable {
    private List<CourseBean> result;

    public List<CourseBean> getResult() {
        return result;
    }

    public void setResult(List<CourseBean> result) {
        this.result = result;
    }
}
