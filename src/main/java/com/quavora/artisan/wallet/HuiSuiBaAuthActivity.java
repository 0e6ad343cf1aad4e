/*
 * Lets the user sign a contract. It fetches a sign URL for the invoice type passed in the intent,
 * downloads that URL and shows it as a PDF, then collects a drawn signature, a
 * province/city/district and a detail address. It uploads the signature image and posts the
 * uploaded image URL together with the address. Location lists load in parallel with the sign URL
 * and are shared through the three list fields that the picker reads. Views are bound only after
 * the sign URL arrives, through initView, and one loading dialog stays open from the upload to the
 * final answer.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.net.LocationService;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.request.wallet.HuiShuiSignRequest;
import com.quavora.artisan.response.location.LocationResponse;
import com.quavora.artisan.response.location.vo.City;
import com.quavora.artisan.response.location.vo.Province;
import com.quavora.artisan.response.location.vo.ResourceVO;
import com.quavora.artisan.response.wallet.PlatformPaySignUrlResponse;
import com.quavora.artisan.ui.view.SignatureView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.file.FileUpload;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HuiSuiBaAuthActivity extends BaseActivity implements OnErrorListener {

    /**
     * Set from the sign URL response before initView runs; loadPdf reads it.
     */
    public String contractUrl;
	public EditText personalDetailAddress;
	public TextView personalLocationTV;
	public SignatureView mPathView;
    public PDFView pdfView;

    // 省
    public List<Province> provinceItems = new ArrayList<>();
    // 市
    public List<List<City>> cityItems = new ArrayList<>();
    // 县
    public List<List<List<ResourceVO>>> districtItems = new ArrayList<>();

	/**
	 * The code is passed unchanged to getPlatformPaySignUrl in afterCreate.
	 */
	public static void start(Context context, String invoiceTypeCode) {
		Intent intent = new Intent(context, HuiSuiBaAuthActivity.class);
		intent.putExtra("invoiceTypeCode", invoiceTypeCode);
		context.startActivity(intent);
	}

	@Override
	public void afterCreate(Bundle savedInstanceState) {
		String invoiceTypeCode = getIntent().getStringExtra("invoiceTypeCode");
        // Runs independently of the sign URL call; the picker only has options once this call has
        // succeeded.
        getLocationData();
		RetrofitManager.getInstance().create(WalletService.class).getPlatformPaySignUrl(invoiceTypeCode)
				.enqueue(new ServiceCallBack<PlatformPaySignUrlResponse>() {
					@Override
					public void success(PlatformPaySignUrlResponse response) {
						// Without a URL there is nothing to show or sign, so the screen closes.
						if (response == null || TextUtils.isEmpty(response.signUrl)) {
							finish();
						} else {
                            contractUrl = response.signUrl;
                            initView();
                        }
					}

					@Override
					public void error(APIError e) {
						ToastUtils.toast(e.message);
						finish();
					}
				});
	}

    public final void getLocationData() {
        showLoading(null);
        RetrofitManager.getInstance().create(LocationService.class).getLocationData()
                .enqueue(new ServiceCallBack<LocationResponse>() {
                    @Override
                    public void success(LocationResponse response) {
                        hideLoading();
                        // initData is called before the three getters, which return the lists that
                        // the picker indexes together.
                        response.initData();
                        provinceItems = response.getProvinceItems();
                        cityItems = response.getCityItems();
                        districtItems = response.getDistrictItems();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                    }
                });
    }

	/**
	 * Must run only after contractUrl is set, because loadPdf reads it. The three calls after it
	 * bind the views and listeners that the save button relies on.
	 */
	public final void initView() {
        // With storage write permission the PDF loads right away; without it, it loads once the
        // permission is granted.
        HuiSuiBaAuthActivityPermissionsDispatcher.loadPdfWithPermissionCheck(this);
		loadLocation();
		loadSignPaintParam();
		initSaveBtn();
	}

	public final void initSaveBtn() {
		Button saveBtn = findViewById(R.id.save);
		// The checks run in the order signature, region, detail address, and the first one that
		// fails stops the save with a toast.
		saveBtn.setOnClickListener(v -> {
		    if (!mPathView.getTouched()) {
                ToastUtils.toast("您还没有签名哦~");
                return;
            }
            if (TextUtils.isEmpty(personalLocationTV.getText())) {
                ToastUtils.toast("请选择个人所在省市区～");
                return;
            }
            if (TextUtils.isEmpty(personalDetailAddress.getText())) {
                ToastUtils.toast("请输入详细地址～");
                return;
            }

			String sign;
			try {
				// Produces the string that FileUpload.addTask uploads; if writing fails, the save
				// stops before any loading dialog is shown.
				sign = mPathView.save(true, 10);
			} catch (IOException e) {
			    e.printStackTrace();
				ToastUtils.toast(e.getMessage());
				return;
			}
			showLoading("签约中...");
			FileUpload.addTask(sign,
					new FileUpload.SingleFileUploadCallBack() {
				@Override
				public void onSuccess(String url) {
                    // The loading dialog stays up; sendHuiShuiBaSign hides it when the sign
                    // request answers.
                    sendHuiShuiBaSign(url);
				}

				@Override
				public void onFailed() {
					hideLoading();
					ToastUtils.toast("上传图片失败，请重试！");
				}
			});
		});
	}

    public final void loadSignPaintParam() {
		Button clear = findViewById(R.id.clear);
		mPathView = findViewById(R.id.signature_view);
		// After clearing, the background, pen width 20 and pen colour are set again, so the pad
		// starts over with these values.
		clear.setOnClickListener(v -> {
			mPathView.clear();
			mPathView.setBackColor(Color.WHITE);
			mPathView.setPaintWidth(20);
			mPathView.setPenColor(Color.BLACK);
		});
	}

	public final void sendHuiShuiBaSign(String personalSealUrl) {
        HuiShuiSignRequest request = new HuiShuiSignRequest();
        request.personalSealUrl = personalSealUrl;
        // Joins the picked region and the detail text with one space: "P C D" and "No. 5" give "P
        // C D No. 5".
        request.address = personalLocationTV.getText().toString() + " " +
                personalDetailAddress.getText().toString();
        RetrofitManager.getInstance().create(WalletService.class).signHuiShui(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("签约成功");
                        // On success the screen closes; on failure it stays open and the user can
                        // try again.
                        finish();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast("签约失败！，失败原因：" + e.message);
                    }
                });
    }

	public final void loadLocation() {
		personalLocationTV = findViewById(R.id.personal_location);
		personalDetailAddress = findViewById(R.id.personal_detail_address);
		StringUtils.setEditTextInhibitInputSpeChar(personalDetailAddress);
		personalLocationTV.setOnClickListener(v -> {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(HuiSuiBaAuthActivity.this,
                    (options1, option2, options3, v1) -> {
                        // The three indices walk the nested lists together: options1 picks a
                        // province, option2 a city in it, options3 a district in that city, and
                        // the three labels are joined by spaces.
                        String tx = provinceItems.get(options1).label + " "
                                + cityItems.get(options1).get(option2).label + " "
                                + districtItems.get(options1).get(option2).get(options3).label;
                        personalLocationTV.setText(tx);
                    }).build();

            // Passes the list fields as they are now, so a tap before getLocationData succeeds
            // shows the initial empty lists.
            pvOptions.setPicker(provinceItems, cityItems, districtItems);
            pvOptions.show();
        });
	}

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_sui_ba_auth;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a granted storage permission triggers loadPdf.
        HuiSuiBaAuthActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void loadPdf() {
        pdfView = findViewById(R.id.pdfView);
        showLoading("加载中");
        // Drops any query so the last path segment can serve as the file name: "a/b/c.pdf?k=v"
        // gives "c.pdf". The full URL, query included, is still what gets downloaded.
        String urlPath = contractUrl.contains("?") ? contractUrl.substring(0, contractUrl.indexOf("?")) : contractUrl;
        Downloader.Config config = new Downloader.Config(contractUrl, Downloader.DIR_FILE_STR,
                urlPath.substring(urlPath.lastIndexOf("/") + 1));
        config.setCallback(new Downloader.DownloadCallback() {
            @Override
            public void success(String path) {
                hideLoading();
                // PDFView is a view, so its setup is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File f = new File(path);
                        PDFView.Configurator configurator = pdfView.fromFile(f);
                        configurator.defaultPage(0);
                        configurator.enableAnnotationRendering(true);
                        configurator.scrollHandle(new DefaultScrollHandle(HuiSuiBaAuthActivity.this));
                        // Rendering errors go to onError below.
                        configurator.onError(HuiSuiBaAuthActivity.this);
                        configurator.load();
                    }
                });

            }

            @Override
            public void failed() {
                hideLoading();
                ToastUtils.toast("加载失败，请重试");
            }
        });
        Downloader.getInstance().enqueueTask(config);
    }

    @Override
    public void onError(Throwable t) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("PDFViewer", String.valueOf(t.getMessage()));
    }
}
