/*
 * Sample native fragment registered through C2NativeModule under a fixed app id and the /index
 * path. It inflates its sample layout and leaves view setup empty.
 */
package c2.chinacreate.mobile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.chinacreate.mobile.databinding.FragmentSampleLayoutBinding;

import com.c2.mobile.runtime.base.C2BaseNativeFragment;
import com.c2.mobile.runtime.instance.customnative.C2NativeModule;

@C2NativeModule(appId = "lf9D3B5HARUGownlBkNGYiaw", path = "/index")
public class C2NativeSampleFragment extends C2BaseNativeFragment<FragmentSampleLayoutBinding> {
    @Override
    public FragmentSampleLayoutBinding inflaterView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Ignores the passed inflater, container and attach flag. It inflates from the fragment's
        // own inflater with no parent.
        return FragmentSampleLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(FragmentSampleLayoutBinding viewBinding) {

    }
}
