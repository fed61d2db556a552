/*
 * One page of emoticon packs held in public fields; list stays null if nothing filled it.
 */
package c2.mobile.im.core.service.implement.bean;

import java.util.List;

/**
 * 表情包分页结果
 */
public class EmoticonsBean {
    public int total;
    public List<EmoticonItemBean> list;
}
