/*
 * Response naming a not-yet-passed course by id and whether it is basic.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class UnPassCourseResponse extends BaseResponse {
    //课程id
    public Integer courseId;
    //是否是基础课程
    public boolean basicCourse;
}
