/*
 * Identifies a course by id, with whether it is basic and its title.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class CourseConfig implements Serializable {
    public boolean basic;
    public int courseId;
    public String title;
}
