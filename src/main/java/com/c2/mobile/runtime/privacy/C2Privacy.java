/*
 * Holds one privacy listener in a lazily created singleton and forwards agreement to it. A
 * listener set later replaces the earlier one. Calling privacyAgree with no listener set does
 * nothing.
 */
package com.c2.mobile.runtime.privacy;

public class C2Privacy {

    public static C2Privacy getInstance() {
        return C2Privacy.C2PrivacyHolder.INSTANCE;
    }

    // 定义接口
    public interface C2PrivacyListener {
        void privacyAgree();

        void privacyRefuse();
    }

    private C2PrivacyListener c2PrivacyListener;

    public void setPrivacyListener(C2PrivacyListener listener) {
        this.c2PrivacyListener = listener;
    }

    public C2PrivacyListener getC2PrivacyListener() {
        return c2PrivacyListener;
    }

    public void privacyAgree() {
        if (c2PrivacyListener != null) {
            c2PrivacyListener.privacyAgree();
        }
    }


    private static class C2PrivacyHolder {
        private static final C2Privacy INSTANCE = new C2Privacy();
    }

    private C2Privacy() {
    }


}
