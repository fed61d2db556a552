/*
 * Mutable record of a file's path, size, progress and speed, each set through a setter and zero or
 * null until then. Nothing here ties progress to size, checks that values stay in range, or fixes
 * their units.
 */
package c2.mobile.im.kit.entity;

public class FileDetail {
    private String filePath;
    private long size;
    private long progress;// 下载进度
    private long speed;// 下载速度

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public long getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
