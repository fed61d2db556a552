/*
 * Holds an emoticon package: its metadata plus an array of C2AssetEmoji entries. It can be sent
 * through a Parcel and sorted newest first by createTime. Building one from a C2Emoticon copies
 * only the metadata, leaving the emoji array and directory null until the setters fill them.
 * equals and hashCode cover version, count, name, icon, directory, id and the emoji array but not
 * createTime. Two packages that differ only in creation time are therefore equal, while compareTo
 * still orders them apart.
 */
package c2.mobile.im.core.model.session.emoji;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public class C2AssetEmoticon implements Parcelable, Comparable<C2AssetEmoticon> {
    private int version;
    private String name;
    private String icon;
    private int count;
    private C2AssetEmoji[] emoji;
    private String directory;
    private String id;
    private long createTime;

    public static final Parcelable.Creator<C2AssetEmoticon> CREATOR = new Parcelable.Creator<C2AssetEmoticon>() {
        @Override
        public C2AssetEmoticon createFromParcel(Parcel in) {
            return new C2AssetEmoticon(in);
        }

        @Override
        public C2AssetEmoticon[] newArray(int size) {
            return new C2AssetEmoticon[size];
        }
    };

    public C2AssetEmoticon() {
    }

    /**
     * The version is taken from getVersionNumber. Neither emoji nor directory is set here.
     */
    public C2AssetEmoticon(C2Emoticon emoticon) {
        this.version = emoticon.getVersionNumber();
        this.name = emoticon.getName();
        this.icon = emoticon.getIcon();
        this.count = emoticon.getCount();
        this.id = emoticon.getId();
        this.createTime = emoticon.getCreateTime();
    }

    /**
     * The field order mirrors writeToParcel. createTypedArray rebuilds each element through
     * C2AssetEmoji.CREATOR and gives null if a null array was written.
     */
    protected C2AssetEmoticon(Parcel in) {
        version = in.readInt();
        name = in.readString();
        icon = in.readString();
        count = in.readInt();
        emoji = in.createTypedArray(C2AssetEmoji.CREATOR);
        directory = in.readString();
        id = in.readString();
        createTime = in.readLong();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public C2AssetEmoji[] getEmoji() {
        return emoji;
    }

    public void setEmoji(C2AssetEmoji[] emoji) {
        this.emoji = emoji;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The getClass comparison, rather than instanceof, keeps a subclass instance from ever
        // equaling a plain C2AssetEmoticon. The TextUtils.equals checks below treat two nulls as
        // equal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            C2AssetEmoticon emoticon = (C2AssetEmoticon) obj;
            if (emoticon.getVersion() != this.getVersion()) {
                return false;
            }
            if (emoticon.getCount() != this.getCount()) {
                return false;
            }
            if (!TextUtils.equals(emoticon.getIcon(), this.getIcon())) {
                return false;
            }
            if (!TextUtils.equals(emoticon.getName(), this.getName())) {
                return false;
            }
            if (!TextUtils.equals(emoticon.getDirectory(), this.getDirectory())) {
                return false;
            }
            if (!TextUtils.equals(emoticon.getId(), this.getId())) {
                return false;
            }
            // C2AssetEmoji does not override equals, so elements match only when both arrays hold
            // the same instances in the same order, or both arrays are null.
            if (!Arrays.equals(emoticon.getEmoji(), this.getEmoji())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same fields equals compares, multiplying by 31 before each one. Leaving
        // createTime out keeps equal objects' hashes equal.
        int result = version;
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(icon);
        result = 31 * result + Objects.hashCode(directory);
        result = 31 * result + Objects.hashCode(id);
        result = 31 * result + count;
        result = 31 * result + Arrays.hashCode(emoji);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeInt(this.count);
        // Each element is written through its own writeToParcel, so changes to C2AssetEmoji's
        // parcel layout carry into this one.
        dest.writeTypedArray(this.emoji, flags);
        dest.writeString(this.directory);
        dest.writeString(this.id);
        dest.writeLong(this.createTime);
    }

    @Override
    public int compareTo(C2AssetEmoticon o) {
        // Newest first: a createTime of 200 sorts before 100.
        return Long.compare(o.getCreateTime(), createTime);
    }
}
