/*
 * Shows the session list screen. initData fits the toolbar under the status bar, themes its text
 * and icon from the toolbar colour, prepares deleted-session data and loads the list. onResume
 * reloads the list. initViewObservable passes unread counts to an optional tab listener and
 * handles the scan and new-chat events raised by the view model.
 */
package c2.mobile.im.kit.section.conversation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseFragment;
import c2.mobile.im.kit.databinding.FragmentSessionLayoutBinding;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.permission.C2PermissionGroup;
import com.c2.mobile.core.util.C2StatusBarUtil;
import com.c2.mobile.runtime.base.C2MainTabUnreadChangeListener;

/**
 * 消息列表
 */
public class SessionListFragment extends BaseFragment<FragmentSessionLayoutBinding, SessionListViewModel> {

    private final String appId;

    private static final String DEL_SESSION_TIME = "im.kit.delsession";

    /**
     * Null when either of the first two constructors is used, so the unread observer checks it
     * before calling.
     */
    private final C2MainTabUnreadChangeListener listener;

    private boolean hideToolbar = false;

    /**
     * Android recreates fragments through this constructor, so a recreated instance loses the
     * listener and shows the toolbar.
     */
    public SessionListFragment() {
        this(null, "", false);
    }

    public SessionListFragment(boolean hideToolbar) {
        this(null, "", hideToolbar);
    }

    public SessionListFragment(C2MainTabUnreadChangeListener listener, String appId) {
        this(listener, appId, false);
    }

    public SessionListFragment(C2MainTabUnreadChangeListener listener, String appId, boolean hideToolbar) {
        this.listener = listener;
        this.appId = appId;
        this.hideToolbar = hideToolbar;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.fragment_session_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // With no item animator, list refreshes apply without change animations.
        binding.sessionRecyclerView.setItemAnimator(null);
        ViewGroup.LayoutParams params = binding.topToolbar.getLayoutParams();
        int statusBarHeight = CustomTitleBar.getTopMargin(getContext());
        // Height and top padding grow by the same status bar inset, so the background extends
        // behind the status bar while the content sits below it; this runs even when the toolbar
        // is then hidden.
        params.height += statusBarHeight;
        binding.topToolbar.setLayoutParams(params);
        binding.topToolbar.setPadding(0, statusBarHeight, 0, 0);
        if (hideToolbar) {
            binding.topToolbar.setVisibility(View.GONE);
        } else {
            binding.topToolbar.setVisibility(View.VISIBLE);
            int bgColor = ContextCompat.getColor(getContext(), R.color.im_toolbar_bg_color);
            C2StatusBarUtil.setColor(getActivity(), bgColor, 1);
            // Rec. 601 luma weighting decides contrast: white gives 255 and counts as light, so
            // the text is black; pure blue gives 255 × 0.114 = 29, so the text is white.
            boolean light = (int) ((Color.red(bgColor) * 0.299) + (Color.green(bgColor) * 0.587) + (Color.blue(bgColor) * 0.114)) >= 192;
            // A light background asks for dark status bar icons.
            C2StatusBarUtil.setLightStatusBar(getActivity(), light, false);
            int colorRes = light ? R.color.black : R.color.white;
            binding.title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            binding.unreadNum.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            Drawable drawable = binding.imgGroupChat.getDrawable();
            if (drawable != null) {
                // The wrapped drawable carries the tint, which is why it is set back on the view
                // below.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), colorRes));
            }
            if (drawable != null) {
                binding.imgGroupChat.setImageDrawable(drawable);
            }
        }

        // The deleted-session data is initialised before the first list load.
        viewModel.initDelSessionMap();
        viewModel.getSessionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground.
        viewModel.getSessionList();
    }

    @Override
    public void initViewObservable() {
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed.
        viewModel.unReadCount.observe(getViewLifecycleOwner(), integer -> {
            if (listener != null) {
                listener.unReadChanged(integer, SessionListFragment.this);
            }
        });

        viewModel.openScan.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Asks for camera permission. When it is granted, the scan route opens; when it is
                // denied, a toast asks the user to grant it.
                requestPermission(C2PermissionGroup.CAMERA.getP(), strings -> {
                    ARouter.getInstance().build("/scan/capture").navigation();
                    return null;
                }, strings -> {
                    showToast("请授权相机权限！");
                    return null;
                });
            }
        });

        viewModel.openAddChat.observe(getViewLifecycleOwner(), v -> {
            try {
                // The chosen members start a new session with a null first argument. Any Throwable
                // from routing is caught and only its stack trace is printed, so the screen stays
                // up.
                C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(getActivity(), null, null, sessionMembers -> viewModel.createSession(null, sessionMembers));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
