/*
 * Holds system-info type codes; QR_JOIN marks joining a group by scanning a QR code.
 */
package c2.mobile.im.kit.constant;

public interface ChatSysInfoType {


    /**
     * 扫码加群
     */
    String QR_JOIN = "QR_JOIN";

}
