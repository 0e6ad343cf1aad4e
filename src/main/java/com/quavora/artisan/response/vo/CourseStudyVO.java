/*
 * Holds one course study item with a title and URL.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class CourseStudyVO implements Serializable {
    public Integer id;
    public String title;
    public String url;
}
