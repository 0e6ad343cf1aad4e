/*
 * Flattens the order's products and its note into one ordered list of typed rows for display. Each
 * row's type constant tells which fields are filled. For each product, getInstallCation adds these
 * rows in order: a product row, a title row, one check row per installation caution, a second
 * title row, one check row per environment item with a usable value, and one picture row if any
 * picture is present. After all products it always adds a note title row. It adds a note check row
 * only when the note is non-empty. A new list is built on every call, and nothing is cached.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductServingEnvTypeItemVO;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.network.library.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化安装注意事项和工单备注
 */
public class OrderProductResponse extends BaseResponse {

    public String note;

    public List<Product> productVOS;


    public List<InstallCation> getInstallCation() {
        List<InstallCation> list = new ArrayList<>();
        List<Product> products = productVOS;
        // A null product list counts as empty, so the result is just the note title plus the note
        // row if there is a note. Example: one product with two cautions, no environment items or
        // pictures, and no note gives 6 rows: product, title, check, check, title, note title.
        if (null == products) {
            products = new ArrayList<>();
        }
        for (Product product : products) {
            list.add(getProduct(product));
            list.add(getTitle("安装注意事项："));

            List<String> installCautions = product.installCautions;
            if (null != installCautions && !installCautions.isEmpty()) {
                for (String caution : product.installCautions) {
                    list.add(getCheckItem(caution));
                }
            }

            //客户房门信息
            list.add(getTitle("客户房门信息："));

            if (!CollectionUtils.isEmpty(product.servingEnvTypeItems)) {
                for (ProductServingEnvTypeItemVO env : product.servingEnvTypeItems) {
                    // Values that are empty or equal to the placeholder "暂无" are dropped, so an
                    // environment item never shows without a real value.
                    if (!TextUtils.isEmpty(env.servingEnvTypeValue)
                            && !TextUtils.equals(env.servingEnvTypeValue, "暂无")) {
                        list.add(getCheckItem(env.servingEnvTypeName + "：" + env.servingEnvTypeValue));
                    }
                }
            }
            // Up to four picture URLs are gathered in order 1 to 4, skipping empty ones, into a
            // single picture row rather than one row per picture.
            List<String> pics = new ArrayList<>();
            if (!TextUtils.isEmpty(product.envPicUrl1)) {
                pics.add(product.envPicUrl1);
            }
            if (!TextUtils.isEmpty(product.envPicUrl2)) {
                pics.add(product.envPicUrl2);
            }
            if (!TextUtils.isEmpty(product.envPicUrl3)) {
                pics.add(product.envPicUrl3);

            }
            if (!TextUtils.isEmpty(product.envPicUrl4)) {
                pics.add(product.envPicUrl4);

            }
            if (!pics.isEmpty()) {
                list.add(getPics(pics));
            }
        }

        // The note title is added even with no note, so the list always ends with this row or with
        // the note row after it.
        list.add(getTitle("工单备注："));
        if (!TextUtils.isEmpty(note)) {
            list.add(getCheckItem(note));
        }

        return list;
    }

    private InstallCation getTitle(String title) {
        InstallCation installCation = new InstallCation();
        installCation.type = InstallCation.TITLE;
        installCation.title = title;
        return installCation;
    }


    /**
     * Empty or null text becomes the placeholder "暂无", so a check row never has an empty title. An
     * empty caution string still produces a row.
     */
    private InstallCation getCheckItem(String string) {
        InstallCation installCation = new InstallCation();
        installCation.type = InstallCation.CHECK_ITEM;
        installCation.title = TextUtils.isEmpty(string) ? "暂无" : string;
        return installCation;
    }

    private InstallCation getPics(List<String> pics) {
        InstallCation installCation = new InstallCation();
        installCation.type = InstallCation.PIC;
        installCation.pics = pics;
        return installCation;
    }

    /**
     * Unlike a check row, this puts the text in content and uses a fixed label as the title.
     */
    private InstallCation getNote(String content) {
        InstallCation installCation = new InstallCation();
        installCation.type = InstallCation.NOTE;
        installCation.title = "工单备注";
        installCation.content = content;
        return installCation;
    }

    private InstallCation getProduct(Product product) {
        InstallCation installCation = new InstallCation();
        installCation.type = InstallCation.PROFUCT;
        installCation.product = product;
        return installCation;
    }

    /**
     * This is an inner, non-static class, so each instance belongs to an enclosing response. The
     * builder methods above create them. The type values 1 to 5 say which of title, pics or
     * product a row uses.
     */
    public class InstallCation {
        public static final int PROFUCT = 5;
        public static final int TITLE = 1;
        public static final int PIC = 3;
        public static final int NOTE = 4;
        public static final int CHECK_ITEM = 2;
        public int type;
        public String title;
        /**
         * Starts false and is never set in this class.
         */
        public boolean choose;

        public String content;
        public List<String> pics;
        public Product product;

    }

}
