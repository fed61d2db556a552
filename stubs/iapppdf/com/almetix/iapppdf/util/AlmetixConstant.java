// Stand-in for the vendor constants: the watermark settings the screens pass back to the viewer.
package com.almetix.iapppdf.util;

public interface AlmetixConstant {
    int WATERMARK_ROTATE = 45;
    int WATERMARK_TYPE_DOCUMENT = 0;
    int WATERMARK_TYPE_SINGLEPAGE = 1;
}
