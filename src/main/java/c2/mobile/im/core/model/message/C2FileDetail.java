/*
 * A mutable holder with one getter and one setter per field and no logic of its own. The strings
 * start null and size starts at 0, while the tb_file schema declares every column NOT NULL.
 */
package c2.mobile.im.core.model.message;

/**
 * 本地文件信息（tb_file 一行）
 */
public class C2FileDetail {
    private String id;
    private String path;
    private String url;
    private String name;
    private String type;
    /**
     * size is a long, so values past Integer.MAX_VALUE fit.
     */
    private long size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
