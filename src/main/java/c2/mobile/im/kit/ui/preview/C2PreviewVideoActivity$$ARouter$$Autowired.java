/*
 * Fills the target video preview's videoUrl from the launching intent's "videoUrl" string extra
 * through ARouter injection. The field keeps its current value when the intent has no extras or no
 * such key.
 */
package c2.mobile.im.kit.ui.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class C2PreviewVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up from ARouter on every injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C2PreviewVideoActivity substitute = (C2PreviewVideoActivity)target;
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
  }
}
