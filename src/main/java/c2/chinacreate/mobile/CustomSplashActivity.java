package c2.chinacreate.mobile;

import com.c2.mobile.core.kit.C2SplashActivity;
import com.c2.mobile.runtime.bean.C2GuideBean;

import java.util.List;

/**
 * The app's splash: shows the guide pages handed in as the "GUIDE_DATA" extra.
 */
public class CustomSplashActivity extends C2SplashActivity {

    @Override
    protected List<C2GuideBean> getGuideBeans() {
        return getIntent().getParcelableArrayListExtra("GUIDE_DATA");
    }
}
