/*
 * Identifies an exam by course id, exam id and basic flag.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ExamDetail implements Serializable {
    public Integer courseId;
    public Integer examId;
    public Boolean basic;
}
