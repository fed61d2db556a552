// Stand-in for the vendor text-search hit; only seal-by-text (never shown) uses it.
package com.almetix.iapppdf;

public class SearchTextInfo {
    private final float[] center;
    private final int page;

    public SearchTextInfo(float[] center, int page) {
        this.center = center;
        this.page = page;
    }

    public float[] getTextCenterPoint() { return center; }

    public int getTextPageIndex() { return page; }
}
