/*
 * Serializable merchant course: ids, code, name, second category, whether exam content exists,
 * summary, logo URL and authentication status code.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class MerchantCourseVO implements Serializable {
    public Integer id;
    public String code;
    public String name;
    public Integer secondCategoryId;
    public Boolean hasExamContent;
    public String summary;
    public String merchantId;
    public String logoUrl;
    public String authenticationStatusCode;
}
