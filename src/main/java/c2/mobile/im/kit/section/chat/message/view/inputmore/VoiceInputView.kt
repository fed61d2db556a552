/*
 * Draws a hold-to-talk voice bar and turns touches on it into recording events for
 * recordStateListener. A press on the centre icon in NORMAL state enters PRESS and starts
 * recording. While the finger is down, the icon follows it horizontally between a small delete
 * icon on the left and a small send icon on the right. Releasing over one of them stops the
 * recording and deletes or sends it; releasing elsewhere, or a cancelled gesture, stops it and
 * enters END, where a tap on the big delete or send icon finishes it. The icon rectangles are
 * shared state: the mScreenWidth and mCurrentX setters rewrite them, and onDraw picks which to
 * paint by mCurrentState.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import c2.mobile.im.kit.R
import kotlin.math.abs

/**
 * 按住说话
 */
class VoiceInputView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Side length of the square centre icon and of each big END-state icon, in pixels.
     */
    private val mCenterImageWidth =
        resources.getDimensionPixelSize(R.dimen.voice_input_layout_image_height).toFloat()
    /**
     * Side length of the small delete and send icons shown while pressed.
     */
    private val mIconImageWidth = resources.getDimensionPixelSize(R.dimen.dimen_48dp).toFloat()
    /**
     * Gap between the left and right view edges and the small icons.
     */
    private val mPaddingWidth = resources.getDimensionPixelSize(R.dimen.dimen_24dp).toFloat()
    /**
     * Gap between the view's horizontal middle and each big END-state icon.
     */
    private val mMarginCenterWidth = resources.getDimensionPixelSize(R.dimen.dimen_30dp).toFloat()
    private val mStrokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_1dp).toFloat()
    /**
     * Fixed view height; onMeasure forces it, and every icon is vertically centred in it.
     */
    private val mScreenHeight =
        resources.getDimensionPixelSize(R.dimen.voice_input_layout_height).toFloat()
    /**
     * Set from onMeasure; it recentres the centre icon and places the small send icon and both big
     * icons. For example, width 1080, a 200px centre icon and a 60px margin give centre 440..640,
     * big delete 280..480 and big send 600..800.
     */
    private var mScreenWidth: Float = 0f
        set(value) {
            mCenterImageRectF.left = (value - mCenterImageWidth) / 2
            mCenterImageRectF.right = (value - mCenterImageWidth) / 2 + mCenterImageWidth
            mCenterImageRectF.top = (mScreenHeight - mCenterImageWidth) / 2
            mCenterImageRectF.bottom = (mScreenHeight - mCenterImageWidth) / 2 + mCenterImageWidth

            mSendImageRectF.left = value - mPaddingWidth - mIconImageWidth
            mSendImageRectF.right = value - mPaddingWidth

            mDeleteBigImageRectF.left = value / 2 - mMarginCenterWidth - mCenterImageWidth
            mDeleteBigImageRectF.right = value / 2 - mMarginCenterWidth

            mSendBigImageRectF.left = value / 2 + mMarginCenterWidth
            mSendBigImageRectF.right = value / 2 + mMarginCenterWidth + mCenterImageWidth

            invalidate()
            field = value
        }
    /**
     * Horizontal centre of the dragged icon. The setter moves mCenterImageRectF only in PRESS or
     * NORMAL, so mCurrentState must be set to NORMAL before mCurrentX for the icon to recentre.
     */
    private var mCurrentX = 0f
        set(value) {
            if (mCurrentState == ShowState.PRESS || mCurrentState == ShowState.NORMAL) {
                mCenterImageRectF.left = value - mCenterImageWidth / 2
                mCenterImageRectF.right = value + mCenterImageWidth / 2
                mCenterImageRectF.top = (mScreenHeight - mCenterImageWidth) / 2
                mCenterImageRectF.bottom = (mScreenHeight - mCenterImageWidth) / 2 +
                        mCenterImageWidth
            }
            invalidate()
            field = value
        }
    /**
     * Y of the last accepted down on a big icon, used only by the END tap test.
     */
    private var mCurrentY = 0f
    /**
     * Bounds of the centre icon; starts empty and is filled by the mScreenWidth setter.
     */
    private val mCenterImageRectF = RectF()
    /**
     * Small delete icon, fixed at the left padding and vertically centred; no setter touches it.
     */
    private val mDeleteImageRectF = RectF(
        mPaddingWidth, (mScreenHeight - mIconImageWidth) / 2,
        mIconImageWidth + mPaddingWidth,
        (mScreenHeight - mIconImageWidth) / 2 + mIconImageWidth
    )
    /**
     * Its left and right are replaced by the mScreenWidth setter, so it ends up at the right
     * padding.
     */
    private val mSendImageRectF = RectF(
        mPaddingWidth, (mScreenHeight - mIconImageWidth) / 2,
        mIconImageWidth + mPaddingWidth,
        (mScreenHeight - mIconImageWidth) / 2 + mIconImageWidth
    )
    /**
     * Only the vertical bounds of both big icons survive from here, since mScreenWidth is still 0;
     * the width setter rewrites left and right.
     */
    private val mDeleteBigImageRectF = RectF(
        mScreenWidth / 2 - mMarginCenterWidth - mCenterImageWidth,
        (mScreenHeight - mCenterImageWidth) / 2,
        mScreenWidth / 2 - mMarginCenterWidth, (mScreenHeight - mCenterImageWidth) / 2 +
                mCenterImageWidth
    )
    private val mSendBigImageRectF = RectF(
        mScreenWidth / 2 + mMarginCenterWidth,
        (mScreenHeight - mCenterImageWidth) / 2,
        mScreenWidth / 2 + mMarginCenterWidth + mCenterImageWidth,
        (mScreenHeight - mCenterImageWidth) / 2 + mCenterImageWidth
    )
    /**
     * Public, so callers can read or change it; each change schedules a redraw.
     */
    var mCurrentState: ShowState = ShowState.NORMAL
        set(value) {
            invalidate()
            field = value
        }

    private val mCenterBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.ic_voice_press_to_start)
    private val mCenterPressBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.ic_voice_press_to_press)
    private val mDeleteBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_voice_delete)
    private val mSendBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_voice_send)
    private val mDeleteBigBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.icon_voice_delete_big)
    private val mSendBigBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_voice_send_big)
    private val mImagePaint = Paint()
    private val mImagePressPaint = Paint()
    private val mRedLinePaint = Paint()
    private val mBlueLinePaint = Paint()
    /**
     * Receives START_RECORD on press, STOP then DELETE or SEND on release over a small icon, and
     * STOP alone on any other release or a cancel. A lone DELETE or SEND follows a later tap on a
     * big icon.
     */
    var recordStateListener: ((VoiceState) -> Unit)? = null

    init {
        mImagePaint.isAntiAlias = true
        mImagePaint.isFilterBitmap = true
        mRedLinePaint.isAntiAlias = true
        mRedLinePaint.color = Color.parseColor("#FFFF3333")
        mRedLinePaint.style = Paint.Style.STROKE
        // Dashes of 10px on and 20px off, shifted by 10px, shared by both guide lines.
        mRedLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 10f)
        mRedLinePaint.strokeWidth = mStrokeWidth
        mBlueLinePaint.isAntiAlias = true
        mBlueLinePaint.color = Color.parseColor("#FF266FFF")
        mBlueLinePaint.style = Paint.Style.STROKE
        mBlueLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 10f)
        mBlueLinePaint.strokeWidth = mStrokeWidth
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, 0
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Assigning the width runs its setter, which lays out every width-dependent icon before
        // the next draw; the height is forced to mScreenHeight.
        mScreenWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(mScreenHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            it.drawColor(Color.WHITE)
            // In PRESS, a red dashed line runs from the delete icon to the middle and a blue one
            // from the middle to the send icon; both are drawn before the centre icon, so it
            // covers them.
            if (mCurrentState == ShowState.PRESS) {
                it.drawLine(
                    mDeleteImageRectF.right,
                    mScreenHeight / 2,
                    mScreenWidth / 2,
                    mScreenHeight / 2,
                    mRedLinePaint
                )
                it.drawLine(
                    mScreenWidth / 2,
                    mScreenHeight / 2,
                    mSendImageRectF.left,
                    mScreenHeight / 2,
                    mBlueLinePaint
                )
                it.drawBitmap(mDeleteBitmap, null, mDeleteImageRectF, mImagePaint)
                it.drawBitmap(mSendBitmap, null, mSendImageRectF, mImagePaint)
            }
            if (mCurrentState == ShowState.NORMAL) {
                it.drawBitmap(mCenterBitmap, null, mCenterImageRectF, mImagePaint)
            }
            if (mCurrentState == ShowState.PRESS) {
                it.drawBitmap(mCenterPressBitmap, null, mCenterImageRectF, mImagePressPaint)
            }
            // END shows only the two big icons while it waits for a tap.
            if (mCurrentState == ShowState.END) {
                it.drawBitmap(mDeleteBigBitmap, null, mDeleteBigImageRectF, mImagePaint)
                it.drawBitmap(mSendBigBitmap, null, mSendBigImageRectF, mImagePaint)
            }
        }
    }

    /**
     * Returns true for every event, so the view keeps receiving the whole gesture, including moves
     * and the release.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (mCurrentState == ShowState.NORMAL) {
                        // A press starts only when the down lands inside the centre icon.
                        if (mCenterImageRectF.contains(it.x, it.y)) {
                            mCurrentX = it.x
                            mCurrentY = it.y
                            mCurrentState = ShowState.PRESS
                            recordStateListener?.invoke(VoiceState.START_RECORD)
                        }
                    } else if (mCurrentState == ShowState.END) {
                        // Remember where a down on a big icon landed, so ACTION_UP can check that
                        // it was a tap.
                        if (mDeleteBigImageRectF.contains(it.x, it.y) ||
                            mSendBigImageRectF.contains(it.x, it.y)
                        ) {
                            mCurrentX = it.x
                            mCurrentY = it.y
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves of 5px or less are ignored. x must stay more than half an icon width
                    // inside each edge, so the icon never leaves the view; y is ignored.
                    if (mCurrentState == ShowState.PRESS && abs(mCurrentX - it.x) > 5) {
                        if (it.x > mCenterImageWidth / 2 && it.x < mScreenWidth - mCenterImageWidth / 2) {
                            mCurrentX = it.x
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (mCurrentState == ShowState.PRESS) {
                        // Gesture taken away mid-press: recording stops and the view waits for a
                        // tap on the big delete or send icon.
                        mCurrentState = ShowState.END
                        recordStateListener?.invoke(VoiceState.STOP)
                        // State is already END, so the setter leaves the centre icon where it was;
                        // it is recentred on the later return to NORMAL.
                        mCurrentX = mScreenWidth / 2
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (mCurrentState == ShowState.PRESS) {
                        // RectF.intersect shrinks mCenterImageRectF to the overlap when it returns
                        // true; setting mCurrentX after NORMAL is assigned rebuilds it full size.
                        if (mCenterImageRectF.intersect(mDeleteImageRectF)) {
                            mCurrentState = ShowState.NORMAL
                            recordStateListener?.invoke(VoiceState.STOP)
                            recordStateListener?.invoke(VoiceState.DELETE)
                            Log.e("C2VoiceInputView", "delete")
                        } else if (mCenterImageRectF.intersect(mSendImageRectF)) {
                            Log.e("C2VoiceInputView", "send")
                            mCurrentState = ShowState.NORMAL
                            recordStateListener?.invoke(VoiceState.STOP)
                            recordStateListener?.invoke(VoiceState.SEND)
                        } else {
                            // Released between the icons: recording stops and END waits for a tap
                            // on a big icon.
                            mCurrentState = ShowState.END
                            recordStateListener?.invoke(VoiceState.STOP)
                        }
                        mCurrentX = mScreenWidth / 2
                    } else if (mCurrentState == ShowState.END) {
                        if (mDeleteBigImageRectF.contains(it.x, it.y) ||
                            mSendBigImageRectF.contains(it.x, it.y)
                        ) {
                            // Counts as a tap only if the up is within 10px of the remembered down
                            // on both axes; for example, a down at (300,100) and an up at
                            // (306,104) pass.
                            if (abs(mCurrentX - it.x) < 10 && abs(mCurrentY - it.y) < 10) {
                                if (mDeleteBigImageRectF.contains(it.x, it.y)) {
                                    // State goes to NORMAL before mCurrentX, so the setter
                                    // recentres the centre icon.
                                    mCurrentState = ShowState.NORMAL
                                    mCurrentX = mScreenWidth / 2
                                    Log.e("C2VoiceInputView", "clear")
                                    recordStateListener?.invoke(VoiceState.DELETE)
                                } else if (mSendBigImageRectF.contains(it.x, it.y)) {
                                    mCurrentState = ShowState.NORMAL
                                    mCurrentX = mScreenWidth / 2
                                    Log.e("C2VoiceInputView", "sendbig")
                                    recordStateListener?.invoke(VoiceState.SEND)
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

}
