// Stand-in for pdfium-android's PdfiumCore (its PDFium libraries are built for Android and can't
// load here): Apache PDFBox reads the document and draws its pages into the viewer's bitmaps.
// Fonts that a PDF names without holding them come from the device's font folder (Robolectric's
// native graphics hands it in robolectric.nativeruntime.fontdir; /system/fonts on a phone), its
// CJK font for Chinese text, as PDFium takes the system's fonts. Only the members the viewer calls.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.fontbox.FontBoxFont;
import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.CIDFontMapping;
import org.apache.pdfbox.pdmodel.font.FontMapper;
import org.apache.pdfbox.pdmodel.font.FontMappers;
import org.apache.pdfbox.pdmodel.font.FontMapping;
import org.apache.pdfbox.pdmodel.font.PDCIDSystemInfo;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (!(FontMappers.instance() instanceof DeviceFonts)) FontMappers.set(new DeviceFonts(FontMappers.instance()));
    }

    private static final class DeviceFonts implements FontMapper {
        private final FontMapper standard;
        private TrueTypeFont cjk;

        DeviceFonts(FontMapper standard) {
            this.standard = standard;
            File ttc = new File(System.getProperty("robolectric.nativeruntime.fontdir", "/system/fonts"), "NotoSansCJK-Regular.ttc");
            try {
                if (ttc.isFile()) cjk = new TrueTypeCollection(ttc).getFontByName("NotoSansCJKsc-Regular");
            } catch (IOException e) {
                cjk = null;
            }
        }

        @Override
        public FontMapping<TrueTypeFont> getTrueTypeFont(String baseFont, PDFontDescriptor descriptor) {
            return standard.getTrueTypeFont(baseFont, descriptor);
        }

        @Override
        public FontMapping<FontBoxFont> getFontBoxFont(String baseFont, PDFontDescriptor descriptor) {
            return standard.getFontBoxFont(baseFont, descriptor);
        }

        @Override
        public CIDFontMapping getCIDFont(String baseFont, PDFontDescriptor descriptor, PDCIDSystemInfo info) {
            CIDFontMapping found = standard.getCIDFont(baseFont, descriptor, info);
            return found.isFallback() && cjk != null ? new CIDFontMapping(null, cjk, true) : found;
        }
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());   // the viewer closes fd itself
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) data.write(buffer, 0, n);
        return newDocument(data.toByteArray(), password);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.pdf = password == null ? Loader.loadPDF(data) : Loader.loadPDF(data, password);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return doc.pdf.getPage(pageIndex).getCOSObject().hashCode();
    }

    /** The page in pixels of this screen's density (points are 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.pdf.getPage(index).getCropBox();
        boolean turned = doc.pdf.getPage(index).getRotation() % 180 != 0;
        float w = turned ? box.getHeight() : box.getWidth(), h = turned ? box.getWidth() : box.getHeight();
        return new Size(Math.round(w * dpi / 72f), Math.round(h * dpi / 72f));
    }

    /** Draws the page scaled to sizeX x sizeY with its corner at startX, startY of the bitmap (a tile of the page). */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int sizeX, int sizeY, boolean annotations) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setBackground(Color.WHITE);   // the page's paper: PDFBox clears the page with it
        g.clearRect(0, 0, w, h);
        g.translate(startX, startY);
        Size page = getPageSize(doc, pageIndex);
        try {
            new PDFRenderer(doc.pdf).renderPageToGraphics(pageIndex, g, sizeX * dpi / 72f / page.getWidth(), sizeY * dpi / 72f / page.getHeight());
        } catch (IOException e) {
            throw new IllegalStateException("page " + pageIndex + " can't be drawn", e);
        } finally {
            g.dispose();
        }
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = doc.pdf.getDocumentInformation().getTitle();
        meta.author = doc.pdf.getDocumentInformation().getAuthor();
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> top = new ArrayList<>();
        if (doc.pdf.getDocumentCatalog().getDocumentOutline() != null) bookmarks(doc, doc.pdf.getDocumentCatalog().getDocumentOutline(), top);
        return top;
    }

    private void bookmarks(PdfDocument doc, PDOutlineNode node, List<PdfDocument.Bookmark> into) {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark b = new PdfDocument.Bookmark();
            b.title = item.getTitle();
            try {
                PDPage page = item.findDestinationPage(doc.pdf);
                b.pageIdx = page == null ? 0 : doc.pdf.getPages().indexOf(page);
            } catch (IOException e) {
                b.pageIdx = 0;
            }
            bookmarks(doc, item, b.children);
            into.add(b);
        }
    }

    /** The page's links: a web address, or a page of this document. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation a : doc.pdf.getPage(pageIndex).getAnnotations()) {
                if (!(a instanceof PDAnnotationLink)) continue;
                PDAnnotationLink link = (PDAnnotationLink) a;
                PDRectangle r = link.getRectangle();
                PDDestination dest = link.getDestination();
                if (dest == null && link.getAction() instanceof PDActionGoTo) dest = ((PDActionGoTo) link.getAction()).getDestination();
                Integer page = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : null;
                String uri = link.getAction() instanceof PDActionURI ? ((PDActionURI) link.getAction()).getURI() : null;
                links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()), page, uri));
            }
        } catch (IOException e) {
            throw new IllegalStateException("links of page " + pageIndex + " can't be read", e);
        }
        return links;
    }

    /** A rectangle in page points as pixels of the page drawn at startX, startY, sizeX x sizeY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        PDRectangle box = doc.pdf.getPage(pageIndex).getCropBox();
        float sx = sizeX / box.getWidth(), sy = sizeY / box.getHeight();
        return new RectF(startX + (coords.left - box.getLowerLeftX()) * sx, startY + (box.getUpperRightY() - coords.top) * sy,
                startX + (coords.right - box.getLowerLeftX()) * sx, startY + (box.getUpperRightY() - coords.bottom) * sy);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.pdf.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
