/*
 * Holds one entry of the chat's "more" panel: a title resource, an icon resource and an action id.
 * It can be passed in an Intent or Bundle as a Parcelable, written and read as three ints in a
 * fixed order.
 */
package c2.mobile.im.kit.section.chat.message.view.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the chat's "more" panel: its title and icon resources and the action id it starts.
 */
public class InputMoreActionUnit implements Parcelable {
    private final int titleId;
    private final int iconResId;
    private final int action;

    public InputMoreActionUnit(int titleId, int iconResId, int action) {
        this.titleId = titleId;
        this.iconResId = iconResId;
        this.action = action;
    }

    /**
     * The fields must be read in the order writeToParcel writes them: title, icon, action. A
     * change to either method must be matched in the other.
     */
    protected InputMoreActionUnit(Parcel in) {
        titleId = in.readInt();
        iconResId = in.readInt();
        action = in.readInt();
    }

    public int getTitleId() {
        return titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getAction() {
        return action;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleId);
        dest.writeInt(iconResId);
        dest.writeInt(action);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android reads a Parcelable back through this static field named CREATOR. Without it,
     * unmarshalling fails.
     */
    public static final Creator<InputMoreActionUnit> CREATOR = new Creator<InputMoreActionUnit>() {
        @Override
        public InputMoreActionUnit createFromParcel(Parcel in) {
            return new InputMoreActionUnit(in);
        }

        @Override
        public InputMoreActionUnit[] newArray(int size) {
            return new InputMoreActionUnit[size];
        }
    };
}
