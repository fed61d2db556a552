// Stand-in for a TEE listing result.
package com.almetix.tee.entity;

import java.util.ArrayList;
import java.util.List;

public class EnumResult extends BaseResult {
    public List<String> nameList = new ArrayList<>();

    public EnumResult(int code) { super(code); }
}
