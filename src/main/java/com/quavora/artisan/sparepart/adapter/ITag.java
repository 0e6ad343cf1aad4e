/*
 * Lets an object carry and hand back one attached value of type T.
 */
package com.quavora.artisan.sparepart.adapter;

public interface ITag<T> {

    void setTag(T item);

    T getTag();
}
