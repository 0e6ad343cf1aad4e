/*
 * Updated identity data: user name, certificate number and its front and back pictures.
 */
package com.quavora.artisan.request.wallet;

public class ModifyAuthDataRequest {

    public String userName;

    public String certNo;
    public String certNoFrontPic;
    public String certNoBackPic;

}
