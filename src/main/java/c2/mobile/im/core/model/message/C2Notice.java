/*
 * The content is fixed at construction and has no setter. id stays null until setId is called.
 */
package c2.mobile.im.core.model.message;

/**
 * 群公告
 */
public class C2Notice {
    private String id;
    private String content;

    public C2Notice(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }
}
