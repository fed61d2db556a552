/*
 * Read-only description of one emoji file. It has getters only, so its fields are filled by
 * reflection, and an absent ranking reads as 0 because it is a primitive int.
 */
package c2.mobile.im.core.service.implement.bean;

/**
 * 表情文件信息
 */
public class EmojiInfoBean {
    private String id;
    private String emoticonId;
    private String fileName;
    private String name;
    private int ranking;

    public String getId() {
        return id;
    }

    public String getEmoticonId() {
        return emoticonId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }
}
