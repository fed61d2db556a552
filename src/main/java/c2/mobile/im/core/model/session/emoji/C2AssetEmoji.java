/*
 * Holds one emoji entry that can be built from either of two server beans, sent between Android
 * components through a Parcel, and sorted by ranking. The two bean constructors fill the same
 * fields, but only the collect-bean path sets collectionId. The Parcel constructor and
 * writeToParcel must keep the same field order. compareTo gives a descending order by ranking.
 */
package c2.mobile.im.core.model.session.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.EmojiInfoBean;

public class C2AssetEmoji implements Parcelable, Comparable<C2AssetEmoji> {

    public static final Parcelable.Creator<C2AssetEmoji> CREATOR = new Parcelable.Creator<C2AssetEmoji>() {
        @Override
        public C2AssetEmoji createFromParcel(Parcel in) {
            return new C2AssetEmoji(in);
        }

        @Override
        public C2AssetEmoji[] newArray(int size) {
            return new C2AssetEmoji[size];
        }
    };
    private String fileName;
    private String id;
    private String name;
    private int ranking;
    private String collectionId; // 服务器上收藏表情的id

    public C2AssetEmoji() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together.
     */
    protected C2AssetEmoji(Parcel in) {
        fileName = in.readString();
        id = in.readString();
        name = in.readString();
        ranking = in.readInt();
        collectionId = in.readString();
    }

    /**
     * collectionId is not set here and stays null.
     */
    public C2AssetEmoji(EmojiInfoBean emojiBean) {
        this.id = emojiBean.getId();
        this.fileName = emojiBean.getFileName();
        this.ranking = emojiBean.getRanking();
        this.name = emojiBean.getName();
    }

    /**
     * The bean's file id becomes this object's id, while the bean's own id is kept separately as
     * collectionId.
     */
    public C2AssetEmoji(CollectEmojiBean emojiBean) {
        this.id = emojiBean.getEmtFileId();
        this.fileName = emojiBean.getFileName();
        this.ranking = emojiBean.getRanking();
        this.name = emojiBean.getName();
        this.collectionId = emojiBean.getId();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.ranking);
        dest.writeString(this.collectionId);
    }

    @Override
    public int compareTo(C2AssetEmoji o) {
        // The arguments are swapped, so higher ranking sorts first: an emoji with ranking 5 comes
        // before one with ranking 2, and equal rankings compare as 0.
        return Integer.compare(o.getRanking(), ranking);
    }
}
