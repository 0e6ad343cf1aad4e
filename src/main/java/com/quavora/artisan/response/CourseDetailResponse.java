package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.CourseExamVO;
import com.quavora.artisan.response.vo.CourseStudyVO;
import com.quavora.network.library.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable course detail: its study entries as CourseStudyVO items and one CourseExamVO.
 */
public class CourseDetailResponse extends BaseResponse implements Serializable {

    public List<CourseStudyVO> courseStudies;
    public CourseExamVO courseExam;
}
