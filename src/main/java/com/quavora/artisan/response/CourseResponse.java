/*
 * Serializable list of courses, each one a CourseVO.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.CourseVO;
import com.quavora.network.library.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CourseResponse extends BaseResponse implements Serializable{

    public List<CourseVO> courses;
}
