/*
 * Shows one group notice and, for administrators, a title action to create a new one. When no
 * noticeId arrives, initData fetches the first page of the session's notice list and loads the
 * details of its first entry; otherwise it loads the given id directly. getNoticeInfo fills the
 * content, time and deleted-state views and stores the content and id for later navigation. It
 * then looks up the publisher's nickname and avatar in a second request. showTitleMenu picks the
 * right title action from role and menuText, and showMenu builds an edit/delete popup that reuses
 * the stored id and content.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ActivityNoticeInfoBinding;
import c2.mobile.im.kit.entity.C2NoticeFormMenu;
import c2.mobile.im.kit.section.chat.setting.menu.C2NoticeFormPopWindow;
import c2.mobile.im.kit.utils.C2TimeUtils;
import c2.mobile.im.kit.utils.DialogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/group/NoticeInfo")
public class C2NoticeInfoActivity extends C2ViewBindActivity<ActivityNoticeInfoBinding> {

    /**
     * noticeId starts as the intent value and is replaced by the server id once details load, so
     * the menu actions act on the notice actually shown.
     */
    private String sessionId, noticeId;
    private static final int REQUEST_CODE = 1001;
    // 存储内容，跳转页面使用
    private String myContent;
    /**
     * Role string from the intent; showTitleMenu checks it for the substrings admin or owner.
     */
    private String role = "";
    private String openFrom = "openNoticeFromMessage";
    //标题栏右侧菜单文本
    private String menuText = "";

    @Override
    public ActivityNoticeInfoBinding inflateView() {
        return ActivityNoticeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityNoticeInfoBinding binding) {

        binding.titleBar.setTitle("群公告");

        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            noticeId = getIntent().getStringExtra("noticeId");
            // A missing extra leaves role null, which showTitleMenu treats the same as empty.
            role = getIntent().getStringExtra("administrator");
        }
        binding.titleBar.setLeftOnClick(view -> finish());

    }

    @Override
    protected void initData(ActivityNoticeInfoBinding binding) {
        super.initData(binding);
        // Every branch ends in a callback that calls dismissLoading. When the list branch goes on
        // to getNoticeInfo, loading has already been dismissed and is not shown again.
        showLoading();
        if (TextUtils.isEmpty(noticeId)) {
            // Requests page 1 with a page size of 10. Only the first entry is used, which the code
            // treats as the latest.
            C2IMClient.getInstance().getMessageManager().getNoticeList(sessionId, 1, 10, new OnResultCallBack<NoticeListBean>() {
                @Override
                public void onSuccess(NoticeListBean data) {
                    dismissLoading();
                    // Null data, null contents and an empty list all fall to the no-notice branch.
                    if (data != null && data.contents != null && data.contents.size() > 0) {
                        binding.relNoNotice.setVisibility(View.GONE);
                        //显示最新公告
                        NoticeInfoBean bean = data.contents.get(0);
                        getNoticeInfo(binding, bean.id);

                    } else {
                        menuText = "创建";
                        binding.noticeContainer.setVisibility(View.GONE);
                        binding.relNoNotice.setVisibility(View.VISIBLE);
                    }
                    // Runs in both branches. When a notice is found, menuText is still empty, so
                    // the right action is hidden until getNoticeInfo calls showTitleMenu again
                    // with the loaded data.
                    showTitleMenu(null);

                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    dismissLoading();
                    C2Log.e("C2IMClient.getInstance().getMessageManager().getNoticeList onError code = " + errorCode + " message = " + errorMsg);
                    // On failure the notice views are hidden and the server message goes to
                    // tvErrContent; the title action is left untouched.
                    binding.noticeContainer.setVisibility(View.GONE);
                    binding.tvErrContent.setText(errorMsg);

                }
            });
        } else {
            getNoticeInfo(binding, noticeId);
        }

    }

    private void getNoticeInfo(ActivityNoticeInfoBinding binding, String noticeId) {

        C2IMClient.getInstance().getMessageManager().getNoticeInfo(sessionId, noticeId, new OnResultCallBack<NoticeInfoBean>() {
            @Override
            public void onSuccess(NoticeInfoBean data) {
                dismissLoading();
                if (data != null) {
                    // A state of true means the notice is live: content, detail row and notice
                    // number show and the deleted placeholder hides. A state of false shows only
                    // the placeholder.
                    binding.noticeDelContainer.setVisibility(data.state ? View.GONE : View.VISIBLE);
                    binding.content.setVisibility(data.state ? View.VISIBLE : View.GONE);
                    binding.linearDetail.setVisibility(data.state ? View.VISIBLE : View.GONE);
                    binding.noticeNo.setVisibility(data.state ? View.VISIBLE : View.GONE);
                    myContent = data.content;
                    // Overwrites the field rather than the parameter, so showTitleMenu and
                    // showMenu later use the loaded id.
                    C2NoticeInfoActivity.this.noticeId = data.id;
                    binding.content.setText(data.content);
                    binding.tvTime.setText(C2TimeUtils.getChatTime(data.publishTime));

                    List<String> users = new ArrayList<>();
                    users.add(data.publishUserId);
                    // Only the first returned user is used. A failure of this second request is
                    // ignored, leaving the nickname and avatar views as they were.
                    C2IMClient.getInstance().getUserManager().getMemberInfoList(users, new OnResultCallBack<List<C2UserInfo>>() {
                        @Override
                        public void onSuccess(List<C2UserInfo> data) {
                            if (data != null && data.size() > 0) {
                                binding.tvNickname.setText(data.get(0).getNickname());
                                ViewAdapter.setHeadUrl(binding.ivHeader, data.get(0).getAvatar(), data.get(0).getNickname(), 0, 0);
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {

                        }
                    });
                } else {
                    // A successful call with null data is handled like an empty notice list.
                    menuText = "创建";
                    binding.noticeContainer.setVisibility(View.GONE);
                }
                // Called even when data is null, so the create action can still appear.
                showTitleMenu(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissLoading();
                C2Log.e("C2IMClient.getInstance().getMessageManager().getNoticeInfo onError code = " + errorCode + " message = " + errorMsg);
                binding.noticeContainer.setVisibility(View.GONE);
                binding.tvErrContent.setText(errorMsg);
            }
        });
    }

    private void showTitleMenu(NoticeInfoBean data) {

        // Substring match, so a role such as group_owner passes. A null or empty role, or one
        // without either substring, gets no title action.
        if (TextUtils.isEmpty(role) || (!role.contains("admin") && !role.contains("owner"))) {
            return;
        }

        // 公告已被删除时不显示菜单
        if (!TextUtils.isEmpty(noticeId) && data != null && !data.state) {
            return;
        }
        // menuText is only ever set to the create label, after a no-notice result. With a notice
        // present the right side is therefore hidden.
        if (!TextUtils.isEmpty(menuText)) {
            getViewBinding().titleBar.setRightVisible(true);
            getViewBinding().titleBar.setRightText(menuText);
            getViewBinding().titleBar.setRightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", sessionId);
                    // Empty content and an empty id make the form take its create path.
                    bundle.putString("noticeContent", "");
                    bundle.putString("id", "");
                    ARouter.getInstance().build("/group/NoticeForm").with(bundle).navigation();
                }
            });
        } else {
            getViewBinding().titleBar.setRightVisible(false);
        }
    }

    private void showMenu(View v) {
        List<C2NoticeFormMenu> menuList = new ArrayList<>();
        menuList.add(new C2NoticeFormMenu(R.mipmap.icon_edit, getResources().getString(R.string.notice_edit)));
        menuList.add(new C2NoticeFormMenu(R.mipmap.icon_del, getResources().getString(R.string.notice_del)));
        // The popup's y offset is the anchor's y plus half its height; for example, a y of 100 and
        // a height of 48 give 124. Index 0 is edit, matching the order the items were added, and
        // any other index deletes.
        new C2NoticeFormPopWindow(C2NoticeInfoActivity.this, 0, (int) v.getY() + v.getHeight() / 2, menuList, (i, c2NoticeFormMenu, c2Dialog) -> {
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                // Passes the stored content and id, so a non-empty id opens the form in update
                // mode.
                bundle.putString("noticeContent", myContent);
                bundle.putString("id", noticeId);
                ARouter.getInstance().build("/group/NoticeForm").with(bundle).navigation();
            } else {
                DialogUtils.showConformDialog(this,
                        getString(R.string.group_del_notice), getString(R.string.group_del_notice_tip),
                        null, getString(R.string.delete),
                        0xFFFF2D2D, new Function1<Dialog, Unit>() {
                            @Override
                            public Unit invoke(Dialog dialog) {
                                showLoading();
                                // Uses the noticeId field as set by the last detail load.
                                C2IMClient.getInstance().getMessageManager().delNotice(sessionId, noticeId, new OnResultCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        dismissLoading();
                                        C2ToastUtils.showShort("删除成功！");
                                        // Success routes to the chat screen without finishing this
                                        // one; failure only hides the loading indicator.
                                        ARouter.getInstance().build("/C2IMRouter/Chat").navigation();

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        dismissLoading();
                                    }
                                });
                                // The dialog is dismissed right after the delete request starts,
                                // without waiting for its result.
                                dialog.dismiss();
                                // Returned as the Unit value expected by the Kotlin function type.
                                return null;
                            }
                        },
                        null);
            }
        }).show();
    }

}
