/*
 * Service-process photo: a picture URL tagged with a type code. The constants name the known type
 * codes, but the constructor stores any string it is given.
 */
package com.quavora.artisan.response.vo;

//服务过程照片
public class OrderPictureVO {

    public String pictureUrl;

    public String typeCode;

    public static final String APP_CONNECTION = "APP_CONNECTION";
    //联网
    public static final String SERVICE_LIST = "SERVICE_LIST";
    //服务清单
    public static final String USE_LUBRICANT_PIC = "USE_LUBRICANT_PIC";
    //传动件注油照片
    public static final String PRODUCT_PRAISE = "PRODUCT_PRAISE";
    //好评图片
    public static final String DOOR_CARE_PIC = "DOOR_CARE_PIC";
    //门呵护记录单照片

    public OrderPictureVO(String pictureUrl, String typeCode) {
        this.pictureUrl = pictureUrl;
        this.typeCode = typeCode;
    }
}
