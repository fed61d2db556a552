/*
 * Carries one configuration record returned for a config key, with its identifiers, audit fields
 * and its list of per-device difference values.
 */
package com.c2.mobile.runtime.bean;

import java.io.Serializable;
import java.util.List;

public class C2ConfigurationBean implements Serializable {

    public String id;
    public String appId;
    public String clientId;
    public String configKey;
    public String differenceConfigId;
    public String updatedAt;
    public String desc;
    public String createdAt;
    public String creator;
    public List<C2ListDifferenceConfigValue> listDifferenceConfigValue;
}
