/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, not served; it renders
 * through the native pdfium library): a plain view that takes the document to show and keeps it,
 * drawing nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

public class PDFView extends RelativeLayout {
    private Object document;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Object source;

        private Configurator(Object source) {
            this.source = source;
        }

        public void load() {
            document = source;
        }
    }
}
