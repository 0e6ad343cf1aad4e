package com.quavora.common.net.data;

/**
 * A label/value resource (Serializable, for Intent extras); the fields come from the artisan copy.
 */
public class BaseResource extends com.quavora.artisan.response.vo.BaseResource {
}
