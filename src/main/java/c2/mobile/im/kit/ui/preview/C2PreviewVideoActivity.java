/*
 * Plays a chat video, trying three sources in order. First it uses the intent's path if that file
 * exists locally. Next it asks the message manager for a local path by session and file id. Last
 * it downloads the file, showing a progress view while bytes arrive. The sessionId and fileId read
 * in initView are passed on to downLoadFile. The video view's finish callback closes the activity.
 */
package c2.mobile.im.kit.ui.preview;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityImPreviewVideoBinding;
import c2.mobile.im.kit.ui.custom.C2CustomVideoView;
import c2.mobile.im.kit.ui.view.C2CustomProgressView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

@Route(path = "/im_preview/im_video")
public class C2PreviewVideoActivity extends C2ViewBindActivity<ActivityImPreviewVideoBinding> {

    /**
     * 视频文件地址
     */
    public String videoUrl;
    /**
     * 视频所在会话
     */
    public String sessionId;
    /**
     * 视频文件id
     */
    public String fileId;

    private C2CustomVideoView imPreviewVideo;
    private C2CustomProgressView progressView;
    private TextView errMsg;

    @Override
    public ActivityImPreviewVideoBinding inflateView() {
        ARouter.getInstance().inject(this);
        return ActivityImPreviewVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityImPreviewVideoBinding binding) {
        imPreviewVideo = binding.imPreviewVideo;
        progressView = binding.progressView;
        errMsg=binding.errMsg;
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("videoUrl");
            sessionId = getIntent().getStringExtra("sessionId");
            fileId = getIntent().getStringExtra("fileId");
            //若本地文件存在，直接播放，
            //若本地文件不存在，查询文件本地路径，文件存在则播放，
            //否则调用视频下载接口，下载视频，进行播放
            if (FileUtils.checkFileExist(videoUrl)) {
                // Focus is requested after setting the path so the video view receives input.
                imPreviewVideo.setVideoPath(videoUrl);
                imPreviewVideo.requestFocus();
            } else {
                // The lookup falls back to downloading when the returned file is missing and on
                // any error.
                C2IMClient.getInstance().getMessageManager().getFilePathByFileId(sessionId, fileId, new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        //文件下载完成
                        if (FileUtils.checkFileExist(s)) {
                            // videoUrl is kept in line with the path actually being played.
                            C2PreviewVideoActivity.this.videoUrl = s;
                            imPreviewVideo.setVideoPath(s);
                            imPreviewVideo.requestFocus();
                        } else {
                            downLoadFile(sessionId, fileId);
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        downLoadFile(sessionId, fileId);
                    }
                });

            }
        } else {
            C2Log.e("C2PreviewVideoActivity getIntent() = null");
        }
        // The finish listener is registered even when the intent is null, so the close action
        // still works.
        imPreviewVideo.setOnClickFinishListener(new C2CustomVideoView.OnClickFinishListener() {
            @Override
            public void finish() {
                C2PreviewVideoActivity.this.finish();
            }
        });

    }

    /**
     * Downloads the file through getMessageFileUrl and plays the result. The progress view
     * replaces the video view while bytes arrive.
     */
    private void downLoadFile(String sessionId, String fileId) {
        C2IMClient.getInstance().getMessageManager().getMessageFileUrl(sessionId, fileId, new OnFileDownloadListener() {
            @Override
            public void onProgress(long writeBytes, long currentBytes, long totalBytes) {
                super.onProgress(writeBytes, currentBytes, totalBytes);
                // The zero check avoids dividing by zero before the total size is known.
                if (currentBytes > 0) {
                    // For example, writeBytes 250 and currentBytes 1000 give 0.25. The percent 25
                    // is compared with getMProgress(), and when they differ the fraction 0.25 is
                    // passed to setMProgress.
                    double fileFormatLength = (double) writeBytes / currentBytes;
                    if ((int) (fileFormatLength * 100) != progressView.getMProgress()) {
                        progressView.setVisibility(View.VISIBLE);
                        imPreviewVideo.setVisibility(View.GONE);
                        progressView.setMProgress((float) fileFormatLength);
                    }
                }
            }

            @Override
            public void onSuccess(String filePath) {
                // The video view is restored before playback starts.
                progressView.setVisibility(View.GONE);
                imPreviewVideo.setVisibility(View.VISIBLE);
                // The downloaded path replaces videoUrl so the field matches what is playing.
                videoUrl = filePath;
                imPreviewVideo.setVideoPath(videoUrl);
                imPreviewVideo.requestFocus();
            }

            @Override
            public void onError(String code, String message) {
                // Visibility is restored first, so errors other than expiry leave the empty video
                // view showing.
                progressView.setVisibility(View.GONE);
                imPreviewVideo.setVisibility(View.VISIBLE);
                C2Log.e("聊天视频下载失败：code ："+code+"  message："+message);
                //视频链接过期
                if ("IM_A0101".equals(code)){
                    Drawable drawable = getResources().getDrawable(R.mipmap.img_video_out, null);
                    // Bounds are set from the drawable's minimum size because setCompoundDrawables
                    // uses the bounds as given.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    errMsg.setCompoundDrawables(null,drawable,null,null);
                    errMsg.setText("视频已过期或已被清理");
                    errMsg.setVisibility(View.VISIBLE);
                    imPreviewVideo.setVisibility(View.GONE);
                    C2ToastUtils.showShort("视频已过期或已被清理");
                }
            }
        });

    }
}
