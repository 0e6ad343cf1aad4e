/*
 * Shows one product's details and lets the user open, cache or download the product's materials.
 * Start puts the product id, order id and current-order flag into the Intent. afterCreate reads
 * them back, adds an order link to the title bar when an order id is present, binds views in
 * initView, then fetches the product and fills the views in the success callback. That callback
 * stores the result in productDetail, which the video click handler and downloadPdf read later.
 * PDF downloads go through ProductDetailActivityPermissionsDispatcher, which calls back into
 * downloadPdf once storage permission is granted.
 */
package com.quavora.artisan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.ImageAdapter;
import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ProductDetailResponse;
import com.quavora.artisan.response.vo.ProductDetail;
import com.quavora.artisan.response.vo.ProductMaterialVO;
import com.quavora.artisan.response.vo.ProductSpecification;
import com.quavora.artisan.response.vo.ProductSpecificationAttribute;
import com.quavora.artisan.ui.view.DividerGridItemDecoration;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Also the click listener for every material row and its cache icon built in initLinkViews;
 * onClick tells them apart by view id.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    public ImageView mainPictureImageView;
    public TextView nameTextView;
    public TextView productNumberTextView;
    public TextView assuranceMonthsTextView;
    public TextView specificationTextView;
    public TextView noteTextView;

    public TextView installCautionTextView;

    public RecyclerView pictureView;
    public ImageAdapter pictureAdapter;

    public View videoContainer;

    public View pdfContainer;

    public RecyclerView instructionPictureView;
    public ImageAdapter instructionAdapter;

    /**
     * Null until the detail request succeeds; the video click handler and downloadPdf dereference
     * it.
     */
    public ProductDetail productDetail;
	public LinearLayout mLinkContainer;
	public TitleBar mTitleBar;

    /**
     * Read from the Intent extras written by Start; productId selects which product the request
     * loads.
     */
    public String productId;
    public String orderId;
    public boolean isCurrentOrder;
    /**
     * The product request, cancelled in onDestroy so that its answer never reaches a destroyed
     * screen.
     */
    public Call<ProductDetailResponse> mProductCall;

    /**
     * The three extra keys must stay identical to those read in afterCreate, or the screen opens
     * with a null id and a false flag.
     */
    public static void Start(Context ctx, String productId, String orderId, boolean isCurrentOrder) {
        Intent intent = new Intent();
        intent.setClass(ctx, ProductDetailActivity.class);
        intent.putExtra("PRODUCT_DETAIL_ID", productId);
        intent.putExtra("PRODUCT_DETAIL_ORDER_ID", orderId);
        intent.putExtra("PRODUCT_DETAIL_CURRENT", isCurrentOrder);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
    	mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        productId = getIntent().getStringExtra("PRODUCT_DETAIL_ID");
        orderId = getIntent().getStringExtra("PRODUCT_DETAIL_ORDER_ID");
        isCurrentOrder = getIntent().getBooleanExtra("PRODUCT_DETAIL_CURRENT", false);
        // The order link is added only when an order id was passed; the flag is inverted before it
        // is handed to OrderDetailActivity.start.
        if (StringUtils.isNotEmpty(orderId)) {
        	mTitleBar.setRightText("工单详情", new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View view) {
    				OrderDetailActivity.start(ProductDetailActivity.this, orderId, !isCurrentOrder);
    			}
    		});
		}
        initView();

        // The loading indicator stays up until success or error hides it; a cancelled request
        // returns early from error and leaves it alone.
        showLoading(null);
        OrderService orderService = RetrofitManager.getInstance().create(OrderService.class);
        mProductCall = orderService.getProductDetail(productId);
        mProductCall.enqueue(new ServiceCallBack<ProductDetailResponse>() {
            @Override
            public void success(ProductDetailResponse productDetailResponse) {
                hideLoading();
                // Kept in a field so click handlers that run after this callback can reach the
                // product's video URL and PDF fields.
                productDetail = productDetailResponse.productDetail;

                ProductDetail product = productDetailResponse.productDetail;

                Glide.with(ProductDetailActivity.this).load(product.mainPicUrl).apply(GlideUtils.getRoundCornerOpt()).into(mainPictureImageView);
                nameTextView.setText(product.name);
                productNumberTextView.setText("货号：" + product.articleNumber);

                String serving = "";
                for(String s : product.categoryServingName) {
                    serving += s;
                }
                assuranceMonthsTextView.setText("商品质保期：" + product.qualityAssuranceMonths + "月");

                // A null note is shown as an empty string rather than passed to setText.
                noteTextView.setText(product.note == null ? "" : product.note);

                // An empty or null caution hides its view entirely instead of leaving a blank row.
                if (!TextUtils.isEmpty(product.installCaution)) {
                    installCautionTextView.setText(product.installCaution);
                } else {
                    installCautionTextView.setVisibility(View.GONE);
                }

                // Each container becomes visible only when the product has the matching URL, so
                // its click handler has something to open.
                if (product.video != null) {
                    videoContainer.setVisibility(View.VISIBLE);
                } else {
                    videoContainer.setVisibility(View.GONE);
                }

                if (product.instructionsPdfUrl != null) {
                    pdfContainer.setVisibility(View.VISIBLE);
                } else {
                    pdfContainer.setVisibility(View.GONE);
                }

                // Builds one line per specification: its name, then every attribute name, each
                // followed by a space; e.g. "Size" with attributes "S" and "M" gives "Size S M
                // \n".
                String specification = "";
                for(ProductSpecification s : product.specifications) {
                    specification += s.name + " ";
                    String a = "";
                    for (ProductSpecificationAttribute at : s.attributes) {
                        a += at.name + " ";
                    }
                    specification += a + "\n";
                }

                specificationTextView.setText(specification);

                // Keeps the six picture slots in order and skips null ones; e.g. only picUrl1 and
                // picUrl3 set gives a two-item list [picUrl1, picUrl3].
                List<String> urls = new ArrayList<>();
                if (product.pics.picUrl1 != null) { urls.add(product.pics.picUrl1); }
                if (product.pics.picUrl2 != null) { urls.add(product.pics.picUrl2); }
                if (product.pics.picUrl3 != null) { urls.add(product.pics.picUrl3); }
                if (product.pics.picUrl4 != null) { urls.add(product.pics.picUrl4); }
                if (product.pics.picUrl5 != null) { urls.add(product.pics.picUrl5); }
                if (product.pics.picUrl6 != null) { urls.add(product.pics.picUrl6); }

                // Same slot-by-slot collection as the pictures, over nine instruction slots.
                List<String> instructionUrls = new ArrayList<>();
                if (product.instructionPics.instructionPicUrl1 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl1); }
                if (product.instructionPics.instructionPicUrl2 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl2); }
                if (product.instructionPics.instructionPicUrl3 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl3); }
                if (product.instructionPics.instructionPicUrl4 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl4); }
                if (product.instructionPics.instructionPicUrl5 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl5); }
                if (product.instructionPics.instructionPicUrl6 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl6); }
                if (product.instructionPics.instructionPicUrl7 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl7); }
                if (product.instructionPics.instructionPicUrl8 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl8); }
                if (product.instructionPics.instructionPicUrl9 != null) { instructionUrls.add(product.instructionPics.instructionPicUrl9); }

                List<ProductMaterialVO> productMaterials = productDetailResponse.productDetail.productMaterials;
                // Material rows are built only when the list is present; an empty list adds no
                // rows.
                if (productMaterials != null) {
                	initLinkViews(productMaterials);
				}
                
                // addItems is followed by notifyDataSetChanged so the grids redraw with the new
                // URLs.
                pictureAdapter.addItems(urls);
                pictureAdapter.notifyDataSetChanged();

                instructionAdapter.addItems(instructionUrls);
                instructionAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(APIError error) {
                // A request cancelled because the screen was left has nothing to show.
                if (mProductCall.isCanceled()) {
                    return;
                }
                hideLoading();
                ToastUtils.toastMiddle(error.message);
            }
        });
    }


    
    /**
     * 资料链接和视频
     */
    public void initLinkViews(List<ProductMaterialVO> productMaterials) {
    	// Each material becomes one inflated row in mLinkContainer, and the row carries the
    	// material as its tag for onClick to read back.
    	for (ProductMaterialVO productMaterialVO : productMaterials) {
			// Inflating with the container as parent but attachToRoot false applies the
			// container's layout params; the row is attached by the explicit addView below.
			View view = LayoutInflater.from(this).inflate(R.layout.adapter_product_material_vo_item, mLinkContainer, false);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView iv = (ImageView) view.findViewById(R.id.cache);
			name.setText(productMaterialVO.name);
			view.setTag(productMaterialVO);
			// Only URLs ending in ".mp4" show the cache icon, which carries the same material tag;
			// the URL must be non-null because endsWith is called on it.
			if (productMaterialVO.url.endsWith(".mp4")) {
				iv.setVisibility(View.VISIBLE);
				iv.setTag(productMaterialVO);
				iv.setOnClickListener(this);
			} else {
				iv.setVisibility(View.GONE);
			}
			view.setOnClickListener(this);
			mLinkContainer.addView(view);
		}
    }

	@Override
	public void onClick(View v) {
		// Cache-icon clicks arrive as R.id.cache; row clicks arrive as R.id.ll_parent, which
		// requires the inflated row's root view to carry that id.
		int id = v.getId();
		switch (id) {
		case R.id.cache:
			ProductMaterialVO tag = (ProductMaterialVO) v.getTag();
			// The video is queued into the video directory as the material name plus ".mp4"; the
			// row branch builds the same Config to find that file later.
			Downloader.Config config = new Downloader.Config(tag.url, Downloader.DIR_VIDEO_STR, tag.name + ".mp4");
			Downloader.getInstance().enqueueTask(config);
			ToastUtils.toast("正在缓存中，缓存后可在视频中心查看");
			break;

		case R.id.ll_parent:
			tag = (ProductMaterialVO) v.getTag();
			// The file name passed on starts at the last '/' and keeps it; e.g.
			// ".../docs/manual.pdf" gives "/manual.pdf".
			if (tag.materialTypeCode.equals("PDF")) {
				PDFViewActivity.downloadAndOpen(this, tag.url, tag.url.substring(tag.url.lastIndexOf('/'), tag.url.length()));
			} else {
				if (tag.url.endsWith(".mp4")) {
					// Rebuilds the cache Config so the path matches where the cache icon saved the
					// video; a cached file plays locally, otherwise the remote URL is streamed.
					String downloadPath = Downloader.getDownloadPath(new Downloader.Config(tag.url, Downloader.DIR_VIDEO_STR, tag.name + ".mp4"));
					if (FileUtils.isFileExists(downloadPath)) {
						VideoActivity.start(this, downloadPath);
					} else {
						VideoActivity.start(this, tag.url);
					}
				} else {
					// Any other material that is neither a PDF nor an .mp4 opens in WebActivity
					// with the material name as the title.
					WebActivity.Start(this, tag.url, tag.name);
				}
			}
			
			break;
		}
		
	}
    
    /**
     * Looks up and configures the views that the success callback fills, so it must run before the
     * request is sent.
     */
    public final void initView() {
    	mLinkContainer = (LinearLayout) findViewById(R.id.linkContainer);
        mainPictureImageView = (ImageView) findViewById(R.id.id_product_detail_icon);
        nameTextView = (TextView) findViewById(R.id.id_product_detail_name);
        productNumberTextView = (TextView) findViewById(R.id.id_product_number_value_text_view);
        assuranceMonthsTextView = (TextView) findViewById(R.id.id_product_detail_assurance_months);
        specificationTextView = (TextView) findViewById(R.id.id_product_specification_text_view);
        noteTextView = (TextView) findViewById(R.id.id_product_detail_note);

        installCautionTextView = (TextView) findViewById(R.id.installCautionTextView);

        pictureView = (RecyclerView) findViewById(R.id.id_product_picture_view);
        // Both image grids use three columns with grid dividers, and their item click listeners do
        // nothing.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        pictureView.setLayoutManager(mLayoutManager);
        pictureView.addItemDecoration(new DividerGridItemDecoration(this));
        pictureAdapter = new ImageAdapter(this);
        pictureView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTimeItemClick(View v, int position) {

            }
        });

        videoContainer = findViewById(R.id.id_product_video_container);
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads productDetail.video, which is loaded before the success callback makes
                // this container visible.
                WebActivity.Start(ProductDetailActivity.this, productDetail.video, "");
            }
        });

        pdfContainer = findViewById(R.id.id_product_pdf_container);
        pdfContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher rather than calling downloadPdf, so the storage
                // permission is checked or requested first.
                ProductDetailActivityPermissionsDispatcher.downloadPdfWithPermissionCheck(ProductDetailActivity.this);
            }
        });

        instructionPictureView = (RecyclerView) findViewById(R.id.id_product_detail_instruction_picture_view);
        GridLayoutManager mLayoutManager2 = new GridLayoutManager(this, 3);
        instructionPictureView.setLayoutManager(mLayoutManager2);
        instructionPictureView.addItemDecoration(new DividerGridItemDecoration(this));
        instructionAdapter = new ImageAdapter(this);
        instructionPictureView.setAdapter(instructionAdapter);
        instructionAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTimeItemClick(View v, int position) {
            }
        });
    }

    /**
     * Downloads the instructions PDF into the file directory under instructionsPdfName; the
     * loading indicator is hidden in both callbacks, and success opens the local file.
     */
    public void downloadPdf() {
        showLoading("加载中");
        Downloader downloader = Downloader.getInstance();
        Downloader.Config config = new Downloader.Config(productDetail.instructionsPdfUrl, Downloader.DIR_FILE_STR, productDetail.instructionsPdfName);
        config.setCallback(new Downloader.DownloadCallback() {
            @Override
            public void success(String localPath) {
                hideLoading();
                FileUtils.openPDF(ProductDetailActivity.this, localPath);
            }
            @Override
            public void failed() {
                hideLoading();
                ToastUtils.toast("下载出错");
            }
        });
        downloader.enqueueTask(config);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher run downloadPdf once the user grants the
        // storage permission.
        ProductDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Cancelling here is what makes the isCanceled check in the error callback return early.
        mProductCall.cancel();
        super.onDestroy();
    }
}
