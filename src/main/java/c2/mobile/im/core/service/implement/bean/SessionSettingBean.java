package c2.mobile.im.core.service.implement.bean;

/**
 * Holds the two per-user session flags that SessionInfoBean.transformTable copies into isNoDisturb
 * and isTop.
 */
public class SessionSettingBean {

    public boolean isNodisturb;//免打扰状态
    public boolean isTop;//置顶状态

}
