/*
 * Configures one app picture by base URL, URL and action.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class AppPictureConfigVO implements Serializable {
    public int id;
    public String baseUrl;
    public String url;
    public String action;
}
