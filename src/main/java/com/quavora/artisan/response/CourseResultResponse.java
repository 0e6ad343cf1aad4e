/*
 * Course result: theory and practical scores, a title, and a boxed passed flag that may be null.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class CourseResultResponse extends BaseResponse {

    /**
     * 理论成绩
     */
    public int fullScore;
    /**
     * 实操成绩
     */
    public int practicalScore;
    public Boolean passed;
    public String title;

}
