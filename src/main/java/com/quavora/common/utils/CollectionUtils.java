package com.quavora.common.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True for null or no elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
