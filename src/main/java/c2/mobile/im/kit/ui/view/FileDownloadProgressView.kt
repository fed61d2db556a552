/*
 * Draws a white progress ring outline inside a fixed-size square centered horizontally, with two
 * short vertical bars at its center. onMeasure builds the square and sets the view height. onDraw
 * strokes an open arc for the progress and then the two bars. mProgress clamps its value and
 * redraws. The bars read the square directly, so drawing relies on a measure pass having run
 * first.
 */
package c2.mobile.im.kit.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import c2.mobile.im.kit.R

class FileDownloadProgressView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : View(context, attrs, defStyleAttr, defStyleRes) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
            context,
            attrs,
            defStyleAttr,
            0
    )

    /**
     * 画笔的开始点度数
     * 如果想垂直向下 则 值为 90
     * 如果想垂直向上 则 值为 -90
     * 如果想水平向右 则 值为 0
     * */
    val start: Float = -90f
    private var rectF: RectF? = null
    private val paint: Paint = Paint()
    private val mProgressWidth: Float
    private val mStrokeWidth: Float
    private val mLineVerHeight: Float
    private val mLineHorHeight: Float
    /**
     * Kept in 0..1: values above 1 become 1, values below 0 become 0, and the view is then
     * invalidated.
     */
    var mProgress = 0f
        set(value) {
            if (value > 1) {
                field = 1f
            } else if (value < 0) {
                field = 0f
            } else {
                field = value
            }
            invalidate()
        }

    init {
        mProgressWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_40dp).toFloat()
        mStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_2dp).toFloat()
        mLineVerHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_6dp).toFloat()
        mLineHorHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_2dp).toFloat()
        paint.color = resources.getColor(R.color.white, null)
        // STROKE, together with useCenter false in onDraw, gives an outline arc instead of a
        // filled wedge.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        paint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val pa = mProgressWidth
        val halfWidth = mStrokeWidth
        // The side is mProgressWidth. The top is inset by one stroke width so the stroke, which is
        // centered on the edge, stays inside the view. The measured height is the side plus two
        // stroke widths.
        rectF = RectF(
                (mWidth - pa) / 2,
                halfWidth,
                (mWidth - pa) / 2 + pa,
                halfWidth + pa
        )
        setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(rectF!!.bottom.toInt() + mStrokeWidth.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        if (rectF != null) {
            // A start angle of 360 - p*360 - 90 makes the arc end at the top: at p = 0.5 it runs
            // from 90 degrees (bottom) clockwise through 180 to 270.
            canvas.drawArc(rectF!!, 360 - mProgress * 360 + start, mProgress * 360, false, paint)
        }
        // 圆心处画两条竖线，组成暂停图标
        canvas.drawLine(
                (rectF!!.right - rectF!!.left) / 2 + rectF!!.left - mLineHorHeight,
                (rectF!!.bottom - rectF!!.top) / 2 + rectF!!.top - mLineVerHeight,
                (rectF!!.right - rectF!!.left) / 2 + rectF!!.left - mLineHorHeight,
                (rectF!!.bottom - rectF!!.top) / 2 + rectF!!.top + mLineVerHeight,
                paint
        )
        // Each bar is centered vertically on the square's center and reaches mLineVerHeight above
        // and below it. The previous bar sits mLineHorHeight left of center and this one the same
        // distance right, so the gap is twice mLineHorHeight.
        canvas.drawLine(
                (rectF!!.right - rectF!!.left) / 2 + rectF!!.left + mLineHorHeight,
                (rectF!!.bottom - rectF!!.top) / 2 + rectF!!.top - mLineVerHeight,
                (rectF!!.right - rectF!!.left) / 2 + rectF!!.left + mLineHorHeight,
                (rectF!!.bottom - rectF!!.top) / 2 + rectF!!.top + mLineVerHeight,
                paint
        )
    }
}
