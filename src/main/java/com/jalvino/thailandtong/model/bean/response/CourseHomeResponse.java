package com.jalvino.thailandtong.model.bean.response;

/** Courses of the course home page, in the shape of CourseListResponse. */
public class CourseHomeResponse extends CourseListResponse {
}
