/*
 * Holds a door-care type with its count, both set through the constructor.
 */
package com.quavora.artisan.response.vo;

public class DoorCareVO {
    public String type;
    public int number;

    public DoorCareVO(String type, int number) {
        this.type = type;
        this.number = number;
    }
}
