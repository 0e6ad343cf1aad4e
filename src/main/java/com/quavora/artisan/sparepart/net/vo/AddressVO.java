/*
 * A minimal id and name pair for one address entry.
 */
package com.quavora.artisan.sparepart.net.vo;

public class AddressVO {
    public String id;
    public String name;
}
