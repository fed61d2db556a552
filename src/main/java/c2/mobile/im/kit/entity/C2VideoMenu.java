/*
 * Holds one text label, set by the constructor and kept in a public, mutable field.
 */
package c2.mobile.im.kit.entity;

public class C2VideoMenu {
    public String text;

    public C2VideoMenu(String text) {
        this.text = text;
    }
}
