/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when the next item
 * would pass the parent's width. Each item's width and height include its decoration and margins.
 * A row's height is the tallest item in it, and the next row starts below that height. Every item
 * is measured and placed on each layout pass.
 */
package c2.mobile.im.kit.ui.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class C2FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached views first lets the loop below take them back from the recycler
        // instead of adding duplicate children on each pass.
        detachAndScrapAttachedViews(recycler);
        //当前行的宽度
        int currentLineWidth = 0;
        //当前行的高度
        int currentLineHeight = 0;
        //总的竖向偏移
        int verticalOffset = 0;
        // Every adapter position is placed here, whether or not it ends up on screen.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            addView(view);
            //测量子View，附带偏移量和父布局相关的padding以及子view的margin
            measureChildWithMargins(view, 0, 0);
            //子view实际宽度
            int childWidth = getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            //子view实际高度
            int childHeight = getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            // The child's width is added before the check, so the test asks whether the child's
            // right edge fits. For example, with a width of 300 and children 120, 120 and 100
            // wide, the third gives 340 and wraps.
            currentLineWidth += childWidth;
            // A first child wider than the parent (for example 400 against 300) still fails this
            // test. Because the row height is still 0, it stays on the top row at x = 0.
            if (currentLineWidth <= getWidth()) {
                //子view没有超出父布局的宽度
                layoutDecorated(view, currentLineWidth - childWidth + layoutParams.leftMargin,
                        verticalOffset + layoutParams.topMargin,
                        currentLineWidth - layoutParams.rightMargin,
                        verticalOffset + childHeight - layoutParams.bottomMargin);
                //当前行的最大高度
                currentLineHeight = Math.max(currentLineHeight, childHeight);

            } else {
                //另起一行
                verticalOffset += currentLineHeight;
                // A wrapped child starts at the left edge, offset only by its own left margin, at
                // the new row's vertical offset.
                layoutDecorated(view, layoutParams.leftMargin,
                        verticalOffset + layoutParams.topMargin,
                        childWidth - layoutParams.rightMargin,
                        verticalOffset + childHeight - layoutParams.bottomMargin);
                // The row trackers restart from this child so later children measure against the
                // new row.
                currentLineWidth = childWidth;
                currentLineHeight = childHeight;
            }
        }
    }

    /**
     * 开启自动测量
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure on, RecyclerView runs layout while measuring, so a wrap_content
        // RecyclerView takes its size from the rows placed here.
        return true;
    }
}
