/*
 * Plain holder for one settings row: its text plus a left and a right icon, each given as a URL or
 * an int resource. The constructor's iconRes and rightIconRes arguments fill the iconSrc and
 * rightIconSrc fields.
 */
package c2.chinacreate.mobile.bean;

public class C2OaSettingBean {
    public String iconUrl;
    public int iconSrc;
    public String rightIconUrl;
    public int rightIconSrc;
    public String text;

    public C2OaSettingBean(String iconUrl, int iconRes, String rightIconUrl, int rightIconRes, String text){
        this.iconUrl = iconUrl;
        this.iconSrc = iconRes;
        this.rightIconUrl = rightIconUrl;
        this.rightIconSrc = rightIconRes;
        this.text = text;
    }
}
