/*
 * Contract for list items that supply a title, a summary and an image URL.
 */
package com.quavora.artisan.response.data;

public interface IItem {
     String getTitle();
     String getSummary();
     String getImgUrl();
}
