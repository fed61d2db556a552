package com.solmerel.c2_im_kit.viewModel;

import android.app.Application;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;

import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The kit's chat settings with the member grid in OA tiles.
 */
public class OAChatSettingViewModel extends ChatSettingViewModel {

    public OAChatSettingViewModel(Application application) {
        super(application);
        itemBinding = memberItemBinding();
    }

    /**
     * Member tiles and the add/remove tiles in their OA layouts.
     */
    static ItemBinding<MultiItemViewModel> memberItemBinding() {
        return ItemBinding.of((binding, position, item) -> binding.set(BR.viewModel,
                item instanceof ChatMemberItemViewModel ? R.layout.oa_item_member_layout : R.layout.oa_item_member_deal_layout));
    }
}
