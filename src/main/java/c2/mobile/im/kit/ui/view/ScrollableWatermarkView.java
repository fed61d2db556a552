/*
 * Draws a repeating, rotated text watermark in two columns whose rows slide as an attached
 * RecyclerView scrolls vertically. The listener from getRecyclerViewOnScrollListener subtracts
 * each scroll delta from offset and redraws, and onDraw lays rows out from below the bottom edge
 * upward, singleMarkHeight apart. Every setter that changes the text, angle or row height reruns
 * generateSingleMarkRect before invalidating, so the spacing and column widths always match the
 * rotated text's extent. Scrolling only moves the watermark once the caller adds that listener to
 * a RecyclerView.
 */
package c2.mobile.im.kit.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.utils.ScreenUtils;

public class ScrollableWatermarkView extends View {

    /**
     * 用于展示的文字
     */
    private String markText = "";

    /**
     * 默认展示的角度
     */
    private float rotation = -30;

    /**
     * 展示文字的高与宽
     */
    private int singleMarkHeight = 200;
    /**
     * Vertical extent of the rotated text, |textWidth * sin(rotation)|; singleMarkHeight is the
     * row pitch and is raised to at least this value whenever the rect is regenerated.
     */
    private int actualMarkHeight = 200;
    /**
     * Horizontal extent of the rotated text, |textWidth * cos(rotation)|, used to size the columns
     * in onDraw.
     */
    private int singleMarkWidth = 200;

    /**
     * 滚动的偏移常数
     */
    private int offset = 0;

    /**
     * Stored in sp; the paint receives the pixel value from ScreenUtils.sp2px.
     */
    private int textSize = 18;
    private int textColor = Color.GRAY;
    private float textWidth = 0;

    private final Paint paint;
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener;

    public ScrollableWatermarkView(Context context) {
        this(context, null);
    }

    public ScrollableWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ScreenUtils.sp2px(context, textSize));
        paint.setColor(textColor);
        recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy == 0) {
                    return;
                }

                // Java's remainder keeps the sign, so offset stays strictly between
                // -singleMarkHeight and singleMarkHeight and the pattern repeats seamlessly, e.g.
                // height 200, offset 0, dy 250 gives -250 % 200 = -50.
                offset = offset - dy;

                if (singleMarkHeight != 0) {
                    offset = offset % singleMarkHeight;
                }
                invalidate();
            }
        };

        // Empty text measures 0 wide, so both extents become 0 and singleMarkHeight keeps its
        // default of 200.
        setMarkText("");
    }


    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(ScreenUtils.sp2px(getContext(), textSize));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a zero pitch, yStep would be 0 after the first row and y would never reach 0, so
        // the loop would not end.
        if (singleMarkHeight == 0) {
            return;
        }


        //设置横坐标的开始位置
        float width = getWidth();
        boolean use3ColumnMode;
        // Three-column mode splits the space left after two marks into three equal gaps: width
        // 1080 and mark 300 give 160, so the marks start at x 160 and 620; if the marks don't fit,
        // they go at width/4 and width/2.
        float columnWidth = width - singleMarkWidth * 2;
        columnWidth = columnWidth / 3;

        if (columnWidth <= 0) {
            columnWidth = width / 4;
            use3ColumnMode = false;
        } else {
            use3ColumnMode = true;
        }

        // 第一行按文字实际高度居中，之后每行间隔 singleMarkHeight
        int yStep = (singleMarkHeight - actualMarkHeight) / 2;
        // Starting one pitch below the bottom edge, adjusted by offset, keeps a partial row filled
        // at the bottom while the content scrolls.
        int y = getHeight() + offset + singleMarkHeight;
        while (true) {
            y -= yStep;
            if (y <= 0) {
                break;
            }
            int x = (int) columnWidth;
            for (int column = 0; column < 2; column++) {
                canvas.save();
                canvas.rotate(rotation, x, y);
                canvas.drawText(markText, x, y, paint);
                canvas.restore();
                x = (int) (x + (use3ColumnMode ? singleMarkWidth + columnWidth : columnWidth));
            }
            yStep = singleMarkHeight;
        }

        super.onDraw(canvas);
    }

    public RecyclerView.OnScrollListener getRecyclerViewOnScrollListener() {
        return recyclerViewOnScrollListener;
    }

    public String getMarkText() {
        return markText;
    }

    public void setMarkText(String markText) {
        this.markText = markText;
        generateSingleMarkRect();
        invalidate();
    }

    /**
     * 计算文字的矩形大小
     */
    private void generateSingleMarkRect() {
        textWidth = paint.measureText(this.markText);
        // For rotation -30 and text 300 px wide, this gives 150 px high and about 259 px wide.
        actualMarkHeight = (int) Math.abs(textWidth * Math.sin(Math.toRadians(rotation)));
        // Because of the max, setSingleMarkHeight cannot go below the text's height, and later
        // shorter text does not lower the pitch again.
        singleMarkHeight = Math.max(singleMarkHeight, actualMarkHeight);
        singleMarkWidth = (int) Math.abs(textWidth * Math.cos(Math.toRadians(rotation)));
    }

    public int getSingleMarkHeight() {
        return singleMarkHeight;
    }

    public void setSingleMarkHeight(int singleMarkHeight) {
        this.singleMarkHeight = singleMarkHeight;
        generateSingleMarkRect();
        invalidate();
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        generateSingleMarkRect();
        invalidate();
    }
}
