// Stand-in for the vendor outline dialog; only the outline menu (never shown) opens it.
package com.almetix.iapppdf;

import android.content.Context;

import com.almetix.iapppdf.ui.viewer.IAppPDFView;

import java.util.List;

public class OutlineDialog {
    public OutlineDialog(Context context, IAppPDFView view, List<OutlineLink> list) {
    }

    public void show() {
        throw new UnsupportedOperationException("not provided by the PDF SDK stand-in");
    }
}
