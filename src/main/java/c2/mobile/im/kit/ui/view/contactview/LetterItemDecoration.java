/*
 * Decorates a contact RecyclerView whose adapter implements ILetterProvider; other adapters get no
 * decoration. An item whose letter differs from the previous item's gets a header band itemHeight
 * tall above it, filled with the background colour, edged by thin lines and labelled with the
 * letter; other items get a divider at their top, indented by dividerMarginStart. getItemOffsets
 * reserves the band and onDraw paints into it, and both make the same letter comparison, so they
 * must stay in step. With showLetter off, no space is reserved and only the dividers are drawn.
 */
package c2.mobile.im.kit.ui.view.contactview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;

import com.c2.mobile.core.util.C2DeviceUtils;

/**
 * 联系人 item 分割线
 */
public class LetterItemDecoration extends RecyclerView.ItemDecoration {

    private boolean showLetter = true;

    private Paint colorPaint, textPaint, dividerPaint;

    private float mTextSize;

    private int mTextHeight, mTextBaselineOffset;

    private int mTextColor, backgroundColor, itemHeight, letterMarginStart, dividerMarginStart;

    private float dividerHeight;

    public LetterItemDecoration(Context context) {
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.at_users_letter_text_size);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.at_users_letter_item_height);
        letterMarginStart = context.getResources().getDimensionPixelSize(R.dimen.at_users_letter_margin_left);
        dividerMarginStart = C2DeviceUtils.dip2px(context, 68f);
        // Half of 1 dp, e.g. 3 px at density 3 becomes a 1.5 px stroke.
        dividerHeight = C2DeviceUtils.dip2px(context, 1f) / 2f;

        backgroundColor = context.getColor(R.color.at_users_letter_item_color);
        mTextColor = context.getColor(R.color.at_users_letter_text_color);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setColor(backgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(mTextColor);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //颜色需要额外设置
        dividerPaint.setColor(0xffebedf0);
        dividerPaint.setStrokeWidth(dividerHeight);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 计算文字高度
        mTextHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // 计算文字baseline
        mTextBaselineOffset = (int) fontMetrics.bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!showLetter) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof ILetterProvider) {
            // Position 0 is compared with a space, so the first item always opens a section unless
            // its own letter is a space.
            char headerLastLetter = position == 0 ? ' ' : ((ILetterProvider) adapter).getItemLetter(position - 1);
            char hearCurrentLetter = ((ILetterProvider) adapter).getItemLetter(position);

            if (hearCurrentLetter != headerLastLetter) {
                // Only the top is enlarged, by one band height; items in the same section keep the
                // offsets set by super.
                outRect.set(0, itemHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();

        int paddingLeft = parent.getPaddingLeft();
        // Right edge of the content area, inside the parent's right padding.
        int rightMargin = parent.getWidth() - parent.getPaddingRight();

        // 遍历
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childAt);
            RecyclerView.Adapter adapter = parent.getAdapter();

            if (adapter instanceof ILetterProvider) {

                char headerLastLetter = position == 0 ? ' ' : ((ILetterProvider) adapter).getItemLetter(position - 1);
                char hearCurrentLetter = ((ILetterProvider) adapter).getItemLetter(position);
                int childAtTop = childAt.getTop();

                if (headerLastLetter != hearCurrentLetter) {
                    if (showLetter || position == 0) {// 画悬浮条目之上的字母 + 背景
                        if (showLetter) {
                            // 计算出该字母背景的bottom，即该条目的top-悬浮条目的高度
                            int bottom = childAt.getTop() - itemHeight;
                            float bottomF = bottom;
                            float childAtTopF = childAtTop;
                            float rightMarginF = rightMargin;
                            // 画出字母背景
                            canvas.drawRect(paddingLeft, bottomF, rightMarginF, childAtTopF, colorPaint);
                            // 画上下的分隔线
                            canvas.drawLine(0, childAtTop - (dividerHeight / 2), rightMarginF, childAtTop - (dividerHeight / 2), dividerPaint);
                            // Both border lines are moved inward by half the stroke so they stay
                            // inside the band.
                            canvas.drawLine(0, bottomF + (dividerHeight / 2), rightMarginF, bottomF + (dividerHeight / 2), dividerPaint);
                            //画出字母
                            drawLetter(hearCurrentLetter, canvas, paddingLeft, bottom, rightMargin, childAtTop);
                        }
                    } else { //画上下的分隔线
                        // Reached only when showLetter is off and the item is not the first one;
                        // with no band to draw, a section start gets the same indented divider as
                        // any other item.
                        canvas.drawLine(dividerMarginStart, childAtTop, rightMargin, childAtTop, dividerPaint);
                    }
                } else { //同个字母上下之间的分隔线
                    canvas.drawLine(dividerMarginStart, childAtTop, rightMargin, childAtTop, dividerPaint);
                }
            }
        }
    }

    private void drawLetter(char letter, Canvas canvas, int paddingLeft, int bottom, int rightMargin, int childAtTop) {
        // The band is centred: the text box's bottom sits (itemHeight - mTextHeight)/2 above the
        // item top, and the baseline is mTextBaselineOffset higher, e.g. itemHeight 60, text
        // height 20 and bottom 5 give a baseline 25 px above the item.
        canvas.drawText(String.valueOf(letter), paddingLeft + letterMarginStart, childAtTop - ((itemHeight - mTextHeight) / 2f) - mTextBaselineOffset, textPaint);
    }


    public boolean isShowLetter() {
        return showLetter;
    }

    /**
     * The setter neither invalidates nor requests a layout, so the change appears on the next
     * layout and draw pass of the RecyclerView.
     */
    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }
}
