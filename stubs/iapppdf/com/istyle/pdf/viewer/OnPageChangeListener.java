// Stand-in for the vendor page-change callback (zero-based page index as text).
package com.istyle.pdf.viewer;

public interface OnPageChangeListener {
    void onPageChange(String index);
}
