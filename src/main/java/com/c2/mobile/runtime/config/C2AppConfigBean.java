/*
 * Read-only configuration with getters only. Flags arrive as Strings, so test them with
 * "1".equals(value), which also handles a missing flag read as null.
 */
package com.c2.mobile.runtime.config;

/**
 * The client's configuration (GET /mams/api/config): flags are "1" for on.
 */
public class C2AppConfigBean {
    private String c2AnonymousUse;
    private String c2ClientWatermark;
    private String c2MainTonal;
    private String c2AuxiliaryTonal;
    private String c2NavigationDefaultTonal;
    private String c2DefaultStartPicture;
    private String[] c2HomeApps;
    private String c2_virtual_domain_name;

    public String getC2AnonymousUse() {
        return c2AnonymousUse;
    }

    public String getC2ClientWatermark() {
        return c2ClientWatermark;
    }

    public String getC2MainTonal() {
        return c2MainTonal;
    }

    public String getC2AuxiliaryTonal() {
        return c2AuxiliaryTonal;
    }

    public String getC2NavigationDefaultTonal() {
        return c2NavigationDefaultTonal;
    }

    public String getC2DefaultStartPicture() {
        return c2DefaultStartPicture;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this
     * configuration for every later reader. It is null when the field was never set.
     */
    public String[] getC2HomeApps() {
        return c2HomeApps;
    }

    public String getC2_virtual_domain_name() {
        return c2_virtual_domain_name;
    }
}
