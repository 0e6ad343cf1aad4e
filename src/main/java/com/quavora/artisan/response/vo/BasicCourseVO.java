/*
 * Describes a basic course with its category, whether exam material exists, and an authentication
 * status code that matches one of the four constants below.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class BasicCourseVO implements Serializable {
    public Integer id;
    public String code;
    public String name;
    public String logoUrl;
    public String summary;
    public Integer secondCategoryId;
    public String authenticationStatusCode;
    public Boolean hasExamContent;//考试资料是否为空

    /**
     * Compare authenticationStatusCode against these constants to pick the exam state.
     */
    public static final String UNAUTHENTICATED = "UNAUTHENTICATED";//待考试
    public static final String AUTHENTICATING = "AUTHENTICATING";//待评阅
    public static final String AUTHENTICATED = "AUTHENTICATED";//已通过
    public static final String AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";//未通过
}
