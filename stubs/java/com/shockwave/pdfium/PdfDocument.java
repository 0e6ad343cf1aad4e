// Stand-in for pdfium-android (its PDFium libraries are built for Android and can't load here):
// an open PDF, read by Apache PDFBox, with the metadata, links and bookmarks the viewer asks for.
package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    org.apache.pdfbox.pdmodel.PDDocument pdf;

    public static class Meta {
        String title;
        String author;
    }

    public static class Bookmark {
        final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        /** In page points: left, top, right, bottom (top above bottom, as PDF counts up). */
        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
