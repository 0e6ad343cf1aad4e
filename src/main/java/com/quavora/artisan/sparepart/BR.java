/*
 * Ids for data-binding variables; vm is the one the send-back activity sets.
 */
package com.quavora.artisan.sparepart;

public class BR {
    public static final int _all = 0;
    public static final int item = 13;
    public static final int storage = 21;
    public static final int vm = 24;
}
