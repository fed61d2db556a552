/*
 * Search row with an edit field and previous, next and close buttons over an IAppPDFView. Both
 * step buttons share one listener. It searches again only when the text has changed, then moves a
 * cyclic index through the hits and refreshes that hit's page.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.almetix.iapppdf.SearchTextInfo;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;

import java.util.ArrayList;

/**
 * Search bar over the document: finds the text and steps through the hits page by page.
 */
public class SearchControls extends LinearLayout {
    private ArrayList<SearchTextInfo> hits = new ArrayList<>();
    /**
     * -1 means no hit of the current query has been shown yet.
     */
    private int current = -1;
    private String query;

    public SearchControls(Context context, IAppPDFView pdfView) {
        super(context);
        EditText edit = new EditText(context);
        Button prev = new Button(context), next = new Button(context), close = new Button(context);
        prev.setText("<");
        next.setText(">");
        close.setText("×");
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(prev);
        addView(next);
        addView(close);
        OnClickListener step = v -> {
            String text = edit.getText().toString();
            // A new query resets the position; repeating the same text steps on through the cached
            // hits.
            if (!text.equals(query)) {
                query = text;
                hits = pdfView.getSearchTextInfo(text, -1);
                current = -1;
            }
            if (hits.isEmpty()) {
                Toast.makeText(context, "未找到", Toast.LENGTH_SHORT).show();
                return;
            }
            if (current < 0 && v == prev) current = 0;
            // Prev adds size − 1, which is one step back modulo size. With 3 hits and current -1,
            // next gives 0; prev first sets 0 and then gives 2, the last hit; next from 2 wraps to
            // 0.
            current = (current + (v == prev ? hits.size() - 1 : 1)) % hits.size();
            pdfView.refreshPage(hits.get(current).getTextPageIndex());
        };
        prev.setOnClickListener(step);
        next.setOnClickListener(step);
        close.setOnClickListener(v -> setVisibility(GONE));
    }
}
