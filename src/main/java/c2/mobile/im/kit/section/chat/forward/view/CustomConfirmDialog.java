/*
 * Shows a dialog that asks the user to confirm a forward, and reports the choice to a listener.
 * Two lists are built from one layout binding: a horizontal row of target sessions, fed by the
 * shared sessions list, and a one-row list that holds the preview made by the given
 * ContentViewEntity. Cancel and confirm go to the listener if one is set, and confirm also passes
 * the typed note. Call setSessionList after construction to fill the row. Call setListener before
 * the user can tap, because taps with no listener do nothing.
 */
package c2.mobile.im.kit.section.chat.forward.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.DialogForwardConfirmLayoutBinding;
import c2.mobile.im.kit.databinding.ItemForwardLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The forward confirmation: the target sessions, a preview of what is sent, and a note to send
 * with it.
 */
public class CustomConfirmDialog<T extends C2Session> extends Dialog {
    private final DialogForwardConfirmLayoutBinding binding;
    /**
     * This is the backing list of the session row's adapter. It changes only through
     * setSessionList, which also redraws the row.
     */
    private final List<T> sessions = new ArrayList<>();
    private OnClickListener listener;

    public CustomConfirmDialog(Context context, ContentViewEntity content) {
        super(context);
        binding = DialogForwardConfirmLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.dialogRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // wrap the inflated item root.
                return new RecyclerView.ViewHolder(ItemForwardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Binding to holder.itemView reuses the views inflated in onCreateViewHolder, so a
                // recycled holder is rebound without inflating again.
                ItemForwardLayoutBinding item = ItemForwardLayoutBinding.bind(holder.itemView);
                T session = sessions.get(position);
                item.tvName.setText(session.getName());
                ViewAdapter.setHeadUrl(item.ivHeader, session.getIcon(), session.getName(), 0, 0);
            }

            @Override
            public int getItemCount() {
                return sessions.size();
            }
        });
        binding.dialogContent.setLayoutManager(new LinearLayoutManager(context));
        // The preview view is built only when a holder is created. onBindViewHolder is empty
        // because that view is already complete.
        binding.dialogContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(content.createView(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // There is always exactly one row, the preview.
                return 1;
            }
        });
        binding.dialogCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        binding.dialogConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // The copy is an ArrayList<C2Session> made from the List<T>, which matches the
                // listener's signature. It also keeps the listener's list unchanged by a later
                // setSessionList.
                listener.onConfirm(new ArrayList<>(sessions), binding.dialogInput.getText().toString());
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the targets wholesale. A null list leaves the row empty.
     */
    public void setSessionList(List<T> list) {
        sessions.clear();
        if (list != null) {
            sessions.addAll(list);
        }
        binding.dialogRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * The preview of the forwarded content.
     */
    public interface ContentViewEntity {
        View createView(ViewGroup parent);
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm(List<C2Session> sessionList, String message);
    }
}
