/*
 * A popup that lays the given operations out in a grid and places itself against a message view.
 * The constructor builds the grid and its adapter once. showAtMsg then measures the content, picks
 * the side above or below the message, and shows the popup at the computed window position.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.databinding.PopupMessageMenuItemBinding;
import c2.mobile.im.kit.databinding.PopupMessageMenuLayoutBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The long-press menu of a chat message: one icon and word per operation, shown above the message
 * (below it when there is no room above); a tap hands the operation on and closes the menu.
 */
public class MsgPopWindow extends PopupWindow {
    private static final int MAX_COLUMNS = 5;
    private final PopupMessageMenuLayoutBinding binding;

    public MsgPopWindow(Context context, List<MESSAGE_OPERATE> operates, Function1<MESSAGE_OPERATE, Unit> callback) {
        super(context);
        binding = PopupMessageMenuLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        int count = operates == null ? 0 : operates.size();
        // Columns follow the operation count, up to five. Three operations give 3 columns, seven
        // give 5 columns over two rows, and none gives 1, since a grid needs at least one span.
        binding.msgPopupList.setLayoutManager(new GridLayoutManager(context, Math.max(1, Math.min(count, MAX_COLUMNS))));
        binding.msgPopupList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PopupMessageMenuItemBinding item = PopupMessageMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // ViewHolder is abstract, hence the empty subclass. Views are rebound from
                // itemView on each bind.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only reached when count is above 0, so a null list is never read.
                MESSAGE_OPERATE operate = operates.get(position);
                PopupMessageMenuItemBinding item = PopupMessageMenuItemBinding.bind(holder.itemView);
                item.mImageView.setImageResource(operate.icon);
                item.text.setText(operate.text);
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    callback.invoke(operate);
                });
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
    }

    /**
     * Shows the menu over the message view, margin pixels away from it, on the side the message
     * is drawn (right for one's own messages).
     */
    public void showAtMsg(View anchor, int margin, boolean oneself) {
        View content = getContentView();
        // The popup is not laid out yet, so its natural size is measured with unlimited width and
        // height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // For example, with the message at y 300, a 120 pixel menu and margin 10, the top would be
        // 170, so the menu goes above. At y 100 the top would be -30, so the menu goes below the
        // message.
        boolean above = location[1] - content.getMeasuredHeight() - margin > 0;
        // Only one pointer shows: the bottom one when the menu is above the message, the top one
        // when it is below.
        binding.triangleButtom.setVisibility(above ? View.VISIBLE : View.GONE);
        binding.triangleTop.setVisibility(above ? View.GONE : View.VISIBLE);
        // Own messages align the menu's right edge with the message's right edge; others align the
        // left edges. A negative x is clamped to 0.
        int x = oneself ? location[0] + anchor.getWidth() - content.getMeasuredWidth() : location[0];
        int y = above ? location[1] - content.getMeasuredHeight() - margin : location[1] + anchor.getHeight() + margin;
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, Math.max(0, x), y);
    }
}
