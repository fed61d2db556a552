// Stand-in for a TEE result carrying a handle.
package com.almetix.tee.entity;

public class PhandleResult extends BaseResult {
    public PhandleResult(int code) { super(code); }

    public long getHandle() { return 0; }
}
