package c2.mobile.im.core.model;

/**
 * Attachment kinds a session menu can offer: photo, video, file or location.
 */
public enum C2SessionMenu {
  PHOTO,       //照片
  VIDEO,       //视频
  FILE,        //文件
  LOCATION     //位置
}
