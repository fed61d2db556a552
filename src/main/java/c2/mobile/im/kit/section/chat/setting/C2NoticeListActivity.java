/*
 * Shows one session's notices in a vertical list, with a title-bar menu whose first entry opens
 * the notice form. initView sets up the title bar and reads the session id and role from the
 * launching intent. initData then sends that session id to the IM client's message manager, so the
 * id must already be set when initData runs. On success it builds a NoticeAdapter over the
 * returned contents, and each NoticeViewHolder row shows a notice's formatted publish time and its
 * text.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityNoticeListBinding;
import c2.mobile.im.kit.databinding.ItemNoticeLayoutBinding;
import c2.mobile.im.kit.entity.C2NoticeFormMenu;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;
import c2.mobile.im.kit.section.chat.setting.menu.C2NoticeFormPopWindow;
import c2.mobile.im.kit.utils.C2TimeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.view.PreMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity with ARouter under this path, so callers can open it by route string
 * without a class reference.
 */
@Route(path = "/group/NoticeList")
public class C2NoticeListActivity extends C2ViewBindActivity<ActivityNoticeListBinding> {

    private String sessionId;
    /**
     * Starts as an empty string, but initView replaces it with the "administrator" extra, which is
     * null when the intent lacks that extra.
     */
    private String role = "";
    private final static int REQUEST_CODE = 1001;

    @Override
    public ActivityNoticeListBinding inflateView() {
        return ActivityNoticeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityNoticeListBinding binding) {

        List<PreMenuItem> menuItems = new ArrayList<>();
        // A single icon-only entry; the click handler ignores which item was tapped and always
        // opens the pop-up menu anchored at the tapped view.
        menuItems.add(new PreMenuItem("", "", R.mipmap.chat_user_info_withe,"", false));

        binding.titlebar.setMenu(this, menuItems, null, (item, view) -> {
            showMenu(view);
            return null;
        }, null);

        binding.titlebar.setBackClickListener(view -> {
            finish();
            return null;
        });
        binding.titlebar.setTitle("群公告");

        // Without an intent, sessionId stays null and the notice request in initData is sent with
        // a null id.
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            role = getIntent().getStringExtra("administrator");
        }
    }

    private void showMenu(View view) {

        List<C2NoticeFormMenu> menuList = new ArrayList<>();
        menuList.add(new C2NoticeFormMenu(R.mipmap.icon_edit, getResources().getString(R.string.notice_edit)));
        menuList.add(new C2NoticeFormMenu(R.mipmap.icon_del, getResources().getString(R.string.notice_del)));

        // The pop-up's x is the anchor view's left edge and its y is the anchor's vertical middle,
        // both relative to the view's parent; for example, y = 40 and height = 48 give 40 + 24 =
        // 64.
        C2NoticeFormPopWindow mPopWnd =
                new C2NoticeFormPopWindow(this, (int) view.getX(),
                        (int) view.getY() + view.getHeight() / 2,
                        menuList,
                        (index, menu, dialog) -> {
                            // Index 0 is the edit entry, the first added to menuList; only that
                            // index starts navigation here.
                            if (index == 0) {

                                // The form is opened with the session id and empty content and id
                                // values, so it starts blank instead of loading an existing
                                // notice.
                                Bundle bundle = new Bundle();
                                bundle.putString("sessionId", sessionId);
                                bundle.putString("noticeContent", "");
                                bundle.putString("id", "");
                                ARouter.getInstance().build("/group/NoticeForm").with(bundle).navigation();
                            }
                        });
        mPopWnd.show();
    }

    @Override
    protected void initData(ActivityNoticeListBinding binding) {
        super.initData(binding);

        // A single request is made with the fixed arguments 1 and 100, and nothing here requests
        // further data, so the list shows only what this one call returns.
        C2IMClient.getInstance().getMessageManager().getNoticeList(sessionId, 1, 100, new OnResultCallBack<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean noticeListBean) {
                // The adapter and layout manager are attached only after a successful load. On
                // error the recycler gets no adapter; a log line is written and a toast is shown.
                NoticeAdapter adapter = new NoticeAdapter(C2NoticeListActivity.this, noticeListBean.contents, new OnItemClickListener<NoticeInfoBean>() {
                    @Override
                    public void onItemClick(int position, NoticeInfoBean data, View view) {

                    }

                    @Override
                    public void onItemLongClick(int position, NoticeInfoBean data, View view) {

                    }
                });
                binding.noticeRecycler.setLayoutManager(new LinearLayoutManager(C2NoticeListActivity.this, LinearLayoutManager.VERTICAL, false));
                binding.noticeRecycler.setAdapter(adapter);
            }

            @Override
            public void onError(String s, String s1) {
                // Both error strings go into one log line, the first labelled as the code and the
                // second as the message.
                C2Log.e("C2IMClient.getInstance().getMessageManager().getNoticeList onError code = " + s + " message = " + s1);
                C2ToastUtils.showShort("群公告加载失败");
            }
        });
    }

    /**
     * A non-static inner class, so each adapter instance holds a reference to the enclosing
     * activity.
     */
    class NoticeAdapter extends C2BaseAdapter<NoticeInfoBean, ItemNoticeLayoutBinding> {

        public NoticeAdapter(Context context, List<NoticeInfoBean> data, OnItemClickListener<NoticeInfoBean> listener) {
            super(context, data, listener);
        }

        /**
         * Inflates each row with its parent but does not attach it, because the RecyclerView adds
         * the row itself.
         */
        @Override
        protected C2BaseViewHolder<NoticeInfoBean, ItemNoticeLayoutBinding> createViewHolders(Context context, ViewGroup parent, int viewType) {
            return new NoticeViewHolder(ItemNoticeLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }

    class NoticeViewHolder extends C2BaseViewHolder<NoticeInfoBean, ItemNoticeLayoutBinding> {

        public NoticeViewHolder(ItemNoticeLayoutBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindView(NoticeInfoBean data) {
            // publishTime goes through C2TimeUtils.MessageTime to produce the displayed time text.
            viewBinding.mTimeTextView.setText(C2TimeUtils.MessageTime(data.publishTime));
            viewBinding.content.setText(data.content);
        }
    }

    /**
     * Only delegates to the superclass; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
