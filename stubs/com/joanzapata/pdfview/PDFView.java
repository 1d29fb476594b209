// Plain stand-in for the PDF viewer, a renderer: it draws no pages. It reads the page count
// from the document itself (its page objects, else its page tree's /Count), keeps the current
// page (getCurrentPage from 0, jumpTo from 1) and reports loading and page changes.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private int pageCount, currentPage;
    private OnPageChangeListener pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(final File file) {
        return new Configurator(new Source() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        });
    }

    public Configurator fromAsset(final String name) {
        return new Configurator(new Source() {
            @Override
            public InputStream open() throws IOException {
                return getContext().getAssets().open(name);
            }
        });
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Shows the page, counted from 1. */
    public void jumpTo(int page) {
        if (page >= 1 && page <= pageCount) {
            currentPage = page - 1;
            if (pageListener != null) {
                pageListener.onPageChanged(page, pageCount);
            }
        }
    }

    interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener changeListener;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            changeListener = listener;
            return this;
        }

        /** Reads the document; a document with no pages to be found does not load. */
        public void load() {
            // The document is read and counted right away on the calling thread, and loadComplete
            // runs before load returns. The library's viewer decodes in the background and reports
            // later.
            int count;
            try {
                InputStream in = source.open();
                try {
                    count = countPages(new String(readAll(in), StandardCharsets.ISO_8859_1));
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                return;
            }
            if (count > 0) {
                pageCount = count;
                currentPage = 0;
                pageListener = changeListener;
                if (loadListener != null) {
                    loadListener.loadComplete(count);
                }
            }
        }
    }

    /**
     * The pages are counted by a pattern search of the raw bytes, not by parsing the document as
     * the library does. Each /Type /Page counts as one page. Only when there is none does the
     * first nonzero /Count give the number.
     */
    private static int countPages(String document) {
        int pages = 0;
        for (Matcher m = PAGE.matcher(document); m.find();) {
            pages++;
        }
        for (Matcher m = COUNT.matcher(document); pages == 0 && m.find();) {
            pages = Math.max(pages, Integer.parseInt(m.group(1)));
        }
        return pages;
    }

    /** Reads the stream to its end (InputStream.readAllBytes needs Android 13). */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
