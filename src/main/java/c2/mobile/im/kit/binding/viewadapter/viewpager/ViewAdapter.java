/*
 * Supplies data-binding adapters that turn layout attributes into view behaviour. ViewPager
 * page-change callbacks are forwarded to optional commands. A list of forwarded-message lines
 * becomes at most four single-line TextViews. A quote is rendered through a UI customization
 * chosen by the quoted message type. The scroll adapter keeps the last scroll state inside its
 * listener, so each scrolled event can report it with the position data, packed in
 * ViewPagerDataWrapper. Both container adapters clear old children before adding new ones, so
 * rebinding with content replaces views rather than appending them.
 */
package c2.mobile.im.kit.binding.viewadapter.viewpager;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

import java.util.List;

/**
 * @description ImKit库相关数据适配器.
 */
public class ViewAdapter {

    /**
     * With requireAll false, any subset of the three commands may be bound; unbound ones arrive as
     * null and are skipped. Each call adds a new listener rather than replacing one.
     */
    @BindingAdapter(value = {"onPageScrolledCommand","onPageSelectedCommand","onPageScrollStateChangedCommand"},requireAll =  false)
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             final BindingCommand<ViewPagerDataWrapper> onPageScrolledCommand,
                                             final BindingCommand<Integer> onPageSelectedCommand,
                                             final BindingCommand<Integer> onPageScrollStateChangedCommand) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last value seen by onPageScrollStateChanged; it stays 0, the idle value in the
            // wrapper's docs, until the first state change.
            private int state;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(onPageScrolledCommand != null){
                    // The reported state is whatever the most recent state callback delivered, not
                    // a value from this event.
                    onPageScrolledCommand.execute(new ViewPagerDataWrapper(position, positionOffset, positionOffsetPixels, state));
                }
            }

            @Override
            public void onPageSelected(int position) {
                if(onPageSelectedCommand != null){
                    onPageSelectedCommand.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Stored before the command runs so later onPageScrolled events carry this state.
                this.state = i;
                if(onPageScrollStateChangedCommand != null){
                    onPageScrollStateChangedCommand.execute(i);
                }
            }
        });
    }

    /**
     * 转发和合并信息的详情
     */
    @BindingAdapter(value = {"setForwardContent", "forwardContentTextSize"}, requireAll = false)
    public static void setForwardContent(LinearLayout linearLayout, List<String> content, int size) {
        // A null list leaves existing children untouched, while an empty list still clears them
        // and adds nothing.
        if (content == null) {
            return;
        }
        if (linearLayout.getChildCount() != 0) {
            linearLayout.removeAllViews();
        }

        // Caps the lines shown: a list of 7 gives len = min(4, 7) = 4 views, and a list of 2 gives
        // 2.
        for (int i = 0,len = Math.min(4,content.size()); i < len; i++) {
            TextView textView = new TextView(linearLayout.getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Zero means the size attribute was not bound, since requireAll false passes the int
            // default, so 12 is used; setTextSize reads the number as scaled pixels.
            textView.setTextSize(size != 0 ? size : 12);
            // Fixed opaque grey in ARGB form.
            textView.setTextColor(0xFF9498A5);
            textView.setText(content.get(i));
            linearLayout.addView(textView);
        }
    }

    /**
     * 展示引用消息
     */
    @BindingAdapter("quoteContent")
    public static void setQuoteContent(LinearLayout linearLayout, C2QuoteContent quoteContent) {
        // A missing quote or missing body hides the whole container rather than showing an empty
        // frame.
        if (quoteContent == null || quoteContent.getContent() == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // The customization is chosen by the quoted message's type; a null result hides the
        // container below.
        C2QuoteMessageUICustomization customization = C2ImKitClient.getInstance().getUICustomizationOnMessageType(quoteContent.getType()).getQuoteMessageUI();
        if(customization == null){
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        // Clears first so a reused container does not keep the previous quote's view.
        linearLayout.removeAllViews();
        ViewBinding binding = customization.inflate(linearLayout.getContext());
        linearLayout.addView(binding.getRoot());
        // Data is bound only after the inflated root has been attached to the container.
        customization.onBindData(binding,quoteContent.getNickname(),quoteContent.getMessageId(),quoteContent.getContent());
    }


    /**
     * Carries one onPageScrolled event, together with the scroll state known at that moment, to
     * the bound command.
     */
    public static class ViewPagerDataWrapper{
        /**
         * ViewPager切换时的滑动状态，值为0,1,2
         * 0:空闲状态，没有滑动
         * 1:ViewPager正在滑动，并且手指还在屏幕上
         * 2:手指已拖动 ViewPager 离开屏幕，屏幕正在自行慢慢停止滚动
         */
        public int state;

        /**
         * 当前滑动比例
         */
        public float positionOffset;

        /**
         *当前滑动位置
         */
        public float position;
        /**
         * 当前滑动的像素位置
         */
        public int positionOffsetPixels;

        /**
         * The listener passes position as an int; it is stored widened to float.
         */
        public ViewPagerDataWrapper(float position, float positionOffset, int positionOffsetPixels, int state){
            this.positionOffset = positionOffset;
            this.position = position;
            this.positionOffsetPixels = positionOffsetPixels;
            this.state = state;
        }
    }
}
