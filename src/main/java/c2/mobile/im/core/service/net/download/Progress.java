/*
 * Tracks the state of one upload or download transfer. Each changeProgress call adds the newly
 * written bytes to the running totals. It notifies the Action at most once per 300 ms, and always
 * when the transfer reaches totalSize. On each notification it recomputes fraction and an averaged
 * speed, then resets the per-interval byte count.
 */
package c2.mobile.im.core.service.net.download;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求发起时的进度信息，用于传递上传或下载进度信息
 */
public class Progress implements Serializable {

    private static final long DEFAULT_REFRESH_TIME = 300;  //默认的进度更新回调间隔
    /**
     * Transient fields are per-interval bookkeeping and are left out of serialization.
     */
    private transient long lastRefreshTime = SystemClock.elapsedRealtime();  //上一次更新数值的时间
    private transient long tempSize;  //前一次回调后已写出的字节数量
    private final transient List<Long> speedBuffer = new ArrayList<>();  //记录进度下载速度

    public String tag;            //请求的标识
    public long totalSize;        //总字节
    public long currentSize;      //当前位置
    public float fraction;        //当前进度 0.0 - 1.0 之间的值
    public transient long speed;  //当前下载速度

    public long date;             //创建的时间
    public String folder;         //文件保存的文件夹
    public String filePath;       //文件保存的全路径
    public String fileName;       //文件名
    public String fileType;       //文件类型

    public Serializable extra1;   //请求携带的额外参数
    public Serializable extra2;
    public Serializable extra3;
    public String url;            //请求的地址

    /**
     * totalSize starts at -1 until a changeProgress call supplies a total.
     */
    public Progress() {
        totalSize = -1;
        date = System.currentTimeMillis();
    }

    /**
     * Reuses the total already stored on the progress, for callers that learned the size earlier.
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        return changeProgress(progress, writeSize, progress.totalSize, action);
    }

    public static Progress changeProgress(final Progress progress, long writeSize, long totalSize, Action action) {
        progress.totalSize = totalSize;
        progress.currentSize += writeSize;
        progress.tempSize += writeSize;

        boolean isNotify = false;

        long currentTime = SystemClock.elapsedRealtime();
        long diff = currentTime - progress.lastRefreshTime;
        if (diff >= DEFAULT_REFRESH_TIME) {  //刷新间隔判断
            isNotify = true;
        }
        if (progress.currentSize == totalSize) {    //最后一次肯定需要刷新,防止传输完成了，屏幕上还是显示的99%或其他
            isNotify = true;
        }
        if (isNotify) {
            // Forcing diff to at least 1 avoids dividing by zero when completion lands in the same
            // millisecond as the last refresh.
            if (diff == 0) diff = 1;
            progress.fraction = progress.currentSize * 1.0f / totalSize;
            // Bytes since the last refresh, scaled to per second: 30000 bytes over 300 ms gives
            // 100000 bytes/s.
            progress.speed = progress.bufferSpeed(progress.tempSize * 1000L / diff);
            progress.lastRefreshTime = currentTime;
            progress.tempSize = 0;

            if (action != null)
                action.call(progress);
        }
        return progress;
    }

    /**
     * Keeps only the latest 10 samples and returns their integer mean, which smooths jumps in the
     * displayed speed.
     */
    private long bufferSpeed(long speed) {
        speedBuffer.add(speed);
        if (speedBuffer.size() > 10) {
            speedBuffer.remove(0);
        }
        long size = 0;
        for (Long speedi : speedBuffer) {
            size = (long) ((float) size + speedi);
        }
        return size / speedBuffer.size();
    }

    @Override
    public int hashCode() {
        // The hash depends only on tag, and is 0 when tag is null.
        return tag != null ? tag.hashCode() : 0;
    }

    public interface Action {
        void call(Progress progress);
    }
}
