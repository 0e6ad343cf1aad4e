/*
 * Exam access: whether the exam may be taken, the exam link and notes.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class ExamDetailResponse extends BaseResponse {

    /**
     * 是否可以考试
     */
    public boolean examPermit;
    /**
     * 考试链接
     */
    public String examUrl;

    public String examNotes;

}
