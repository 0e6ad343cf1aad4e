/*
 * Shipping package record that fulfils IItem by returning the package picture URL as the image,
 * the courier name as the title and the tracking number as the summary, so it can be used wherever
 * an IItem is expected.
 */
package com.quavora.artisan.response.vo;

import com.quavora.artisan.response.data.IItem;

public class LogisticsTrajectoryVO implements IItem {
    public int id;
    public String expressCompanyName;// 快递公司
    public String expressNumber;// 快递单号
    public String expressPackagesPicturesUrl;//包件图片

    @Override
    public String getImgUrl() {
        return expressPackagesPicturesUrl;
    }

    @Override
    public String getTitle() {
        return expressCompanyName;
    }

    @Override
    public String getSummary() {
        return expressNumber;
    }
}
