package com.jalvino.thailandtong.model.bean.response;

/** Hot courses, in the shape of CourseListResponse. */
public class HotCourseResponse extends CourseListResponse {
}
