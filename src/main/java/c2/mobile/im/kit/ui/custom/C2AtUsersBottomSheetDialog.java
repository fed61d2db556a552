/*
 * Bottom sheet for choosing which group members to @-mention, with a name search and an optional
 * "at all" row. onCreate builds the views and copies each member other than the signed-in user
 * into a check item in totalMembers. localMembers is the filtered subset that MemberAdapter shows.
 * A row click flips the checked flag on the shared check item, and the selection is then rebuilt
 * from totalMembers. Confirm, collapse and "at all" each dismiss the sheet, notify the listener
 * and call clearAtState, so every check item is unchecked afterwards.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatAtUserItemLayoutBinding;
import c2.mobile.im.kit.databinding.DialogAtUsersBottomSheetBinding;
import c2.mobile.im.kit.entity.C2CheckMember;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;
import c2.mobile.im.kit.ui.view.contactview.LetterItemDecoration;

import com.c2.mobile.core.util.C2DeviceUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class C2AtUsersBottomSheetDialog extends BottomSheetDialog {

    private DialogAtUsersBottomSheetBinding dialogBinding;
    /**
     * Every selectable member, built once in onCreate; it is the source for both searching and
     * counting the selection.
     */
    private List<C2CheckMember> totalMembers;
    /**
     * The adapter holds this list by reference. It is only ever cleared and refilled, never
     * replaced, so notifyDataSetChanged sees the new contents.
     */
    private List<C2CheckMember> localMembers;
    private List<C2CheckMember> searchMembers;
    /**
     * Handed to the listener by reference on confirm; clearAtState leaves it unchanged, and the
     * next row click rebuilds it.
     */
    private List<C2CheckMember> selectMembers;
    /**
     * Raw input list; when it is null, onCreate creates no adapter and wires none of the buttons.
     */
    private List<C2Member> members;
    private onAtMemberSelectListener listener;
    private boolean showAtAll;
    private MemberAdapter adapter;

    /**
     * Only stores its arguments; all view setup waits for onCreate.
     */
    public C2AtUsersBottomSheetDialog(Context context, List<C2Member> members, boolean showAtAll, onAtMemberSelectListener listener) {
        super(context, R.style.TransparentBottomSheetDialogStyle);
        this.members = members;
        this.listener = listener;
        this.showAtAll = showAtAll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localMembers = new ArrayList<>();
        totalMembers = new ArrayList<>();
        searchMembers = new ArrayList<>();
        selectMembers = new ArrayList<>();
        float screenHeith = C2DeviceUtils.getScreenHeith(getContext());

        dialogBinding = DialogAtUsersBottomSheetBinding.inflate(getLayoutInflater());
        dialogBinding.usersList.setItemAnimator(null);
        // The sheet takes 75% of the screen height: on a 2000px screen, 1500px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeith * 0.75));
        setContentView(dialogBinding.getRoot(), layoutParams);
        setCanceledOnTouchOutside(false);
        int radius = C2DeviceUtils.dip2px(getContext(), 12);
        GradientDrawable drawable = new GradientDrawable();
        //设置颜色
        drawable.setColor(Color.WHITE);
        //设置边框圆角
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        dialogBinding.getRoot().setBackground(drawable);
        // With dragging off and the sheet forced expanded, together with outside touches not
        // cancelling, the sheet stays open until one of its buttons is used or the dialog is
        // cancelled.
        getBehavior().setDraggable(false);
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getWindow().setDimAmount(0.5F);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        LetterItemDecoration decoration = new LetterItemDecoration(getContext());
        dialogBinding.usersList.addItemDecoration(decoration);
        dialogBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = dialogBinding.searchEdit.getText().toString();
                // An empty key restores the full list; otherwise the list is refiltered from
                // totalMembers on every keystroke.
                if (TextUtils.isEmpty(key)) {
                    localMembers.clear();
                    localMembers.addAll(totalMembers);
                    adapter.notifyDataSetChanged();
                } else {
                    localMembers.clear();
                    searchMembers.clear();
                    for (int i = 0; i < totalMembers.size(); i++) {
                        // The display name is the group name when set, else the nickname. Matching
                        // is a case-sensitive substring test, so the key "an" matches "Zhang" but
                        // not "AN".
                        String name = TextUtils.isEmpty(totalMembers.get(i).getGroupName()) ? totalMembers.get(i).getNickname() : totalMembers.get(i).getGroupName();
                        if (name.contains(key)) {
                            searchMembers.add(totalMembers.get(i));
                        }
                    }
                    localMembers.addAll(searchMembers);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                // Members with an empty user id are skipped, and so is the signed-in user. If
                // there is no auth info, no one is added.
                if (!TextUtils.isEmpty(members.get(i).getUserId()) && C2IMClient.getInstance().getAuthInfo() != null && !C2IMClient.getInstance().getAuthInfo().getUserId().equals(members.get(i).getUserId())) {
                    C2CheckMember checkMember = new C2CheckMember();
                    checkMember.setAvatar(members.get(i).getAvatar());
                    checkMember.setNickname(members.get(i).getNickname());
                    checkMember.setRemarks(members.get(i).getRemarks());
                    checkMember.setGroupName(members.get(i).getGroupName());
                    checkMember.setRole(members.get(i).getRole().getName());
                    checkMember.setSessionId(members.get(i).getSessionId());
                    checkMember.setUserId(members.get(i).getUserId());
                    totalMembers.add(checkMember);
                }
            }

            // Before any search, the shown list holds every selectable member.
            localMembers.addAll(totalMembers);
            adapter = new MemberAdapter(getContext(), localMembers, new OnItemClickListener<C2CheckMember>() {
                @Override
                public void onItemClick(int position, C2CheckMember entity, View convertView) {
                    // The selection is rebuilt from the checked flags of the full member list on
                    // every click. Checked members hidden by the search are still counted.
                    selectMembers.clear();
                    for (C2CheckMember checkMember : totalMembers) {
                        if (checkMember.isChecked()) {
                            selectMembers.add(checkMember);
                        }
                    }
                    // The label shows the current count, e.g. three checked members give "确认(3)".
                    dialogBinding.tvCount.setText("确认(" + selectMembers.size() + ")");
                }

                @Override
                public void onItemLongClick(int position, C2CheckMember entity, View convertView) {

                }
            });
            dialogBinding.usersList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            dialogBinding.usersList.setAdapter(adapter);
            dialogBinding.tvCount.setText("确认");
            dialogBinding.tvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before clearAtState, so check flags are still set during
                    // the callback. Afterwards, the same objects in the passed list are unchecked.
                    dismiss();
                    if (listener != null) {
                        listener.onSelectAtMembers(selectMembers);
                    }
                    //清理状态
                    clearAtState();
                }
            });

            dialogBinding.collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the state is reset before dismissing, and no selection is reported.
                    clearAtState();
                    dismiss();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });

            dialogBinding.relAtAll.setVisibility(showAtAll ? View.VISIBLE : View.GONE);
            dialogBinding.relAtAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.atAll();
                    }
                    //清理状态
                    clearAtState();
                }
            });
        }
    }

    /**
     * Puts the sheet back to its opening state: full list, empty search, bare label, nothing
     * checked.
     */
    private void clearAtState() {
        localMembers.clear();
        localMembers.addAll(totalMembers);
        // Setting the text fires the TextWatcher, which refills localMembers from totalMembers as
        // well.
        dialogBinding.searchEdit.setText("");
        dialogBinding.tvCount.setText("确认");
        // After the refill, localMembers holds every item of totalMembers, so this loop unchecks
        // all of them.
        for (C2CheckMember member : localMembers) {
            member.setChecked(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Non-static inner class, so its holders can reach the dialog's localMembers.
     */
    class MemberAdapter extends C2BaseAdapter<C2CheckMember, ChatAtUserItemLayoutBinding> {

        public MemberAdapter(Context context, List<C2CheckMember> items, OnItemClickListener<C2CheckMember> listener) {
            super(context, items, listener);
        }

        @Override
        protected C2BaseViewHolder<C2CheckMember, ChatAtUserItemLayoutBinding> createViewHolders(Context context, ViewGroup parent, int viewType) {
            return new MemberViewHolder(ChatAtUserItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    class MemberViewHolder extends C2BaseViewHolder<C2CheckMember, ChatAtUserItemLayoutBinding> {
        public MemberViewHolder(ChatAtUserItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void bindView(C2CheckMember entity) {
            ViewAdapter.setHeadUrl(viewBinding.avatar, entity.getAvatar()
                    , TextUtils.isEmpty(entity.getGroupName()) ? entity.getNickname() : entity.getGroupName(), 0, 0);
            // Uses the same name fallback as the search, so the shown name is exactly the text the
            // search matches against.
            viewBinding.tvName.setText(TextUtils.isEmpty(entity.getGroupName()) ? entity.getNickname() : entity.getGroupName());
            viewBinding.ivCheck.setVisibility(entity.isChecked() ? View.VISIBLE : View.GONE);
            // The click listener is set again on every bind and captures the item being bound.
            viewBinding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = entity.isChecked();
                    // The check icon is flipped at once instead of waiting for a rebind; item
                    // animations are off for this list.
                    viewBinding.ivCheck.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                    // The flag is set through the item at the current adapter position, then the
                    // click is reported so the dialog can recount.
                    localMembers.get(getBindingAdapterPosition()).setChecked(!isChecked);
                    onItemClick(getBindingAdapterPosition(), entity, v);
                }
            });
        }
    }

    /**
     * One callback for each way the sheet closes through its buttons: a confirmed selection, "at
     * all", or collapse.
     */
    public interface onAtMemberSelectListener {
        void onSelectAtMembers(List<C2CheckMember> members);

        void atAll();

        void cancel();
    }
}
