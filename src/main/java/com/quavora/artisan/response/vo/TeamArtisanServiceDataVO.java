/*
 * Pairs one team worker's user id and name with that worker's service data.
 */
package com.quavora.artisan.response.vo;

public class TeamArtisanServiceDataVO {

    public String artisanId;          //工人用户Id
    public String artisanName;         //工人姓名
    public ArtisanServiceDataVO artisanServiceDataVO;


}
