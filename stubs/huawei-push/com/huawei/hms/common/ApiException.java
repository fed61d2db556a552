// Stand-in for Huawei HMS Push / AppGallery Connect (vendor SDKs no registry serves): only the members this app calls.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
