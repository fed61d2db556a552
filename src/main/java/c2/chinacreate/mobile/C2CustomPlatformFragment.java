/*
 * Platform screen variant that keeps the inherited constructor and view setup. After that setup,
 * it hides the organization menu row.
 */
package c2.chinacreate.mobile;

import android.view.View;

import com.c2.mobile.core.kit.databinding.FragmentPlatformBinding;
import com.c2.mobile.core.kit.main.C2PlatformFragment;

public class C2CustomPlatformFragment extends C2PlatformFragment {

    public C2CustomPlatformFragment(String platformId, String appId, boolean showBack, boolean notAddAnim) {
        super(platformId, appId, showBack, notAddAnim);
    }

    @Override public void initView(FragmentPlatformBinding binding) {
        super.initView(binding);
        // Hidden only after super.initView has built the inherited views.
        binding.relOrgMenu.setVisibility(View.GONE);
    }
}
