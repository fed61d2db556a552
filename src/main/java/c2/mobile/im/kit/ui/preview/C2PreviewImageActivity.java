/*
 * Full-screen image preview reached through an ARouter path. It first loads the image from the
 * intent's URL with Glide. If a session id and file id are also given, it asks the message manager
 * for the file. When the file comes back, it loads the local copy instead. When the expiry code
 * comes back, it swaps the image for an error text with an icon. The binding comes from
 * inflateView, so injection runs before initView reads the extras.
 */
package c2.mobile.im.kit.ui.preview;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityImPreviewImageBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

@Route(path = "/im_preview/im_image")
public class C2PreviewImageActivity extends C2ViewBindActivity<ActivityImPreviewImageBinding> {
    public String imageUrl;
    public String sessionId;
    public String fid;

    /**
     * Error code that getMessageFileUrl reports for an expired or cleaned-up file. Only this code
     * changes the UI in onError.
     */
    public static final String IM_A0101 = "IM_A0101";//文件已过期

    private ImageView previewImage;
    private TextView mErrText;

    @Override
    public ActivityImPreviewImageBinding inflateView() {
        ARouter.getInstance().inject(this);
        return ActivityImPreviewImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityImPreviewImageBinding binding) {
        mErrText = binding.errMsg;
        previewImage = binding.previewImage;
        if (getIntent() != null) {
            // The extras are read again directly, which overwrites the injected value. Missing
            // keys give null.
            imageUrl = getIntent().getStringExtra("imageUrl");
            sessionId = getIntent().getStringExtra("sessionId");
            fid=getIntent().getStringExtra("fileId");
            // TextUtils.isEmpty covers both null and "", so no Glide request is made without a
            // URL.
            if (!TextUtils.isEmpty(imageUrl)) {
                try {
                    Glide.with(this).load(imageUrl).into(previewImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Both ids are needed for the lookup. Its result can replace the image already loaded
            // from the URL.
            if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(fid)) {
                C2IMClient.getInstance().getMessageManager().getMessageFileUrl(sessionId, fid, new OnFileDownloadListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        // A reported path that does not exist is ignored, leaving whatever the URL
                        // load showed.
                        if (FileUtils.checkFileExist(filePath)) {
                            try {
                                Glide.with(C2PreviewImageActivity.this).load(filePath).into(previewImage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        C2Log.d("查看大图失败 code :" + code + " message :" + message);
                        // Any other error code is only logged and leaves the preview unchanged.
                        if (IM_A0101.equals(code)) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.img_out, null);
                            // setCompoundDrawables draws only with bounds already set, so the
                            // bounds are taken from the drawable's minimum size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mErrText.setCompoundDrawables(null, drawable, null, null);
                            mErrText.setText("图片已过期或已被清理");
                            mErrText.setVisibility(View.VISIBLE);
                            // The image view is hidden so the error text and icon are what the
                            // user sees.
                            previewImage.setVisibility(View.GONE);
                            C2ToastUtils.showShort("图片已过期或已被清理");
                        }
                    }
                });
            }
        } else {
            C2Log.e("C2PreviewImageActivity getIntent() = null");
        }
    }


}
