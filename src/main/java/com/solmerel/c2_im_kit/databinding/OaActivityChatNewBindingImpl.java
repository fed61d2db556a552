package com.solmerel.c2_im_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.core.Message;
import c2.mobile.im.kit.binding.viewadapter.chatinputlayout.ViewAdapter;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.LayoutManagers;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class OaActivityChatNewBindingImpl extends OaActivityChatNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included binding layouts to resolve.
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their fixed slots in the bound
        // views array; slots 8 and 9 follow the slots of the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_message_layout, 8);
        sViewsWithIds.put(R.id.watermark, 9);
    }
    // views
    @NonNull
    private final CustomTitleBarHolder.Dummy unusedDummy = null;
}
