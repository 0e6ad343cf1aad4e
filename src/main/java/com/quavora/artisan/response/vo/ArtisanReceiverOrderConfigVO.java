package com.quavora.artisan.response.vo;

import java.io.Serializable;

/**
 * 师傅接单配置，随全局配置下发；客户端未读取其字段
 */
public class ArtisanReceiverOrderConfigVO implements Serializable {
}
