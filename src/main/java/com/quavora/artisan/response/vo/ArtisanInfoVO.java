/*
 * Holds the artisan's position type code as returned data.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ArtisanInfoVO implements Serializable {
    public String positionTypeCode;//	职位ID
}
