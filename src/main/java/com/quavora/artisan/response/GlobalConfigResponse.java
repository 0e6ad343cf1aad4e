/*
 * Bundles app-wide configuration from one response: splash, update, global data, order-receiving
 * config, artisan info, picture configs and server time. It implements Serializable, so Java
 * serialization succeeds only if every non-null member object is serializable as well.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.AppPictureConfigVO;
import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.response.vo.ArtisanInfoVO;
import com.quavora.artisan.response.vo.ArtisanReceiverOrderConfigVO;
import com.quavora.artisan.response.vo.GlobalDataVO;
import com.quavora.artisan.response.vo.Splash;
import com.quavora.common.net.data.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GlobalConfigResponse extends BaseResponse implements Serializable {
    public Splash appSplash;
    public AppUpdateVO appUpdate;
    public GlobalDataVO globalData;
    public ArtisanReceiverOrderConfigVO receiverOrderConfig;
    public ArtisanInfoVO artisanInfo;
    public List<AppPictureConfigVO> appPictureConfigs;
    public long serverTime;
}
