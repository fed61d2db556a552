// Stand-in for a TEE result carrying data.
package com.almetix.tee.entity;

public class DataResult extends BaseResult {
    public DataResult(int code) { super(code); }

    public byte[] getData() { return null; }
}
