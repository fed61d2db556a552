package com.solmerel.c2_im_kit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.base.BaseFragment;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;
import c2.mobile.im.kit.ui.view.NameDefaultDrawable;
import c2.mobile.im.kit.ui.view.TEXT_START;
import c2.mobile.im.kit.utils.DeviceSPUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.c2.mobile.core.permission.C2PermissionGroup;
import com.c2.mobile.core.util.C2StatusBarUtil;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2MainTabUnreadChangeListener;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding;
import com.solmerel.c2_im_kit.viewModel.OASessionListViewModel;

import java.util.List;
import java.util.Map;

 public class OASessionListFragment extends BaseFragment<OaFragmentSessionLayoutBinding, OASessionListViewModel> {
    private static final String DEL_SESSION_TIME = "im.kit.delsession";
    private final C2MainTabUnreadChangeListener listener;
    private final String appId;
    private boolean hideToolbar = false;

    public OASessionListFragment(C2MainTabUnreadChangeListener listener, String appId,boolean hideToolbar) {
        this.listener = listener;
        this.appId = appId;
        this.hideToolbar = hideToolbar;
    }

    public OASessionListFragment(boolean hideToolbar) {
        this(null,"",hideToolbar);
    }

    public OASessionListFragment(C2MainTabUnreadChangeListener listener, String appId) {
        this(listener,appId,false);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container) {

        return R.layout.oa_fragment_session_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        //消息不需要做动画
        binding.sessionRecyclerView.setItemAnimator(null);
        ViewGroup.LayoutParams params = binding.topToolbar.getLayoutParams();
        //获取状态栏高度
        int topHeight = CustomTitleBar.getTopMargin(getContext());
        //整个topToolbar向下移动一个状态栏高度，状态栏部分有toobar填充。
        params.height += topHeight;
        binding.topToolbar.setLayoutParams(params);
        //背景内容向下偏移
        binding.topToolbar.setPadding(0, topHeight, 0, 0);

        if (hideToolbar) {
            binding.topToolbar.setVisibility(View.GONE);
        } else {
            binding.topToolbar.setVisibility(View.VISIBLE);
            int color = ContextCompat.getColor(getContext(), c2.mobile.im.kit.R.color.im_toolbar_bg_color);
            C2StatusBarUtil.setColor(getActivity(), color, 1);
            //计算颜色亮度
            int cl = (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114);
            boolean isLight = cl >= 192;
            C2StatusBarUtil.setLightStatusBar(getActivity(), isLight, false);

            int id = isLight ? c2.mobile.im.kit.R.color.black : c2.mobile.im.kit.R.color.white;
            binding.title.setTextColor(ContextCompat.getColor(getContext(), c2.mobile.im.kit.R.color.black));
            binding.unreadNum.setTextColor(ContextCompat.getColor(getContext(), id));

            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击头像弹出 我的
                    Intent intent = new Intent();
                    intent.setAction("c2.creator.mobile.showPersonal");
                    getContext().sendBroadcast(intent);
                }
            });


        }
        // 初始化删除会话的Map,再获取会话列表.
        viewModel.initDelSessionMap();
        viewModel.getSessionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getSessionList();
        showAvatar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showAvatar();
        }
    }

    private void showAvatar() {
        // 显示用户头像
        C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();

        try {
            if (userInfo != null) {
                if (userInfo.getEmpDTO() != null) {
                    if (TextUtils.isEmpty(userInfo.getEmpDTO().getAvatar())) {
                        NameDefaultDrawable drawable = new NameDefaultDrawable(getActivity(), 0).setNameText(userInfo.getEmpDTO().getRealname(), false, 2, TEXT_START.RIGHT);
                        binding.ivAvatar.setImageDrawable(drawable);
                    } else {
                        Glide.with(getActivity()).load(userInfo.getEmpDTO().getAvatar()).into(binding.ivAvatar);
                    }
                } else {
                    if (TextUtils.isEmpty(userInfo.getAvatar())) {
                        NameDefaultDrawable drawable = new NameDefaultDrawable(getActivity(), 0).setNameText(userInfo.getNickname(), false, 2, TEXT_START.RIGHT);
                        binding.ivAvatar.setImageDrawable(drawable);
                    } else {
                        Glide.with(getActivity()).load(userInfo.getAvatar()).into(binding.ivAvatar);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initViewObservable() {
        viewModel.unReadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer unreadCount) {
                if (listener != null) {
                    listener.unReadChanged(unreadCount, OASessionListFragment.this);
                }
            }
        });
        /**
         * 观察删除会话的Map 变化，保存到本地
         */
        viewModel.delSessionMapLiveData.observe(this, new Observer<Map<String, Long>>() {
            @Override
            public void onChanged(Map<String, Long> stringLongMap) {
                try {
                    if (C2IMClient.getInstance().getAuthInfo()!=null){
                        DeviceSPUtil.putStringMap(getContext(), C2IMClient.getInstance().getAuthInfo().getUserId() + DEL_SESSION_TIME, stringLongMap);
                    }
                } catch (Throwable e) {
                    Log.e("hptest", "保存删除会话map出错", e);
                }
            }
        });
        viewModel.openScan.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                requestPermission(C2PermissionGroup.CAMERA.getP(), (permission) -> {
                    ARouter.getInstance().build("/scan/capture").navigation();
                    return null;
                }, (deniedPermissions) -> {
                    showToast("请授权相机权限！");
                    return null;
                });
            }
        });
        viewModel.openAddChat.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                try {
                    C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(getActivity(), null, null, sessionId -> {
                        viewModel.createSession(null, sessionId);
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.listLiveData.observe(this, new Observer<List<SessionItemViewModel>>() {
            @Override
            public void onChanged(@Nullable List<SessionItemViewModel> sessionItemViewModels) {
                if (sessionItemViewModels.size() > 0) {
                    binding.llNoMsg.setVisibility(View.GONE);
                } else {
                    binding.llNoMsg.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
