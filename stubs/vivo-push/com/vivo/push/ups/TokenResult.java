// Stand-in for the vivo push SDK (a vendor aar no registry serves): only the members this app calls.
package com.vivo.push.ups;

public class TokenResult {
    private final int returnCode;

    TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
