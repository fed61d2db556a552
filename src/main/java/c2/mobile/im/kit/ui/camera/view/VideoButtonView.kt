/*
 * Draws a round capture button made of an outer circle, an inner circle and a progress arc, and
 * turns touches into four callbacks. A touch down notes the time and posts runnable for one second
 * later. If that post is not cancelled, runnable fires onStart once, enlarges the outer circle,
 * shrinks the inner one and reposts itself every 50 ms, setting the arc from elapsed time against
 * maxTime. Releasing within one second gives onClick, releasing later gives onFinish, and a sweep
 * past 360 degrees resets the look and sends onFinish itself. isStart and isFinish, shared by
 * runnable and onTouchEvent, keep each callback to once per press.
 */
package c2.mobile.im.kit.ui.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import c2.mobile.im.kit.R

class VideoButtonView : View {
    /**
     * 外圈画笔
     */
    private val mOutPaint = Paint()

    /**
     * 内圈画笔
     */
    private val mCenterPaint = Paint()

    /**
     * 进度画笔
     */
    private val mProgressPaint = Paint()

    /**
     * 进度条矩形区域
     */
    var mArcRect: RectF? = null

    /**
     * View宽
     */
    var mWidth: Float = 0.0f

    /**
     * View高
     */
    var mHeight: Float = 0.0f

    /**
     * 按钮最大值
     */
    private var mMaxHeight: Int = 0

    /**
     * 按钮正常状态下大小
     */
    private var mNormalHeight: Int = 0

    /**
     * 中间按钮正常状态下大小
     */
    private var mCenterNormalHeight: Int = 0

    /**
     * 中间圆最小值
     */
    private var mCenterMinHeight: Int = 0

    /**
     * 进度条大小
     */
    private var mProgressHeight: Int = 0

    /**
     * 外圈圆半径
     */
    var mOutRadius: Int = 0

    /**
     * 内圈圆半径
     */
    var mCenterRadius = 0

    /** 触摸按下时间 */
    private var mActionDownTime: Long = 0

    /** 外圈进度 */
    var progress = 0f

    /**
     * 是否录制完成
     */
    private var isFinish = false

    /** 录制准备开始 */
    private var isStart = false

    /**
     * onTouchDown and onClick come only from onTouchEvent, onStart only from runnable, and
     * onFinish from either.
     */
    var onFinishListener: OnFinishListener? = null
    /**
     * Milliseconds, counted from one second after the press, that fill the full 360-degree arc.
     */
    var maxTime: Float = 15 * 1000f

    /** 是否回调长按事件 */
    private var canVideo = true
    /**
     * Created without a looper argument, so it posts runnable to the thread that constructs the
     * view.
     */
    private val mHandler: Handler = Handler()
    /**
     * Each run recomputes progress from the clock rather than counting ticks, so late posts do not
     * slow the sweep.
     */
    val runnable: Runnable = Runnable {
        if (!isStart) {
            isStart = true
            onFinishListener?.onStart()
        }
        mOutRadius = mMaxHeight
        mCenterRadius = mCenterMinHeight
        // Time counts from the scheduled start, which is the press plus 1000 ms: with maxTime
        // 15000, 7500 ms past that gives 360 * 7500 / 15000 = 180 degrees.
        progress =
            360 * (System.currentTimeMillis() - (mActionDownTime + 1000)) / maxTime
        // Past a full circle, maxTime is used up: isFinish stops goOn from reposting and makes the
        // later ACTION_UP do nothing.
        if (progress > 360) {
            reset()
            isFinish = true
            onFinishListener?.onFinish()
        } else {
            goOn()
            invalidate()
        }
    }

    /**
     * The three constructors load the same paints and sizes; the radius fields start at the normal
     * sizes and change only in runnable and reset.
     */
    constructor(context: Context?) : super(context) {
        val mStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.bottom_button_stroke_width)

        mOutPaint.color = resources.getColor(R.color.color_bg_light_white)
        mOutPaint.isAntiAlias = true

        mCenterPaint.color = resources.getColor(R.color.white)
        mCenterPaint.isAntiAlias = true

        mProgressPaint.color = resources.getColor(R.color.colorPrimary)
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = mStrokeWidth.toFloat()

        mMaxHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_max_height)
        mNormalHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_normal_height)
        mCenterNormalHeight =
            resources.getDimensionPixelSize(R.dimen.bottom_button_center_normal_height)
        mCenterMinHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_center_min_height)
        mProgressHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_progress_height)

        mOutRadius = mNormalHeight
        mCenterRadius = mCenterNormalHeight
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val mStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.bottom_button_stroke_width)

        mOutPaint.color = resources.getColor(R.color.color_bg_light_white)
        mOutPaint.isAntiAlias = true

        mCenterPaint.color = resources.getColor(R.color.white)
        mCenterPaint.isAntiAlias = true

        mProgressPaint.color = resources.getColor(R.color.colorPrimary)
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = mStrokeWidth.toFloat()

        mMaxHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_max_height)
        mNormalHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_normal_height)
        mCenterNormalHeight =
            resources.getDimensionPixelSize(R.dimen.bottom_button_center_normal_height)
        mCenterMinHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_center_min_height)
        mProgressHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_progress_height)

        mOutRadius = mNormalHeight
        mCenterRadius = mCenterNormalHeight
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val mStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.bottom_button_stroke_width)

        mOutPaint.color = resources.getColor(R.color.color_bg_light_white)
        mOutPaint.isAntiAlias = true

        mCenterPaint.color = resources.getColor(R.color.white)
        mCenterPaint.isAntiAlias = true

        mProgressPaint.color = resources.getColor(R.color.colorPrimary)
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.strokeWidth = mStrokeWidth.toFloat()

        mMaxHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_max_height)
        mNormalHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_normal_height)
        mCenterNormalHeight =
            resources.getDimensionPixelSize(R.dimen.bottom_button_center_normal_height)
        mCenterMinHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_center_min_height)
        mProgressHeight = resources.getDimensionPixelSize(R.dimen.bottom_button_progress_height)

        mOutRadius = mNormalHeight
        mCenterRadius = mCenterNormalHeight
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val outWidth = MeasureSpec.getSize(widthMeasureSpec)
        val outHeight = MeasureSpec.getSize(heightMeasureSpec)
        mWidth = outWidth.toFloat()
        mHeight = outHeight.toFloat()

        // A square of side mProgressHeight centred in the spec size: width and height 300 with
        // mProgressHeight 200 give left and top 50, right and bottom 250.
        mArcRect = RectF(
            (mWidth - mProgressHeight) / 2,
            (mHeight - mProgressHeight) / 2,
            (mWidth - mProgressHeight) / 2 + mProgressHeight,
            (mHeight - mProgressHeight) / 2 + mProgressHeight
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // mHeight stays 0 until onMeasure runs; mOutRadius and mCenterRadius hold diameters, so
        // each circle is drawn with half of that value as its radius.
        if (mHeight != 0f && canvas != null) {
            //画外圈
            canvas.drawCircle(mWidth / 2, mHeight / 2, mOutRadius / 2.toFloat(), mOutPaint)

            if (progress > 0 && mArcRect != null) {
                // Starts at -90 degrees, the top, and sweeps clockwise by progress degrees.
                canvas.drawArc(mArcRect!!, -90F, progress, false, mProgressPaint)
            }

            //画内圈
            canvas.drawCircle(mWidth / 2, mHeight / 2, mCenterRadius / 2.toFloat(), mCenterPaint)

        }

        // Keeps requesting frames while an arc is showing, apart from the runnable's own
        // invalidate.
        if (progress > 0 && progress <= 360f) {
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // With canVideo false, the press is reported at once as onClick, no timer starts
                // and ACTION_UP is ignored.
                if (canVideo) {
                    onFinishListener?.onTouchDown()
                    isFinish = false
                    isStart = false
                    mActionDownTime = System.currentTimeMillis()
                    // One second is the long-press threshold; a release before it removes this
                    // post, so onStart never fires.
                    mHandler.postDelayed(runnable, 1000)
                } else onFinishListener?.onClick()
            }
            MotionEvent.ACTION_UP -> {
                if (canVideo && !isFinish) {
                    // Same 1000 ms threshold: down at t and up at t+1200 gives onFinish, while up
                    // at t+800 gives onClick; both branches cancel any queued tick.
                    if (System.currentTimeMillis() - mActionDownTime > 1000) {
                        isFinish = true
                        mHandler.removeCallbacks(runnable)
                        onFinishListener?.onFinish()
                    } else {
                        isFinish = true
                        mHandler.removeCallbacks(runnable)
                        onFinishListener?.onClick()
                    }
                }
            }
        }
        // Consuming ACTION_DOWN is what keeps the rest of the gesture, including ACTION_UP, coming
        // to this view.
        return true
    }

    private fun reset() {
        progress = 0f
        mOutRadius = mNormalHeight
        mCenterRadius = mCenterNormalHeight
        invalidate()
    }

    private fun goOn() {
        if (!isFinish)
            mHandler.postDelayed(runnable, 50)
    }

    /**
     * 设置是否回调长按事件
     */
    fun setCanLongClick(canVideo: Boolean) {
        this.canVideo = canVideo
    }

    /**
     * A long press reports onTouchDown, onStart a second later, then onFinish; a short press
     * reports onTouchDown then onClick.
     */
    interface OnFinishListener {
        fun onTouchDown()
        fun onStart()
        fun onFinish()
        fun onClick()
    }
}
