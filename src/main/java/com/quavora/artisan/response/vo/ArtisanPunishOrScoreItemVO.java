/*
 * Holds one reward, punishment or score option with its code, value and tag flag.
 */
package com.quavora.artisan.response.vo;

public class ArtisanPunishOrScoreItemVO {
    public String value;
    public String name;
    public String code;

    public int id;
    public boolean tagged;
}
