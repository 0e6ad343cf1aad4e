/*
 * Holds one exam for a course, with its URL and authentication status code.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class CourseExamVO implements Serializable {
    public Integer id;
    public int courseId;
    public String title;
    public String url;
    public String authenticationStatusCode;
}
