package c2.chinacreate.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.chinacreate.mobile.bean.C2OaOrgBean;
import c2.chinacreate.mobile.bean.C2OaSettingBean;
import c2.chinacreate.mobile.customUtils.customRefreshTokenUtil;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.ui.view.NameDefaultDrawable;
import c2.mobile.im.kit.ui.view.TEXT_START;
import c2.mobile.msg.util.BadgeUtil;

import com.bumptech.glide.Glide;
import com.c2.mobile.core.kit.main.C2CommonFragment;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.c2.mobile.runtime.base.C2MainTabUnreadChangeListener;
import com.c2.mobile.runtime.bean.C2BottomConRoomBean;
import com.c2.mobile.runtime.bean.C2HomeTabBean;
import com.c2.mobile.runtime.bean.C2MicroStackBean;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.stack.C2AppStackManager;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;

import java.util.ArrayList;
import java.util.List;

public class C2CustomMainActivity
        extends C2MainActivity
        implements C2MainTabUnreadChangeListener {
    public static final String SHOW_PERSONAL = "c2.creator.mobile.showPersonal";
    private MyBroadcastReceiver myBroadcastReceiver;

    private List<C2OaOrgBean> orgBeans;
    private C2OaOrgAdapter orgAdapter;
    private int currentSelectIndex;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMenu(false);
        // 注册广播
        myBroadcastReceiver =  new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SHOW_PERSONAL);
        C2SystemUtils.registerLocalReceiver(this, myBroadcastReceiver, intentFilter);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override public void onDrawerOpened(View drawerView) {
                C2MicroStackBean microStackBean = new C2MicroStackBean(C2CustomMainActivity.this,"phZLx9bgDRHCfze5tmgvcKQ").setTag("personal");
                microStackBean.setPageType(C2MicroStackBean.ActivityType.MAIN);
                C2AppStackManager.getInstance().pushMicroApp(microStackBean);
            }

            @Override public void onDrawerClosed(View drawerView) {

            }

            @Override public void onDrawerStateChanged(int newState) {

            }
        });
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadcastReceiver);
    }

    @Override protected void onResume() {
        super.onResume();
        customRefreshTokenUtil.getInstance().IntrospectToken(this);
    }

    @Override protected C2BaseFragment getFragmentByCode(String moduleCode, String panelId, String name) {
        if ("message".equals(moduleCode)) {
            OASessionListFragment fragment = new OASessionListFragment(new C2MainTabUnreadChangeListener() {
                @Override public void unReadChanged(int unReadNum, C2BaseFragment fragment) {
                    C2CustomMainActivity.this.unReadChanged(unReadNum, fragment);
                }
            }, name, false);
            return fragment;
        }
        return new C2CommonFragment(panelId, name);
    }

    @Override protected void switchFragment(List<C2BaseFragment> mFragments, String id, int selectIndex) {
        super.switchFragment(mFragments, id, selectIndex);
        refreshTabTextColor(selectIndex);
    }

    @Override
    protected C2HomeTabBean getSystemTabBean(String panelId, String moduleCode, String title) {
        C2HomeTabBean tabBean = new C2HomeTabBean();
        tabBean.setTitle(title);
        tabBean.setAppId(panelId);
        tabBean.setHide(false);
        tabBean.setSysTagIcon(R.mipmap.icon_sys_tab);
        tabBean.setHideTagIcon(R.mipmap.icon_hide_tab);
        C2BottomConRoomBean bottomConRoomBean = C2AppDbHelper.getInstance().getBottomConfigDao().queryByAppIdFirst(panelId);
        String uR = bottomConRoomBean == null ? "" : bottomConRoomBean.getUnselectedIcon();
        String sR = bottomConRoomBean == null ? "" : bottomConRoomBean.getSelectedIcon();
        tabBean.setServerNormalIcon(uR);
        tabBean.setServerSelectIcon(sR);
        if ("h38k20VP4Reia8gxiboVbKYGQ".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_msg_normal);
            tabBean.setSelectIcon(R.mipmap.icon_msg_select);
        } else if ("t33umnK0cSib2zXrbngagPPw".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_manage_normal);
            tabBean.setSelectIcon(R.mipmap.icon_manage_select);
        } else if ("phZLx9bgDRHCfze5tmgvcKQ".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_mine_normal);
            tabBean.setSelectIcon(R.mipmap.icon_mine_select);
        } else if ("c1IqE3x2dTxyRFxL4eFRr0g".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_home_normal);
            tabBean.setSelectIcon(R.mipmap.icon_home_select);
        } else if ("txds9tNhKSWGFxpF5hTkn4Q".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_kabao_normal);
            tabBean.setSelectIcon(R.mipmap.icon_kabao_select);
        } else if ("dVvBpC6moQU2a6ywfej03EQ".equals(panelId)) {
            tabBean.setNormalIcon(R.mipmap.icon_kongjian_normal);
            tabBean.setSelectIcon(R.mipmap.icon_kongjian_select);
        } else {
            tabBean.setNormalIcon(R.mipmap.icon_home_normal);
            tabBean.setSelectIcon(R.mipmap.icon_home_select);
        }
        return tabBean;
    }

    private void showMenu(boolean scroll) {
        /*侧边栏相关*/
        try {
            showSlidingMenu(scroll);
            C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();
            if (userInfo != null) {
                if (userInfo.getEmpDTO() != null && !TextUtils.isEmpty(userInfo.getEmpDTO().getRealname())) {
                    TextView tvName = menuView.findViewById(R.id.tv_name);
                    tvName.setText(userInfo.getEmpDTO().getRealname());
                } else {
                    TextView tvName = menuView.findViewById(R.id.tv_name);
                    tvName.setText(userInfo.getNickname());
                }
                try {
                    if (userInfo.getEmpDTO() != null) {
                        if (TextUtils.isEmpty(userInfo.getEmpDTO().getAvatar())) {
                            NameDefaultDrawable nameDefaultDrawable = new NameDefaultDrawable(this, 0).setNameText(userInfo.getEmpDTO().getRealname(), false, 2, TEXT_START.RIGHT);
                            ImageView avatarView = menuView.findViewById(R.id.iv_avatar);
                            avatarView.setImageDrawable(nameDefaultDrawable);
                        } else {
                            ImageView avatarView = menuView.findViewById(R.id.iv_avatar);
                            Glide.with(this).load(userInfo.getEmpDTO().getAvatar()).placeholder(R.mipmap.avatar).error(R.mipmap.avatar).into(avatarView);
                        }
                    } else {
                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                            NameDefaultDrawable nameDefaultDrawable = new NameDefaultDrawable(this, 0).setNameText(userInfo.getNickname(), false, 2, TEXT_START.RIGHT);
                            ImageView avatarView = menuView.findViewById(R.id.iv_avatar);
                            avatarView.setImageDrawable(nameDefaultDrawable);
                        } else {
                            ImageView avatarView = menuView.findViewById(R.id.iv_avatar);
                            Glide.with(this).load(userInfo.getAvatar()).placeholder(R.mipmap.avatar).error(R.mipmap.avatar).into(avatarView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            orgBeans = new ArrayList<>();

            C2AccountManager.getInstance().getOrgBeanList(new C2AccountManager.OnOrgListener() {
                @Override public void onResult(List<C2OrgBean> orgBeanList) {
                    if (orgBeanList != null) {
                        for (int i = 0; i < orgBeanList.size(); i++) {
                            C2OaOrgBean orgBean = new C2OaOrgBean("", orgBeanList.get(i).getOrgId(), -1, orgBeanList.get(i).getOrgName(), false);
                            orgBeans.add(orgBean);
                            if (!TextUtils.isEmpty(orgBeanList.get(i).getOrgId())) {
                                if (orgBeanList.get(i).getOrgId().equals(C2AccountManager.getInstance().getCurrentOrgBean().getOrgId())) {
                                    orgBean.selected = true;
                                    if (orgBean.name != null) {
                                        TextView detail = menuView.findViewById(R.id.detail);
                                        detail.setText(orgBean.name);
                                    }
                                }
                            }
                        }
                    }
                    RecyclerView orgRV = menuView.findViewById(R.id.org_recyclerView);
                    orgAdapter = new C2OaOrgAdapter(C2CustomMainActivity.this, orgBeans, new OnItemClickListener<C2OaOrgBean>() {
                        @Override public void onItemClick(int position, C2OaOrgBean org, View v) {
                            if (C2AccountManager.getInstance().getCurrentOrgBean() != null) {
                                if (!org.orgId.equals(C2AccountManager.getInstance().getCurrentOrgBean().getOrgId())) {
                                    onOrgChange(org.orgId, org.name);
                                }
                            }

                        }

                        @Override public void onItemLongClick(int position, C2OaOrgBean org, View v) {

                        }
                    });
                    orgRV.setLayoutManager(new LinearLayoutManager(C2CustomMainActivity.this, RecyclerView.VERTICAL, false));
                    orgRV.setAdapter(orgAdapter);
                }

                @Override public void onError(String errorCode, String message) {

                }
            });
            List<C2OaSettingBean> mSettingBeans = new ArrayList<>();
            C2OaSettingBean oaSettingBean1 = new C2OaSettingBean("", R.mipmap.people, "", -1, "个人信息");
            C2OaSettingBean oaSettingBean2 = new C2OaSettingBean("", R.mipmap.contact, "", -1, "通讯录");
            C2OaSettingBean oaSettingBean3 = new C2OaSettingBean("", R.mipmap.lock, "", -1, "登录设备");
            C2OaSettingBean oaSettingBean4 = new C2OaSettingBean("", R.mipmap.setting, "", -1, "设置");
            mSettingBeans.add(oaSettingBean1);
            mSettingBeans.add(oaSettingBean2);
            mSettingBeans.add(oaSettingBean3);
            mSettingBeans.add(oaSettingBean4);
            RecyclerView settingRv = menuView.findViewById(R.id.setting_recyclerView);
            C2OaSettingAdapter adapter = new C2OaSettingAdapter(this, mSettingBeans, new OnItemClickListener<C2OaSettingBean>() {
                @Override public void onItemClick(int position, C2OaSettingBean bean, View v) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                @Override public void onItemLongClick(int position, C2OaSettingBean bean, View v) {

                }
            });
            settingRv.setLayoutManager(new LinearLayoutManager(C2CustomMainActivity.this, RecyclerView.VERTICAL, false));
            settingRv.setAdapter(adapter);
            /*侧边栏相关*/
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override protected String getCompleteUrl(String url, String loginToken) {
        return C2WebUrlConfig.getCompleteUrl(url, loginToken);
    }

    @Override public void unReadChanged(int unReadNum, C2BaseFragment fragment) {
        if (mFragments.contains(fragment)){
            BadgeUtil.setBadgeNumber(this,null,unReadNum,unReadNum);
            tabLayout.setUnRead(mFragments.indexOf(fragment), unReadNum);
        }
    }

    private void refreshTabTextColor(int index) {
        try {
            if (tabLayout != null) {
                for (int i = 0; i < tabLayout.getChildCount(); i++) {
                    TextView tv = (TextView) tabLayout.getChildAt(i).findViewById(com.chinacreator.mobile.education.R.id.tab_text);
                    if (index == i) {
                        tv.setTextColor(getColor(R.color.color_0057FF));
                    } else {
                        tv.setTextColor(getColor(R.color.color_191919));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected List<C2HomeTabBean> getMoreTabBeans() {
        return null;
    }

    @Override protected int getSlidingLayout() {
        return R.layout.sliding_menu_layout;
    }

    @Override
    public boolean immersiveStatusbar() {
        return true;
    }

    @Override
    protected boolean usePreMicro() {
        return true;
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (SHOW_PERSONAL .equals(intent.getAction())) {
                showMenu(true);
            }
        }
    }
}
