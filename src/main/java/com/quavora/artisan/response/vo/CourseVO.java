/*
 * Combines the basic course with its merchant courses.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.util.List;

public class CourseVO implements Serializable {
    public BasicCourseVO basicCourse;
    public List<MerchantCourseVO> merchantCourse;
}
