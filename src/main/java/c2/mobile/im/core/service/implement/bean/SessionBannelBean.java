package c2.mobile.im.core.service.implement.bean;

/**
 * Holds a single boolean bannel flag with its getter and setter.
 */
public class SessionBannelBean {

    private boolean bannel;

    public boolean isBannel() {
        return bannel;
    }

    public void setBannel(boolean bannel) {
        this.bannel = bannel;
    }
}
