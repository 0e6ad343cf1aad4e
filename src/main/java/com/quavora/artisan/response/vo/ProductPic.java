/*
 * Six fixed product picture URL fields numbered 1 to 6.
 */
package com.quavora.artisan.response.vo;

public class ProductPic {
    public String picUrl1;
    public String picUrl2;
    public String picUrl3;
    public String picUrl4;
    public String picUrl5;
    public String picUrl6;
}
