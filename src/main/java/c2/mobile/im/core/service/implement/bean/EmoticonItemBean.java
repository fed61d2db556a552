/*
 * Read-only summary of one emoticon pack, the item type of the EmoticonsBean list. No constructor
 * or setter sets its fields, so they are filled by reflection.
 */
package c2.mobile.im.core.service.implement.bean;

/**
 * 表情包信息
 */
public class EmoticonItemBean {
    private String id;
    private String name;
    private String icon;
    private int count;
    private long createTime;
    /**
     * This is a primitive int, so a record without a version number reads as 0, not null.
     */
    private int versionNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getVersionNumber() {
        return versionNumber;
    }
}
