/*
 * Toolbar that swaps its normal content for an inflated layout with a left item (icon and text), a
 * centre title and a right item (icon and text). The constructor zeroes every toolbar inset, then
 * init inflates the layout, reads the XML attributes and subscribes throttled click streams on the
 * three items. Attribute parsing judges the background's brightness and uses that isDark result to
 * pick black or white for icon tints, default text colour and status-bar icons; it also sets
 * sizes, texts, the side visibility flags and optional top padding for an immersive layout. The
 * runtime setters for icon and text do nothing while their side's visibility flag is false. The
 * status-bar height is cached in a static field shared by every instance.
 */
package c2.mobile.im.kit.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import c2.mobile.im.kit.R;

import com.c2.mobile.core.util.C2StatusBarUtil;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 标题栏
 **/
public class CustomTitleBar extends Toolbar {

    /**
     * Throttle window in milliseconds: the first click in each 500 ms window is forwarded, and
     * later clicks inside that window are dropped.
     */
    public static final int CLICK_INTERVAL = 500;
    /**
     * 日志打印 TAG
     */
    private static final String TAG = "CustomTitleBar";

    /**
     * 左侧图片默认大小 dip
     */
    private static final int DEFAULT_IMG_SIZE_DP = 20;

    /**
     * 文本默认大小 sp
     */
    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    /**
     * 标题默认大小 sp
     */
    private static final int DEFAULT_TITLE_SIZE_SP = 18;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 标题栏高度
     */
    private int mHeight;

    /**
     * 标题栏宽度
     */
    private int mWidth;

    /**
     * 根布局
     */
    private RelativeLayout mRootView;

    /**
     * 左侧布局
     */
    private LinearLayout mLeftItem;

    /**
     * 左侧布局图片
     */
    private ImageView mLeftImage;

    /**
     * 左侧布局文本
     */
    private TextView mLeftText;

    /**
     * 中心布局
     */
    private LinearLayout mCenterItem;
    /**
     * 中心文本
     */
    private TextView mCenterText;

    /**
     * 右侧布局
     */
    private LinearLayout mRightItem;

    /**
     * 右侧图片
     */
    private ImageView mRightImage;

    /**
     * 右侧文本
     */
    private TextView mRightText;

    /**
     * 是否设置为沉浸式状态栏
     */
    private boolean isImmerse;

    /**
     * 状态栏
     */
    private static int statusBarHeight = 0;

    /**
     * 左侧布局是否显示
     */
    private boolean mLeftItemVisible;

    /**
     * 右侧布局是否显示
     */
    private boolean mRightItemVisible;

    /**
     * 如果标题栏背景色接近于白色（dark==true），则字体、图标颜色均为黑色；否则是白色，状态栏图标颜色一致
     */
    private boolean isDark;


    /**
     * Returning false shows pressed state on children at once, instead of the delay used by
     * scrolling containers.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Insets are zeroed before init, so the inflated left and right items can reach the toolbar
     * edges with no built-in start or end gap.
     */
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 消除leading 及 tailing空格
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);
        setContentInsetEndWithActions(0);
        setContentInsetStartWithNavigation(0);
        init(context, attrs);
    }

    /**
     * Records the new size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // Attaches the layout to this toolbar, so the lookups below find the item views inside it.
        LayoutInflater.from(context).inflate(R.layout.custom_widget_title_bar, this, true);
        mRootView = findViewById(R.id.root_view);

        mLeftImage = findViewById(R.id.left_icon);
        mLeftText = findViewById(R.id.left_text);
        mLeftItem = findViewById(R.id.toolbar_left_item);

        mRightImage = findViewById(R.id.right_icon);
        mRightText = findViewById(R.id.right_text);
        mRightItem = findViewById(R.id.toolbar_right_item);

        mCenterText = findViewById(R.id.center_text);
        mCenterItem = findViewById(R.id.toolbar_center_item);

        //解析自定义属性
        parseStyle(context, attrs);

        // Each stream is subscribed once, here, and reads its listener field at every click, so
        // the setters further down can be called any time after construction.
        RxView.clicks(mLeftItem).throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                if (mLeftOnClick != null) {
                    mLeftOnClick.onClick(mLeftItem);
                }
            }
        });

        RxView.clicks(mCenterItem).throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                if (mCenterOnClick != null) {
                    mCenterOnClick.onClick(mCenterItem);
                }
            }
        });

        RxView.clicks(mRightItem).throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                if (mRightOnClick != null) {
                    mRightOnClick.onClick(mRightItem);
                }
            }
        });

        // Returns false so the event still reaches the click handling; the icon turns grey on
        // press and clears on release or cancel.
        mLeftItem.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mLeftImage.setColorFilter(Color.GRAY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mLeftImage.clearColorFilter();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mRightItem.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mRightImage.setColorFilter(Color.GRAY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRightImage.clearColorFilter();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 解析自定义属性
     */
    private void parseStyle(Context context, AttributeSet attrs) {
        // With no attributes, as from the one-argument constructor, nothing is parsed: isDark and
        // both visibility flags stay false, so setLeftIcon and setLeftText are ignored until
        // setLeftVisible(true) is called.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
            // 初始化background样式
            int color = ta.getColor(R.styleable.CustomTitleBar_android_background, ContextCompat.getColor(mContext, R.color.white));
            // Weighted brightness of the background colour: white gives 255, so dark text and
            // icons; pure red (255, 0, 0) gives 76, which is under 192, so white ones.
            isDark = ((int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114)) >= 192;
            // 初始化状态栏颜色
            try {
                if (!isInEditMode()) {
                    // The cast needs an Activity context; any failure, including a failed cast, is
                    // caught and logged, and building the bar continues.
                    C2StatusBarUtil.setLightStatusBar((Activity) context, isDark, true);
                }
            } catch (Throwable throwable) {
                Log.e("hptest", "设置状态栏字体颜色失败", throwable);
            }

            //初始化左侧文本样式
            setTextAttr(mLeftText, ta, R.styleable.CustomTitleBar_leftText, R.styleable.CustomTitleBar_leftSize, R.styleable.CustomTitleBar_leftColor, false);

            //初始化标题右侧文本样式
            setTextAttr(mRightText, ta, R.styleable.CustomTitleBar_rightText, R.styleable.CustomTitleBar_rightSize, R.styleable.CustomTitleBar_rightColor, false);

            //初始化中间标题文本样式
            setTextAttr(mCenterText, ta, R.styleable.CustomTitleBar_titleText, R.styleable.CustomTitleBar_titleSize, R.styleable.CustomTitleBar_titleColor, true);


            //初始化左侧图标样式
            setIconAttr(mLeftImage, ta, R.styleable.CustomTitleBar_leftIcon, R.styleable.CustomTitleBar_leftIconSize);

            //初始化右侧图标样式
            setIconAttr(mRightImage, ta, R.styleable.CustomTitleBar_rightIcon, R.styleable.CustomTitleBar_rightIconSize);

            // Items inflated from XML are visible unless the attribute says otherwise.
            mLeftItemVisible = ta.getBoolean(R.styleable.CustomTitleBar_leftVisible, true);
            mLeftItem.setVisibility(mLeftItemVisible ? View.VISIBLE : View.GONE);

            mRightItemVisible = ta.getBoolean(R.styleable.CustomTitleBar_rightVisible, true);
            mRightItem.setVisibility(mRightItemVisible ? View.VISIBLE : View.GONE);

            isImmerse = ta.getBoolean(R.styleable.CustomTitleBar_immerse, false);
            // In immersive mode the top padding equals the status-bar height, so the items sit
            // below a status bar drawn over this view.
            if (isImmerse) {
                setPadding(0, getTopMargin(context), 0, 0);
            }
            // Recycled only after every attribute read above is done.
            ta.recycle();
        }
    }

    /**
     * 初始化图标样式
     *
     * @param image
     * @param ta
     * @param imageId
     */
    private void setIconAttr(ImageView image, TypedArray ta, int imageId, int sizeResId) {
        // The size attribute may be a dimension resource reference or a literal dimension; both
        // give pixels, and a missing or zero size falls back to 20 dp.
        int imgSizeId = ta.getResourceId(sizeResId, -1);
        float size;
        if (imgSizeId != -1) {
            size = getResources().getDimension(imgSizeId);
        } else {
            size = ta.getDimension(sizeResId, dip2px(mContext, DEFAULT_IMG_SIZE_DP));
        }

        if (size == 0) {
            size = dip2px(mContext, DEFAULT_IMG_SIZE_DP);
        }

        //设置背景图片大小
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Edits the inflated layout params in place; the new size applies on the next layout pass.
        layoutParams.height = (int) size;
        layoutParams.width = (int) size;

        //设置背景图片资源
        Drawable drawable = ta.getDrawable(imageId);
        if (drawable != null) {
            // The tint replaces the drawable's own colours with black on a light background and
            // white on a dark one.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, isDark ? R.color.black : R.color.white));
        }
        // With no icon attribute the ImageView is hidden, so the item shows only its text.
        if (drawable != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(drawable);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化文本样式
     *
     * @param text
     * @param ta
     * @param textId
     * @param textSizeId
     * @param colorId
     * @param isBold     是否加粗
     */
    private void setTextAttr(TextView text, TypedArray ta, int textId, int textSizeId, int colorId, boolean isBold) {
        //设置文本字体大小
        int textSizeResId = ta.getResourceId(textSizeId, -1);
        // Default is 18 sp for the bold title and 14 sp for side texts; a dimension resource
        // reference, when present, replaces whichever value this read gives.
        float textSize = ta.getDimension(textSizeId, sp2px(mContext, isBold ? DEFAULT_TITLE_SIZE_SP : DEFAULT_TEXT_SIZE_SP));

        if (isBold) {
            //设置是否加粗
            text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        if (textSizeResId != -1) {
            textSize = getResources().getDimension(textSizeResId);
        }

        // Sets the size on the paint in pixels, as the attribute read already returned pixels.
        text.getPaint().setTextSize(textSize);

        //初始化标题字体颜色
        int colorResId = ta.getResourceId(colorId, -1);
        // Without a colour attribute the text follows isDark like the icons; a colour resource
        // reference is resolved through the context.
        int color = ta.getColor(colorId, ContextCompat.getColor(getContext(), isDark ? R.color.black : R.color.white));

        if (colorResId != -1) {
            color = ContextCompat.getColor(getContext(), colorResId);
        }

        text.setTextColor(color);

        //初始化标题文本
        int titleId = ta.getResourceId(textId, -1);

        CharSequence textStr = "";
        // Text may be a string resource or a literal; null or empty text hides the view, so unused
        // side texts take no space.
        if (titleId != -1) {
            textStr = getContext().getResources().getString(titleId);
        } else {
            textStr = ta.getString(textId);
        }

        if (!TextUtils.isEmpty(textStr)) {
            text.setVisibility(View.VISIBLE);
            text.setText(textStr);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左侧是否可见
     */
    public void setLeftVisible(boolean show) {

        // Returns early when the value is unchanged; otherwise the flag also decides whether later
        // icon and text setters take effect.
        if (mLeftItemVisible == show) {
            return;
        }

        mLeftItemVisible = show;
        mLeftItem.setVisibility(mLeftItemVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧是否可见
     */
    public void setRightVisible(boolean show) {
        if (mRightItemVisible == show) {
            return;
        }

        mRightItemVisible = show;
        mRightItem.setVisibility(mRightItemVisible ? View.VISIBLE : View.GONE);
    }

    public boolean getLeftVisible() {
        return mLeftItemVisible;
    }

    public boolean getRightVisible() {
        return mRightItemVisible;
    }

    /**
     * 设置左上角图标
     *
     * @param icon 图片资源
     */
    public void setLeftIcon(int icon) {
        // Ignored while the left item is hidden; 0 hides the icon. Unlike the XML path, the icon
        // set here gets no isDark tint.
        if (!mLeftItemVisible) {
            return;
        }

        if (icon != 0) {
            mLeftImage.setImageResource(icon);
            mLeftImage.setVisibility(VISIBLE);
        } else {
            mLeftImage.setVisibility(GONE);
        }
    }

    /**
     * 设置右上角图标
     */
    public void setRightIcon(int icon) {
        if (!mRightItemVisible) {
            return;
        }

        if (icon != 0) {
            mRightImage.setImageResource(icon);
            mRightImage.setVisibility(VISIBLE);
        } else {
            mRightImage.setVisibility(GONE);
        }
    }

    /**
     * 设置左上角文本内容
     *
     * @param str
     */
    public void setLeftText(final CharSequence str) {
        // Ignored while the left item is hidden; empty or null text hides the label but is still
        // written to it.
        if (!mLeftItemVisible || mLeftText == null) {
            return;
        }

        if (!TextUtils.isEmpty(str)) {
            mLeftText.setVisibility(VISIBLE);
        } else {
            mLeftText.setVisibility(GONE);
        }

        mLeftText.setText(str);
    }

    public void setRightText(final CharSequence str) {

        if (!mRightItemVisible || mRightText == null) {
            return;
        }

        if (!TextUtils.isEmpty(str)) {
            mRightText.setVisibility(VISIBLE);
        } else {
            mRightText.setVisibility(GONE);
        }

        mRightText.setText(str);
    }

    /**
     * Redirects the Toolbar title into the centre label, so the built-in Toolbar title is not used
     * for display; empty hides the label.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mCenterText == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mCenterText.setVisibility(VISIBLE);
        } else {
            mCenterText.setVisibility(GONE);
        }
        mCenterText.setText(title);
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public void setLeftOnClick(OnClickListener mLeftOnClick) {
        this.mLeftOnClick = mLeftOnClick;
    }

    public void setCenterOnClick(OnClickListener onClick) {
        this.mCenterOnClick = onClick;
    }

    public void setRightOnClick(OnClickListener onClick) {
        this.mRightOnClick = onClick;
    }

    private static float sp2px(Context context, float sp) {
        // Rounds to the nearest whole pixel: 20 at scaledDensity 2.625 gives 52.5 + 0.5 = 53.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private static float dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A cached value of zero means "not read yet", so if the system dimension is missing every
     * call repeats the lookup and returns 0.
     */
    public static int getTopMargin(Context context) {
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Read by the click streams set up in init; while a field is null, clicks on that item do
     * nothing.
     */
    private View.OnClickListener mLeftOnClick;
    private View.OnClickListener mCenterOnClick;
    private View.OnClickListener mRightOnClick;
}
