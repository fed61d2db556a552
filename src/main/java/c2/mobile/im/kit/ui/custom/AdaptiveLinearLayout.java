/*
 * Caps and floors the measured size of a LinearLayout with four pixel bounds read from XML
 * attributes. Each measure pass first narrows the incoming specs to the maximum width and height
 * and measures once. Then, on any axis whose spec is not EXACTLY and whose result is below the
 * minimum, it measures again with an exact minimum size. A bound left at its default of 0 has no
 * effect.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import c2.mobile.im.kit.R;

public class AdaptiveLinearLayout extends LinearLayout {


    int maxWidth;
    int minWidth;
    int maxHeight;
    int minHeight;

    public AdaptiveLinearLayout(Context context) {
        this(context, null);

    }

    public AdaptiveLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AdaptiveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }
    public AdaptiveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only attrs is passed here, so the defStyleAttr and defStyleRes given to the constructor
        // do not supply these four values; a missing attribute reads as 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveLinearLayout);

        minWidth  = a.getDimensionPixelSize(R.styleable.AdaptiveLinearLayout_min_width, 0);
        maxWidth  = a.getDimensionPixelSize(R.styleable.AdaptiveLinearLayout_max_width, 0);
        minHeight  = a.getDimensionPixelSize(R.styleable.AdaptiveLinearLayout_min_height, 0);
        maxHeight  = a.getDimensionPixelSize(R.styleable.AdaptiveLinearLayout_max_height, 0);

        // The TypedArray has to be recycled, and only after all four reads.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With maxWidth 300px, AT_MOST 500 becomes AT_MOST 300 and EXACTLY 500 becomes EXACTLY
        // 300; a spec of 300 or less is kept as it is.
        widthMeasureSpec = getMaxMeasureSpec(widthMeasureSpec, maxWidth);
        heightMeasureSpec = getMaxMeasureSpec(heightMeasureSpec, maxHeight);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These checks read getMeasuredWidth and getMeasuredHeight, so they must run after the
        // first super.onMeasure.
        int minWidthMeasureSpec = getMinWidthMeasureSpec(widthMeasureSpec);
        int minHeightMeasureSpec = getMinHeightMeasureSpec(heightMeasureSpec);
        // A second pass happens only when a minimum changed a spec, so in most layouts the view is
        // measured once.
        if(widthMeasureSpec!=minWidthMeasureSpec ||heightMeasureSpec!=minHeightMeasureSpec){
            super.onMeasure(minWidthMeasureSpec, minHeightMeasureSpec);
        }
    }

    /**
     * Serves both width and height, despite its parameter names; any mode other than AT_MOST,
     * including UNSPECIFIED, turns into EXACTLY when clamped.
     */
    private int getMaxMeasureSpec(int widthMeasureSpec, int width) {
        if(width  > 0){
            //宽度超过最大值,取设定最大值，否则保持原来大小
            if(MeasureSpec.getSize(widthMeasureSpec) > width){
                if(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST){
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.AT_MOST);
                }else{
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
                }
            }
        }
        return widthMeasureSpec;
    }

    /**
     * With minWidth 200px and a first-pass width of 120 under AT_MOST 500, this returns EXACTLY
     * 200. The forced size is not limited by the incoming spec.
     */
    private int getMinWidthMeasureSpec(int widthMeasureSpec) {
        if(MeasureSpec.getMode(widthMeasureSpec)!=MeasureSpec.EXACTLY){
            //不是精确值
            //获取当前测量最终值
            int width = getMeasuredWidth();
            if(width < minWidth){
                //当前宽度小于最小值
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidth,MeasureSpec.EXACTLY);
            }
        }
        return widthMeasureSpec;
    }

    private int getMinHeightMeasureSpec(int heightMeasureSpec) {
        if(MeasureSpec.getMode(heightMeasureSpec)!=MeasureSpec.EXACTLY){
            //不是精确值
            //获取当前测量最终值
            int height = getMeasuredHeight();
            if(height < minHeight){
                //当前高度小于最小值
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight,MeasureSpec.EXACTLY);
            }
        }
        return heightMeasureSpec;
    }

    private void requestLayoutAndInvalidate() {
        requestLayout();
        invalidate();
    }

}
