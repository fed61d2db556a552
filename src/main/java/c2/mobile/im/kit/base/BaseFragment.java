/*
 * Fragment version of BaseActivity. initParam runs in onCreate. inflaterView creates and keeps the
 * binding, and initViewSavedInstance then gets the view model, binds it and observes its UI
 * events. Finish and back-press events act on the host activity. The loading dialog reference is
 * cleared with the view so a later view builds a new one.
 */
package c2.mobile.im.kit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.utils.DialogUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends C2BaseFragment<V>
        implements IBaseView {

    /**
     * Set by inflaterView, and expected to be non-null by the time initViewSavedInstance runs.
     */
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    private Dialog mLoading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public final V inflaterView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The layout id comes from initContentView, and attachToRoot is passed through unchanged
        // from the caller.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container), container, attachToRoot);
        return binding;
    }


    @Override
    public void initViewSavedInstance(V view, Bundle savedInstanceState) {
        // Uses the binding from inflaterView, so it relies on inflaterView having run first. The
        // view and savedInstanceState arguments are not read here.
        initViewDataBinding();
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        // Cleared so showLoadingDialog builds a new dialog for the next view instead of reusing
        // this one.
        mLoading = null;
        super.onDestroyView();
        // Both fields can still be null if the view setup did not complete.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    @Deprecated
    public void initView(V view) {

    }

    private void initViewDataBinding() {
        //关联ViewModel
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Same rule as BaseActivity: argument index 1 of the direct superclass is used,
                // otherwise BaseViewModel.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // Scoped to this fragment rather than its activity, so it is not shared with the host
            // activity or with sibling fragments.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);

        //让ViewModel拥有View的生命周期感应
        binding.setLifecycleOwner(this);
        // Observes the fragment's lifecycle, not the view's lifecycle, and the LiveData observers
        // below also use the fragment as their owner.
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(AndroidLifecycle.createLifecycleProvider(this));
    }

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
            if (params.containsKey(BaseViewModel.ParameterField.PATH)) {
                startActivity((String) params.get(BaseViewModel.ParameterField.PATH), bundle);
            } else {
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS), bundle);
            }
        });
        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, v -> {
            dismissDialog();
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        });
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> {
            dismissDialog();
            // Sends the back press to the host activity, which decides whether to pop a fragment
            // or close.
            getActivity().onBackPressed();
        });
        viewModel.getUC().getOpenAppLinkEvent().observe(this, this::openAppLink);
        viewModel.getUC().getShowToastEvent().observe(this, this::showToast);
    }

    protected void openAppLink(Map<String, Object> params) {
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        String link = (String) params.get(BaseViewModel.ParameterField.LINK);
        try {
            // The link is opened with the fragment's context, and any failure is only logged.
            C2ImKitClient.getInstance().getRouter().openC2AppLink(getContext(), link);
        } catch (Throwable e) {
            C2Log.e("打开appLink失败", e);
        }
    }


    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        // The explicit target is set from the fragment's context. A null bundle starts the
        // activity with no extras.
        intent.setClass(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(getContext());
    }

    public void showLoadingDialog(String title) {
        // Same reuse rules as BaseActivity. The dialog is built with the fragment's context and
        // discarded in onDestroyView.
        if (mLoading == null) {
            mLoading = DialogUtils.showLoadingDialog(getContext(), title);
        } else {
            TextView tvTitle = mLoading.findViewById(R.id.loading_title);
            if (!TextUtils.equals(title, tvTitle.getText())) {
                tvTitle.setText(title);
            }
        }
        mLoading.show();
    }

    /**
     * The toast the view model and the kit's fragments ask for (C2BaseFragment names it showShortToast).
     */
    public void showToast(String msg) {
        showShortToast(msg);
    }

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
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // ViewModelProviders.of(fragment) returns the same instance for this fragment and class
        // across view recreations.
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * 布局id
     */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container);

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
