// Plain stand-in for the PDF viewer (see PDFView): told the new page (from 1) and the count.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
