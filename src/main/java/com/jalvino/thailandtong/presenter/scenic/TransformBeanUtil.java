/*
 * Copies FM comment beans into course comment beans field by field, either one at a time or for a
 * whole list in its original order.
 */
package com.jalvino.thailandtong.presenter.scenic;

import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;

import java.util.ArrayList;
import java.util.List;

/** 评论 bean 之间的转换：FM 评论转成课程评论，以便用同一个列表显示。 */
public class TransformBeanUtil {

    /** null 得到空列表；null 元素跳过。 */
    public List<CourseCommentBean> fmToCourseList(List<FmCommentItemBean> items) {
        List<CourseCommentBean> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (FmCommentItemBean item : items) {
            if (item != null) {
                list.add(fmToCourse(item));
            }
        }
        return list;
    }

    /**
     * The item must not be null, since its getters are called directly. Twelve fields are copied;
     * any other field of CourseCommentBean keeps the value a new instance starts with.
     */
    public CourseCommentBean fmToCourse(FmCommentItemBean item) {
        CourseCommentBean bean = new CourseCommentBean();
        bean.setId(item.getId());
        bean.setUid(item.getUid());
        bean.setNickname(item.getNickname());
        bean.setHeadimg(item.getHeadimg());
        bean.setContent(item.getContent());
        bean.setMdate(item.getMdate());
        bean.setScore(item.getScore());
        bean.setReply_user(item.getReply_user());
        bean.setReply_user_id(item.getReply_user_id());
        bean.setReply_content(item.getReply_content());
        bean.setObj_id(item.getObj_id());
        bean.setObj_title(item.getObj_title());
        return bean;
    }
}
