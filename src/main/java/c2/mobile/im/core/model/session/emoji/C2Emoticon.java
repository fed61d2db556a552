/*
 * Describes one emoticon pack: catalogue data copied from an EmoticonItemBean, plus the name, path
 * and size of its stored file. The constructor sets the catalogue fields once, and nothing changes
 * them afterwards. fileName, filePath and size are filled later through their setters. All nine
 * fields go through Parcelable, so an instance can be passed in an Intent or Bundle.
 */
package c2.mobile.im.core.model.session.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.service.implement.bean.EmoticonItemBean;

/**
 * 已下载的表情包zip信息
 */
public class C2Emoticon implements Parcelable {
    private String id;
    private String name;
    private String icon;
    private int count;
    private long createTime;
    private int versionNumber;
    /**
     * fileName has a setter but no getter, so it leaves the object only through the Parcel.
     */
    private String fileName;
    private String filePath;
    private long size;

    /**
     * fileName and filePath stay null and size stays 0 until the setters run. Until then,
     * getFilePath on an instance built here returns null.
     */
    public C2Emoticon(EmoticonItemBean item) {
        this.id = item.getId();
        this.name = item.getName();
        this.icon = item.getIcon();
        this.count = item.getCount();
        this.createTime = item.getCreateTime();
        this.versionNumber = item.getVersionNumber();
    }

    /**
     * Reads the nine fields in the exact order and types that writeToParcel writes them: string,
     * string, string, int, long, int, string, string, long. Any mismatch would shift every later
     * value.
     */
    protected C2Emoticon(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        count = in.readInt();
        createTime = in.readLong();
        versionNumber = in.readInt();
        fileName = in.readString();
        filePath = in.readString();
        size = in.readLong();
    }

    public static final Creator<C2Emoticon> CREATOR = new Creator<C2Emoticon>() {
        @Override
        public C2Emoticon createFromParcel(Parcel in) {
            return new C2Emoticon(in);
        }

        @Override
        public C2Emoticon[] newArray(int size) {
            return new C2Emoticon[size];
        }
    };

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

    public String getFilePath() {
        return filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(count);
        dest.writeLong(createTime);
        dest.writeInt(versionNumber);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(size);
    }
}
