// Stand-in for the vendor UI texts used by the line-width dialog.
package com.almetix.iapppdf.util;

public class SPStringConstant {
    public static final String SELECT_FONT = "线宽";
    public static final String OKAY = "确定";
    public static final String CANCEL = "取消";
}
