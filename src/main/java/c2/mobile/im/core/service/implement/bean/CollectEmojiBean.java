/*
 * Holds one collected emoji and its ranking. It has only getters and no constructor that sets
 * fields, so values arrive by reflection, as a JSON mapper fills them.
 */
package c2.mobile.im.core.service.implement.bean;

/**
 * 个人收藏表情：id 为收藏记录id，emtFileId 为表情文件id
 */
public class CollectEmojiBean {
    private String id;
    private String emtFileId;
    private String fileName;
    private String name;
    /**
     * This is a primitive int, so a record without a ranking reads as 0 rather than null.
     */
    private int ranking;

    public String getId() {
        return id;
    }

    public String getEmtFileId() {
        return emtFileId;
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
