/*
 * Draws a white filled pie wedge whose angle follows a progress fraction, inside a fixed-size
 * square centered horizontally in the view. onMeasure builds that square and sets the height.
 * onDraw sweeps the wedge in it. Setting mProgress clamps the value and redraws. The square exists
 * only after the first measure pass, so nothing is drawn before it.
 */
package c2.mobile.im.kit.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import c2.mobile.im.kit.R

class C2CustomProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    View(context, attrs, defStyleAttr, defStyleRes) {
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
    /**
     * Null until onMeasure runs; onDraw draws nothing while it is null.
     */
    private var rectF: RectF? = null
    private val paint: Paint = Paint()
    private val mProgressWidth: Float
    private val mStrokeWidth: Float
    private val mLineVerHeight: Float
    private val mLineHorHeight: Float
    /**
     * Fraction of a full circle, kept in 0..1: setting 1.5 stores 1 and setting -0.2 stores 0, and
     * each set requests a redraw.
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
        paint.style = Paint.Style.FILL
        paint.strokeWidth = mStrokeWidth
        paint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val pa = mProgressWidth
        val halfWidth = mStrokeWidth
        // Square with side mProgressWidth, left edge at (width - side) / 2 and top inset by
        // mStrokeWidth, so the measured height below is the side plus two stroke widths.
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
        // The wedge always ends at the start angle: for mProgress 0.25 it begins at 360 - 90 - 90
        // = 180 degrees and sweeps 90 clockwise to 270, the top of the circle, so it grows
        // counter-clockwise from the top as progress rises.
        if (canvas == null || rectF == null) return
        // 以扇形绘制剩余进度，从 start 角度开始
        canvas.drawArc(rectF!!, 360 - mProgress * 360 + start, mProgress * 360, true, paint)
    }
}
