/*
 * Wraps file lookups in LiveData that emits FileData, either a file detail with path and size or
 * an error code with a message. A lookup by url first asks C2ChatFileDetailLiveData, then falls
 * back to a local file at that path, and finally to a download LiveData. A lookup by fid asks the
 * same source and has no fallback.
 */
package c2.mobile.im.kit.utils;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.entity.FileData;
import c2.mobile.im.kit.entity.FileDetail;
import c2.mobile.im.kit.section.chat.livedata.C2ChatFileDetailLiveData;
import c2.mobile.im.kit.section.chat.livedata.C2ChatUrlDownloadLiveData;

import java.io.File;

public class C2LiveDataUtils {
    public static LiveData<FileData> getUrlLiveData(String url) {
        // An empty url emits the error code enter_param_error at once and starts no lookup.
        if (TextUtils.isEmpty(url)) {
            return new MutableLiveData<>(new FileData("enter_param_error", "url 为空"));
        }
        return Transformations.switchMap(new C2ChatFileDetailLiveData(url), input -> {
            // A null result from the detail source makes the url be tried as a local file path,
            // with no size set. Only if no file exists there is the download LiveData returned,
            // and switchMap then passes on its emissions.
            if (input == null) {
                File file = new File(url);
                if (file.exists()) {
                    FileDetail fileDetail = new FileDetail();
                    fileDetail.setFilePath(url);
                    return new MutableLiveData<>(new FileData(fileDetail));
                }
                return new C2ChatUrlDownloadLiveData(url);
            }
            FileDetail fileDetail = new FileDetail();
            fileDetail.setFilePath(input.getPath());
            fileDetail.setSize(input.getSize());
            return new MutableLiveData<>(new FileData(fileDetail));
        });
    }

    public static LiveData<FileData> getLocalPathLiveData(String fid) {
        if (TextUtils.isEmpty(fid)) {
            return new MutableLiveData<>(new FileData("enter_param_error", "fid 为空"));
        }
        return Transformations.map(new C2ChatFileDetailLiveData(fid), input -> {
            // Unlike getUrlLiveData, a null result here is reported as the error code
            // db_search_error, with no file or download fallback.
            if (input == null) {
                return new FileData("db_search_error", "查找失败");
            }
            FileDetail fileDetail = new FileDetail();
            fileDetail.setFilePath(input.getPath());
            fileDetail.setSize(input.getSize());
            return new FileData(fileDetail);
        });
    }

}
