/*
 * Shows one chat file attachment, described by intent extras, and lets the user download or open
 * it. On start it asks the IM message manager for the file's local path. If a file exists there,
 * the button reads as open, otherwise as receive. A tap either opens the existing file or starts a
 * download. The download's progress callbacks swap the button for a progress bar and a percentage
 * through showProgress, and finishDownload restores the button. savePath is shared by the path
 * lookup, the click handler and the download success callback.
 */
package c2.mobile.im.kit.section.chat;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityMessageFileDetailBinding;
import c2.mobile.im.kit.ui.view.FileDownloadProgressView;

import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

import java.io.File;

@Route(path = "/im_preview/im_file")
public class C2ChatMessageFileDetailActivity extends C2ViewBindActivity<ActivityMessageFileDetailBinding> {

    private String fileId;
    private String fileName;
    private String fileSize;
    private String messageId;
    /**
     * Local file path; null until the lookup callback sets it, then replaced by the downloaded
     * file's path, which makes later taps open instead of download.
     */
    private String savePath;
    private FileDownloadProgressView progressView;
    /**
     * Cached views (this and the next two) let the download callbacks, showProgress and
     * finishDownload reach them without the binding.
     */
    private TextView tv_progress;
    private TextView tv_download;
    private TextView tv_download_bg;
    private String sessionId;

    @Override
    public ActivityMessageFileDetailBinding inflateView() {
        return ActivityMessageFileDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(final ActivityMessageFileDetailBinding binding) {
        binding.mTitleBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // All extras, the lookup and the click listener sit inside this check, so with no intent
        // the screen stays unbound and the button does nothing.
        if (intent != null) {
            fileId = getIntent().getStringExtra("fileId");
            fileName = getIntent().getStringExtra("fileName");
            fileSize = getIntent().getStringExtra("fileSize");
            sessionId = getIntent().getStringExtra("sessionId");
            messageId = getIntent().getStringExtra("messageId");
            // The lookup is asynchronous; until it answers, savePath is null and the button keeps
            // its layout default, and onError leaves the button as it is.
            C2IMClient.getInstance().getMessageManager().getFilePathByFileId(sessionId, fileId, new OnResultCallBack<String>() {
                @Override
                public void onSuccess(String filePath) {
                    C2ChatMessageFileDetailActivity.this.savePath = filePath;
                    // The gray background marks a file that is already local; blue marks one that
                    // still has to be received.
                    if(FileUtils.checkFileExist(savePath)){
                        binding.tvDownload.setText("打开文件");
                        binding.mReceiveTextView.setBackgroundColor(getResources().getColor(R.color.btn_gray_pressed_status, null));
                    }else {
                        binding.tvDownload.setText("接收文件");
                        binding.mReceiveTextView.setBackgroundColor(getResources().getColor(R.color.blue_0085FF, null));
                    }
                }

                @Override
                public void onError(String code, String message) {

                }
            });
            progressView = binding.progressView;
            tv_progress = binding.tvPercent;
            tv_download = binding.tvDownload;
            tv_download_bg = binding.mReceiveTextView;
            binding.mFileNameTextView.setText(fileName + "");
            binding.mFileSizeTitle.setText("文件大小：" + fileSize);
            // The extension is the text from the last dot, for example "report.v2.PDF" gives
            // ".PDF", lowercased to ".pdf" for the PDF icon; a name with no dot keeps "" and
            // reaches default.
            String lastPoint = "";
            if(!TextUtils.isEmpty(fileName) && fileName.contains(".")){
                lastPoint = fileName.substring(fileName.lastIndexOf("."));
            }
            switch (lastPoint.toLowerCase()) {
                case ".xlsx":
                case ".xls":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_xlsx);
                    break;
                case ".jpg":
                case ".png":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_pic);
                    break;
                case ".mp4":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_video);
                    break;
                case ".docx":
                case ".doc":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_word);
                    break;
                case ".pdf":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_pdf);
                    break;
                case ".zip":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_zip);
                    break;
                case ".pptx":
                case ".ppt":
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_ppt);
                    break;

                // Covers every extension not listed, including the empty one.
                default:
                    binding.mFileImageView.setImageResource(R.mipmap.chat_msg_unknown);
                    break;
            }
            binding.mReceiveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Existence is checked again at tap time, so a file removed after the lookup
                    // is downloaded again rather than opened.
                    if(FileUtils.checkFileExist(savePath)){
                        openFile(savePath);
                    }else {
                        //下载文件
                        if (!TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(sessionId)) {
                            // Showing 0% at once hides mReceiveTextView, so the button cannot be
                            // tapped again until finishDownload shows it.
                            showProgress(0, "0%");
                            C2IMClient.getInstance().getMessageManager().getMessageFileUrl(sessionId, fileId, new OnFileDownloadListener() {
                                @Override
                                public void onProgress(long acturalBytes, long totalBytes, long fileId) {
                                    super.onProgress(acturalBytes, totalBytes, fileId);
                                    // The totalBytes guard avoids dividing by zero when the size
                                    // is unknown; for example 512 of 2048 bytes gives 0.25, then
                                    // 25, then showProgress(0.25f, "25%").
                                    if (totalBytes > 0) {
                                        double percent = (double) acturalBytes / totalBytes;
                                        int percent_int = (int) (100.0 * percent);
                                        // showProgress is skipped when the whole-number percentage
                                        // equals the progress view's current value.
                                        if (percent_int != progressView.getMProgress()) {
                                            showProgress((float) percent, percent_int + "%");
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(String savePath) {
                                    C2Log.d("download file onSuccess" + savePath);
                                    // The path is adopted only if a file is found there; otherwise
                                    // nothing here changes and the progress views stay as they
                                    // are.
                                    File file = new File(savePath);
                                    if (file.exists()) {
                                        C2ChatMessageFileDetailActivity.this.savePath = savePath;
                                        finishDownload();
                                        tv_download.setText("打开文件");
                                        tv_download_bg.setBackgroundColor(getResources().getColor(R.color.btn_gray_pressed_status, null));
                                        // The freshly downloaded file is opened straight away, as
                                        // a tap would.
                                        openFile(file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                    C2Log.d("download file onError" + message);
                                    C2ToastUtils.showShort("打开文件失败：" + message);
                                    C2Log.e("打开文件 onError code = " + code + " message = " + message);
                                    // Restores the button so the user can try again; only its text
                                    // is reset here.
                                    finishDownload();
                                    tv_download.setText("接收文件");
                                }
                            });
                        }
                    }
                }
            });

        }
    }

    /**
     * Swaps the button and its background for the progress bar and label; percent is a fraction
     * from 0 to 1, and percentInt is the text shown beside it.
     */
    private void showProgress(float percent, String percentInt) {
        tv_download.setVisibility(View.GONE);
        tv_progress.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        tv_download_bg.setVisibility(View.GONE);
        progressView.setMProgress(percent);
        tv_progress.setText(percentInt);
    }

    /**
     * Reverses showProgress: hides the bar and label and shows the button and its background
     * again.
     */
    private void finishDownload() {
        progressView.setVisibility(View.GONE);
        tv_progress.setVisibility(View.GONE);
        tv_download.setVisibility(View.VISIBLE);
        tv_download_bg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(ActivityMessageFileDetailBinding binding) {
        super.initData(binding);
    }


    //根据文件的绝对路径，打开文件
    private void openFile(String filePath) {
        try {
            Intent intentReadFile = FileUtils.openFile(filePath);
            startActivity(intentReadFile);
        } catch (Exception e) {
            C2ToastUtils.showShort("文件预览出错:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
