// Stand-in for a TEE call result.
package com.almetix.tee.entity;

public class BaseResult {
    private final int code;

    public BaseResult(int code) { this.code = code; }

    public boolean isSAROK() { return code == 0; }

    public int getResultCode() { return code; }
}
