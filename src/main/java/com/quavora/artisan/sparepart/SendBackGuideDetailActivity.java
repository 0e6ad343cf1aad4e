/*
 * Shows a titled image carousel for one send-back guide topic. Start puts the topic title into the
 * intent, and afterCreate calls initView. initView reads the title back, sets it on the title bar,
 * builds the image list with getImageUrlsByTitle and attaches a round-dot indicator to the banner.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.TitleBar;
import com.quavora.common.view.banner.BannerData;
import com.quavora.common.view.banner.NormalBannerView;
import com.quavora.common.view.banner.RoundDotIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SendBackGuideDetailActivity extends BaseActivity {

    public static void Start(Context context, CharSequence title) {
        Intent intent = new Intent(context, SendBackGuideDetailActivity.class);
        // The title is both the text shown in the title bar and the key that selects the images,
        // so it must match one of the strings in getImageUrlsByTitle exactly.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_back_guide_detail;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        // If the activity is started without the "title" extra, this is null; the title bar gets
        // null and getImageUrlsByTitle returns an empty list.
        String title = getIntent().getStringExtra("title");
        TitleBar titleBar = findViewById(R.id.title);
        titleBar.setTitle(title);

        List<BannerData> datas = getImageUrlsByTitle(title);
        NormalBannerView banner = findViewById(R.id.banner);
        banner.setData(datas);
        banner.setIndicatorView(new RoundDotIndicatorView(this));
    }

    /**
     * Maps an exact, case-sensitive title string to a fixed list of image addresses, kept in
     * display order. Five titles are recognized, with two to five images each; any other title,
     * including null, matches no branch, because equals is called on the literal, and yields an
     * empty list.
     */
    public final List<BannerData> getImageUrlsByTitle(String title) {
        List<BannerData> datas = new ArrayList<>();
        if ("寄回须知".equals(title)) {
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/need_know01.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/need_know02.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/need_know03.jpg"));
        } else if ("App操作".equals(title)) {
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/app_operate01.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/app_operate02.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/app_operate03.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/app_operate04.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/app_operate05.jpg"));
        } else if ("【注意事项】多个旧件一起邮寄".equals(title)) {
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/old_send01.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/old_send02.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/old_send03.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/old_send04.jpg"));
        } else if ("【注意事项】快递单号填写完整".equals(title)) {
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/express_num01.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/express_num02.jpg"));
        } else if ("【注意事项】填写正确的SN".equals(title)) {
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/sn_error01.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/sn_error02.jpg"));
            datas.add(new BannerData("https://cdn.sparepart-app.example/app/artisan/pic/sendBackGuide/sn_error03.jpg"));
        }
        return datas;
    }

}
