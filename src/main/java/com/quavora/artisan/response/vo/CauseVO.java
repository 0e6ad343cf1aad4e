/*
 * Extends a resource entry with a free-text note.
 */
package com.quavora.artisan.response.vo;

import com.quavora.common.net.data.ResourceVO;

public class CauseVO extends ResourceVO {
    public String note;
}
