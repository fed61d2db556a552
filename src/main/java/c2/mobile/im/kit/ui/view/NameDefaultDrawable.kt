/*
 * Draws a square avatar in one of two ways: a short piece of one name on a colored background, or,
 * once a member list is set, a grid of up to nine tiles. Each tile shows the member's drawable, or
 * a colored square with part of the name. setNameText and setGroupNames store state and
 * invalidate. draw takes the group path whenever a list has been set, and the single-name path
 * otherwise. The character count and side chosen in setNameText also govern the tiles' text, and
 * defaultTextSize is rewritten both by setNameText and by the single-name draw.
 */
package c2.mobile.im.kit.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import c2.mobile.im.kit.R

/**
 * @title 默认头像显示
 *
 */
class NameDefaultDrawable(val context: Context, val page: Int) : Drawable() {

    /**
     * Outer margin around the group grid; getX and getY add it to tile positions.
     */
    private var padding =
        context.resources.getDimensionPixelSize(R.dimen.head_default_padding)
    private val paint = Paint()
    private val paintBackground = Paint()

    /** [setGroupNames]中的集合 */
    private var allDrawable: List<UserNameAndHead>? = null

    /** [setNameText]中设置的名称 */
    private var mFirstName = ""
    /**
     * Clamped to 1 or 2 by setNameText; used both for the single name and for each group tile's
     * text.
     */
    private var length = 1
    private var start = TEXT_START.LEFT

    private var defaultTextSize =
        context.resources.getDimensionPixelSize(R.dimen.dimen_28sp).toFloat()
    private var littleTextSize =
        context.resources.getDimensionPixelSize(R.dimen.dimen_12sp).toFloat()
    private var textSize16 = context.resources.getDimensionPixelSize(R.dimen.dimen_16sp).toFloat()

    private var isCircle = false
    /**
     * Side of the avatar in pixels. Bounds, intrinsic size, text sizes and grid cell size all
     * derive from it.
     */
    private var width = context.resources.getDimensionPixelSize(R.dimen.dimen_46dp)
    /**
     * Fixed square from 0 to width; the single-name text is centered in this square, not in the
     * current bounds.
     */
    private var mRect: Rect? = Rect(0, 0, width, width)

    /**
     * Uses page 0, which picks the width * 2 / 5 text size for two-character names.
     */
    constructor(context: Context) : this(context, 0)

    init {
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.textSize = defaultTextSize
        paintBackground.color = context.resources.getColor(R.color.head_back_color)
        setBounds(0, 0, width, width)
    }

    override fun setAlpha(alpha: Int) {
        // Only the text paint takes the alpha; backgrounds and member drawables keep their own.
        paint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun draw(canvas: Canvas) {
        if (mRect == null) return
        canvas.drawColor(Color.parseColor("#f0f0f0"))
        if (allDrawable != null) {
            // Cell side: more than four members use a 3x3 grid, two to four a 2x2 grid, and one
            // member or an empty list the full width. For example, width 46 and padding 2 give (46
            // - 4) / 3 = 14 or 42 / 2 = 21 with integer division.
            val canShowWidth = if (allDrawable!!.size > 4) {
                (width - padding * 2) / 3
            } else if (allDrawable!!.size > 1) {
                (width - padding * 2) / 2
            } else {
                width
            }
            val maxCount = allDrawable!!.size
            allDrawable!!.forEachIndexed { index, it ->
                val startX = getX(index, maxCount, canShowWidth)
                val startY = getY(index, maxCount, canShowWidth)
                // Local inset of 2 pixels per side between grid tiles, shadowing the field
                // padding; a single member gets none.
                val padding = if (maxCount == 1) 0 else 2
                if (maxCount == 1) {
                    paint.textSize = defaultTextSize
                } else {
                    paint.textSize = littleTextSize
                }
                // A member with a drawable has it drawn into the inset tile; otherwise a
                // background square and text are drawn.
                if (it.resource != null) {
                    it.resource!!.setBounds(
                        startX + padding,
                        startY + padding,
                        startX + canShowWidth - padding,
                        startY + canShowWidth - padding
                    )
                    it.resource!!.draw(canvas)
                } else {
                    canvas.drawRect(
                        startX.toFloat() + padding,
                        startY.toFloat() + padding,
                        startX + canShowWidth.toFloat() - padding,
                        startY + canShowWidth.toFloat() - padding,
                        paintBackground
                    )
                    // The text is centered. x adds half the spare width. y adds half of |ascent +
                    // descent| to the cell's middle, which centers the glyphs on it because ascent
                    // is negative.
                    canvas.drawText(
                        getFirstName(it.name?.trim() ?: "", length, start),
                        startX + (canShowWidth.toFloat() - paint.measureText(
                            getFirstName(
                                it.name?.trim() ?: "",
                                length,
                                start
                            )
                        )) / 2,
                        startY.toFloat() + canShowWidth / 2 + Math.abs(paint.ascent() + paint.descent()) / 2,
                        paint
                    )
                }
            }
        } else {
            // Recomputed on every draw, replacing the size setNameText chose. For width 46 this
            // gives 23 for one character; for two characters it gives 18.4 when page is 0, or
            // textSize16 otherwise.
            val textSize = if (page == 0) {
                if (length == 1)
                    (width / 2).toFloat()
                else
                    width * 2f / 5f
            } else {
                if (length == 1)
                    (width / 2).toFloat()
                else
                    textSize16
            }
            defaultTextSize = textSize

            if (textSize != paint.textSize) {
                paint.textSize = defaultTextSize
            }
            // The circle is drawn over the light fill above, so the corners keep that fill; the
            // square case paints the whole canvas.
            if (isCircle) {
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (width / 2).toFloat(),
                    (width / 2).toFloat(),
                    paintBackground
                )
            } else {
                canvas.drawColor(context.resources.getColor(R.color.head_back_color))
            }
            // Baseline that centers the text vertically in mRect, using the same ascent/descent
            // rule as the tiles.
            val needHeight =
                ((mRect!!.bottom - mRect!!.top) / 2).toFloat() + Math.abs(paint.ascent() + paint.descent()) / 2
            canvas.drawText(
                mFirstName,
                (mRect!!.right - mRect!!.left - paint.measureText(mFirstName)) / 2,
                needHeight,
                paint
            )
        }
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
    }

    /**
     * # 设置当前显示的文字
     * * @param name 在圆中显示的文字
     * * @param isCircle 背景是否画成圆形
     * * @param length 显示几个字符
     * * @param start 从左侧还是右侧截取文字
     */
    fun setNameText(
        name: String?, isCircle: Boolean = false,
        length: Int = 1,
        start: TEXT_START = TEXT_START.LEFT,
    ): NameDefaultDrawable {
        // The clamped length set here also applies to later group tiles.
        this.isCircle = isCircle
        this.length = length
        if (this.length <= 0) this.length = 1
        if (this.length > 2) this.length = 2
        // Two characters get width / 3 here, but draw replaces this size on the single-name path.
        this.defaultTextSize = (if (this.length == 1) width / 2 else width / 3).toFloat()
        paint.textSize = defaultTextSize

        this.start = start
        // A null or blank name leaves the previous mFirstName in place.
        if (name?.trim()?.isNotEmpty() == true) {
            mFirstName = getFirstName(name.trim(), this.length, start)
        }
        invalidateSelf()
        return this
    }


    /**
     * Returns the name unchanged when it is no longer than length. Otherwise LEFT returns only the
     * first character and RIGHT the last length characters, so "Alice" with length 2 and RIGHT
     * gives "ce".
     */
    private fun getFirstName(
        name: String,
        length: Int,
        start: TEXT_START,
    ): String {
        return if (name.length > length) {
            if (start == TEXT_START.LEFT) {
                name.substring(0, 1)
            } else {
                name.substring(name.length - length, name.length)
            }
        } else {
            name
        }
    }

    /**
     * # 群组头像名称设置
     * * @param allDrawable 群组成员的名字和头像
     */
    fun setGroupNames(
        allDrawable: List<UserNameAndHead>
    ): NameDefaultDrawable {
        // Nothing in this class sets it back to null, so every later draw takes the group path.
        this.allDrawable = allDrawable
        invalidateSelf()
        return this
    }

    /**
     * Left edge of a tile. Rows with fewer cells than the grid are shifted by half a cell to
     * center them: for five members the top two start at padding + eachWidth / 2 and padding + 3 *
     * eachWidth / 2. Counts above nine fall to padding, stacking every tile at the left.
     */
    fun getX(
        currentIndex: Int,
        maxCount: Int,
        eachWidth: Int
    ): Int {
        return when (maxCount) {
            1 -> {
                padding
            }
            2 -> {
                padding + eachWidth * (currentIndex % 2)
            }
            3 -> {
                if (currentIndex == 0) {
                    // Three members: the top tile is centered, offset by a quarter of the inner
                    // width, which is half of a 2x2 cell.
                    padding + (width - (padding * 2)) / 4
                } else {
                    padding + eachWidth * ((currentIndex - 1) % 2)
                }
            }
            4 -> {
                padding + eachWidth * (currentIndex % 2)
            }
            5 -> {
                if (currentIndex < 2) {
                    padding + eachWidth / 2 + eachWidth * (currentIndex % 3)
                } else {
                    padding + eachWidth * ((currentIndex - 2) % 3)
                }
            }
            6 -> {
                padding + eachWidth * (currentIndex % 3)
            }
            7 -> {
                // Seven members put one centered tile on the top row, then two rows of three.
                if (currentIndex == 0) {
                    (width - eachWidth) / 2
                } else {
                    padding + eachWidth * ((currentIndex - 1) % 3)
                }
            }
            8 -> {
                // Eight members put two centered tiles on top, then two rows of three.
                if (currentIndex < 2) {
                    padding + eachWidth / 2 + eachWidth * currentIndex
                } else {
                    padding + eachWidth * ((currentIndex - 2) % 3)
                }
            }
            9 -> {
                padding + eachWidth * (currentIndex % 3)
            }
            else -> {
                padding
            }
        }
    }

    /**
     * Top edge of a tile. Grids with fewer rows than columns are shifted down by half a cell, and
     * two members share one vertically centered row.
     */
    fun getY(
        currentIndex: Int,
        maxCount: Int,
        eachHeight: Int
    ): Int {
        return when (maxCount) {
            1 -> {
                padding
            }
            2 -> {
                (width - (eachHeight)) / 2
            }
            3 -> {
                if (currentIndex == 0) {
                    padding
                } else {
                    padding + eachHeight
                }
            }
            4 -> {
                padding + eachHeight * (currentIndex / 2)
            }
            5 -> {
                // For five and six members, the first maxCount - 3 tiles form the upper row and
                // the last three the lower row.
                if ((currentIndex) < (maxCount - 3)) {
                    padding + eachHeight / 2
                } else {
                    padding + eachHeight / 2 + eachHeight
                }
            }
            6 -> {
                if ((currentIndex) < (maxCount - 3)) {
                    padding + eachHeight / 2
                } else {
                    padding + eachHeight / 2 + eachHeight
                }
            }
            7 -> {
                // Adding 9 - maxCount places the short row first. With seven members, index 0
                // gives (0 + 2) / 3 = 0, indexes 1 to 3 give row 1, and indexes 4 to 6 give row 2.
                padding + eachHeight * ((currentIndex + 9 - maxCount) / 3)
            }
            8 -> {
                padding + eachHeight * ((currentIndex + 9 - maxCount) / 3)
            }
            9 -> {
                padding + eachHeight * ((currentIndex + 9 - maxCount) / 3)
            }
            else -> {
                padding
            }
        }
    }

    /**
     * Reports the square side, so containers size the drawable at width by width.
     */
    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return width
    }


}
