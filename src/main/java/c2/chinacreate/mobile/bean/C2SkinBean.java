package c2.chinacreate.mobile.bean;

/**
 * The chosen skin, as given back to a page.
 */
public class C2SkinBean {
    private String index;

    public void setIndex(String index) {
        this.index = index;
    }
}
