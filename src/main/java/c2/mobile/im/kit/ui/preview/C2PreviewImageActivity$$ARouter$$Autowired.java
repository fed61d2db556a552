/*
 * Fills the target preview activity's imageUrl from the launching intent's "imageUrl" string extra
 * through ARouter injection. The field keeps its current value when the intent has no extras or no
 * such key.
 */
package c2.mobile.im.kit.ui.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class C2PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up from ARouter on every injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C2PreviewImageActivity substitute = (C2PreviewImageActivity)target;
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("imageUrl", substitute.imageUrl);
  }
}
