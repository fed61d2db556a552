/*
 * Integer message-type codes from 0 to 12, grouped under an IntDef so Android lint checks them.
 * The annotation is kept only in source, so at run time the values are plain ints.
 */
package c2.mobile.im.kit.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A new constant must be added to this list too, or lint flags its use where a C2MsgType is
 * expected.
 */
@IntDef({C2MsgType.TEXT,C2MsgType.IMAGE,C2MsgType.AUDIO,C2MsgType.VIDEO,C2MsgType.LOCATION,C2MsgType.FILE,C2MsgType.EXPRESSION,C2MsgType.ANNOUNCEMENT,C2MsgType.SYSTEM,C2MsgType.MERGER,C2MsgType.CUSTOM,C2MsgType.LINK,C2MsgType.MICROAPP})
@Retention(RetentionPolicy.SOURCE)
public @interface C2MsgType {
    int TEXT = 0;
    int IMAGE = 1;
    int AUDIO = 2;
    int VIDEO = 3;
    int LOCATION = 4;
    int FILE = 5;
    int EXPRESSION = 6;
    int ANNOUNCEMENT = 7;//公告
    int SYSTEM = 8;//系统消息
    int MERGER = 9;//合并消息
    int CUSTOM = 10;//自定义消息
    int LINK = 11;//链接消息
    int MICROAPP = 12;//小程序消息
}
