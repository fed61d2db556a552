/*
 * Base activity for data-bound MVVM screens. It inflates the layout, gets the view model, binds
 * it, and turns the view model's UI events into loading dialogs, navigation, finish, back press,
 * app links and toasts. The final onCreate fixes the setup order, and onDestroy releases the
 * dialog, the RxBus registration and the binding. Subclasses supply the layout id and the binding
 * variable id, and can optionally supply the view model itself.
 */
package c2.mobile.im.kit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.utils.DialogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends C2BaseActivity
        implements IBaseView {
    protected V binding;
    protected VM viewModel;
    /**
     * Kept so refreshLayout can bind the view model to the same variable again later.
     */
    private int viewModelId;
    /**
     * Created on the first showLoadingDialog call and reused for later calls.
     */
    private Dialog mLoading;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the layout and view model exist. The event observers are
        // registered before initData and initViewObservable, so subclass code in those hooks can
        // already use binding and viewModel, and its dialog or navigation events are handled.
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity
        // window.
        dismissDialog();
        super.onDestroy();
        // Both fields can still be null if onCreate stopped before assigning them.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }


    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        //关联ViewModel
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            // Only the direct superclass is examined. For a class declared as extends
            // BaseActivity<XBinding, XViewModel>, argument index 1 gives XViewModel. A subclass of
            // such a class sees its own parent's arguments instead.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // Scoped to this activity through ViewModelProviders, so the instance is kept across
            // configuration changes.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);

        //让ViewModel拥有View的生命周期感应
        binding.setLifecycleOwner(this);
        // The view model is added as a lifecycle observer of the activity, which requires
        // BaseViewModel to be a LifecycleObserver.
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(AndroidLifecycle.createLifecycleProvider(this));
    }

    /**
     * Binds the same view model again to refresh the layout's expressions. It does nothing until
     * onCreate has set the view model.
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, this::showLoadingDialog);
        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, params -> {
            dismissDialog();
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            // The presence of the PATH key chooses ARouter navigation. Otherwise the CLASS entry
            // is used, and the bundle may be null.
            if (params.containsKey(BaseViewModel.ParameterField.PATH)) {
                startActivity((String) params.get(BaseViewModel.ParameterField.PATH), bundle);
            } else {
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS), bundle);
            }
        });

        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, v -> {
            dismissDialog();
            finish();
        });
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> {
            dismissDialog();
            onBackPressed();
        });
        //打开appLink
        viewModel.getUC().getOpenAppLinkEvent().observe(this, this::openAppLink);
        viewModel.getUC().getShowToastEvent().observe(this, this::showShortToast);
    }

    /**
     * A failure to open the link is only logged, so the event never crashes the screen.
     */
    protected void openAppLink(Map<String, Object> params) {
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        String link = (String) params.get(BaseViewModel.ParameterField.LINK);
        try {
            C2ImKitClient.getInstance().getRouter().openC2AppLink(this, link);
        } catch (Throwable e) {
            C2Log.e("打开appLink失败", e);
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(this);
    }


    /**
     * The first call creates and shows the dialog. Later calls reuse it and change the
     * loading_title text only when it differs. show is called in both cases, so a dismissed dialog
     * reappears.
     */
    public void showLoadingDialog(String title) {
        if (mLoading == null) {
            mLoading = DialogUtils.showLoadingDialog(this, title);
        } else {
            TextView tvTitle = mLoading.findViewById(R.id.loading_title);
            if (!TextUtils.equals(title, tvTitle.getText())) {
                tvTitle.setText(title);
            }
        }
        mLoading.show();
    }

    /**
     * The dialog is kept after dismissal so the next showLoadingDialog can reuse it.
     */
    public void dismissDialog() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * 附加功能--创建ViewModel
     *
     * @param fragment fragment
     * @param cls      cls
     * @param <T>      ViewModel
     * @return ViewModel
     */
    protected <T extends ViewModel> T createViewModel(FragmentActivity fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * 布局id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    @Override
    public void initData() {

    }

    @Override
    public void initParam() {

    }

    /**
     * 绑定ViewModel的变量id
     */
    public abstract int initVariableId();

    /**
     * 返回null时按泛型参数创建ViewModel
     */
    public VM initViewModel() {
        // Returning null makes initViewDataBinding create the view model from the generic type
        // argument.
        return null;
    }

    @Override
    public void initViewObservable() {

    }
}
