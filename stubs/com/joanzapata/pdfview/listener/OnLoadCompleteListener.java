// Plain stand-in for the PDF viewer (see PDFView): told when a document has loaded.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int pageCount);
}
