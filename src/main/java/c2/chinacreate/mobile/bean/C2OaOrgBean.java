/*
 * Plain holder for one organization entry: id, name, selected flag and an icon given as a URL or
 * an int resource. The constructor argument iconRes fills the field iconSrc.
 */
package c2.chinacreate.mobile.bean;

public class C2OaOrgBean {
    public String iconUrl;
    public String orgId;
    public int iconSrc;
    public String name;
    public boolean selected;

    public C2OaOrgBean(String iconUrl, String orgId, int iconRes, String name, boolean selected){
        this.iconUrl = iconUrl;
        this.orgId = orgId;
        this.iconSrc = iconRes;
        this.name = name;
        this.selected = selected;
    }
}
