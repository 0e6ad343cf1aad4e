/*
 * Flattens the response's product categories into one list for display: each category becomes a
 * type 1 entry carrying its name, followed by one type 2 entry for each of its installation
 * cautions.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductInstallCautionResponse extends BaseResponse {
    public List<ProductInstallCautionVO> productInstallCaution;

    public List<InstallCation> getInstallCation () {
        List<InstallCation> cations = new ArrayList<>();

        // Both productInstallCaution and every installCautions list are iterated directly, so they
        // must be non-null; for example, categories with 2 and 0 cautions give 1 + 2 + 1 = 4
        // entries.
        for(ProductInstallCautionVO vo : productInstallCaution) {
            InstallCation ic = new InstallCation();
            ic.type = 1;
            ic.title = vo.name;
            cations.add(ic);

            for(String title : vo.installCautions) {
                InstallCation c = new InstallCation();
                c.type = 2;
                c.title = title;

                cations.add(c);
            }
        }


        return cations;
    }

    public class ProductInstallCautionVO {
        public String name;
        public List<String> installCautions;
    }

    public class InstallCation {
        public int type; // 类型，1-商品分类名称，2-商品安装注意事项
        public String title;
        /**
         * getInstallCation never sets this, so it starts false on every entry.
         */
        public boolean choose;
    }
}
