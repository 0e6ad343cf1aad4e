/*
 * Response listing push notification records as NotificationMessage database entities.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.db.NotificationMessage;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SearchPushMessageResponse extends BaseResponse {
    public List<NotificationMessage> records;
}
