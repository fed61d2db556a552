/*
 * Data-binding adapters for CustomTitleBar that cover visibility flags, the left, right and title
 * text, the right icon and three click handlers. The text adapters compare the new value with the
 * text currently shown on the bar's inner view and call the setter only when something really
 * changed. The visibility adapters do the same through the bar's getters. The click adapter
 * installs all three listeners on every bind.
 */
package c2.mobile.im.kit.binding.viewadapter.customview;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

public class ViewAdapter {
    @BindingAdapter(value = "leftItemVisible")
    public static void setLeftItemVisible(final CustomTitleBar view, final boolean leftItemVisible) {
        // Skips the setter when the bar already has the requested state, so repeated rebinds do
        // not apply it again.
        if (view.getLeftVisible() == leftItemVisible) {
            return;
        }
        view.setLeftVisible(leftItemVisible);
    }

    @BindingAdapter(value = "rightVisible")
    public static void setRightItemVisible(final CustomTitleBar view, final boolean rightVisible) {
        if (view.getRightVisible() == rightVisible) {
            return;
        }
        view.setRightVisible(rightVisible);
    }


    @BindingAdapter(value = "leftTextStr")
    public static void setLeftText(final CustomTitleBar view, final CharSequence leftSequence) {
        CharSequence oldText = view.getLeftText().getText();
        // The same instance, or null against empty text, counts as no change, because null is
        // treated as no text.
        if (leftSequence == oldText
                || (leftSequence == null && oldText.length() == 0)) {
            return;
        }
        // A Spanned value is compared with equals, which can take its spans into account. Other
        // sequences are compared by characters only, so a StringBuilder "Chat" against a displayed
        // "Chat" is no change.
        if (leftSequence instanceof Spanned) {
            if (leftSequence.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(leftSequence, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setLeftText(leftSequence);
    }

    @BindingAdapter(value = "rightText")
    public static void setRightText(final CustomTitleBar view, final CharSequence rightSequence) {

        // Follows the same skip rules as setLeftText, applied to the right text view.
        CharSequence oldText = view.getRightText().getText();
        if (rightSequence == oldText
                || (rightSequence == null && oldText.length() == 0)) {
            return;
        }
        if (rightSequence instanceof Spanned) {
            if (rightSequence.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(rightSequence, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setRightText(rightSequence);
    }

    @BindingAdapter(value = "rightIcon")
    public static void setRightIcon(final CustomTitleBar view, int drawableIcon) {
        // Applied on every bind with no comparison, unlike the text and visibility adapters.
        view.setRightIcon(drawableIcon);
    }

    @BindingAdapter(value = "titleStr")
    public static void setTitle(final CustomTitleBar view, final CharSequence titleSequence) {
        // Follows the same skip rules as setLeftText, applied to the centre title view.
        CharSequence oldText = view.getCenterText().getText();
        if (titleSequence == oldText
                || (titleSequence == null && oldText.length() == 0)) {
            return;
        }
        if (titleSequence instanceof Spanned) {
            if (titleSequence.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(titleSequence, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setTitle(titleSequence);
    }

    /**
     * Returns whether two CharSequences of arbitrary type differ in their characters.
     */
    private static boolean haveContentsChanged(
            @Nullable CharSequence str1, @Nullable CharSequence str2) {
        // Exactly one null means changed, and both null means unchanged.
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        // A length difference means changed without any scanning. Otherwise the first differing
        // char decides: "abc" against "abd" differs at index 2.
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * requireAll = false allows any subset of the commands to be bound; each listener is installed
     * anyway and does nothing while its command is null.
     */
    @BindingAdapter(value = {"leftOnClickCommand", "rightOnClickCommand","centerOnclickCommand"},requireAll = false)
    public static void setViewOnClick(CustomTitleBar view, final BindingCommand<Void> leftOnClickCommand, final BindingCommand<Void> rightOnClickCommand,final BindingCommand<Void> centerOnClickCommand) {
        view.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftOnClickCommand != null) {
                    // Uses the no-argument execute(), so these commands need an action; their Void
                    // type parameter is never used.
                    leftOnClickCommand.execute();
                }
            }
        });
        view.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightOnClickCommand !=null){
                    rightOnClickCommand.execute();
                }
            }
        });
        view.setCenterOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (centerOnClickCommand !=null){
                    centerOnClickCommand.execute();
                }
            }
        });
    }
}
