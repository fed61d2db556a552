package com.c2.mobile.runtime.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One variant value of a difference config; C2ConfigurationBean.listDifferenceConfigValue holds a
 * list of these.
 */
public class C2ListDifferenceConfigValue implements Serializable {

    /**
     * id	New配置id
     * differenceConfigId	差异配置id
     * deviceType	设备维度
     * platform	平台（deviceType为platform时需要）
     * whitelist	名单
     * distributionType	分发渠道列表（deviceType为私有化时需要） internal:内部，external：外部
     * value	value值
     * creator	创建者
     */

    public String id;
    public String differenceConfigId;
    public String deviceType;
    public String platform;
    public String distributionType;
    public String value;
    public String createdAt;
    public String creator;
    public List<String> whitelist;
}
