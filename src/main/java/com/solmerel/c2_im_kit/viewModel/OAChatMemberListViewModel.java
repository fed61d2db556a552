package com.solmerel.c2_im_kit.viewModel;

import android.app.Application;

import c2.mobile.im.kit.section.chat.setting.ChatMemberListViewModel;

/**
 * The kit's member list with the members in OA tiles.
 */
public class OAChatMemberListViewModel extends ChatMemberListViewModel {

    public OAChatMemberListViewModel(Application application) {
        super(application);
        itemBinding = OAChatSettingViewModel.memberItemBinding();
    }
}
