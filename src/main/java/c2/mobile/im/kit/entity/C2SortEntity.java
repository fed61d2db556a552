/*
 * Two long timestamps and a top flag, as public fields inherited by subclasses such as
 * C2SessionEntity.
 */
package c2.mobile.im.kit.entity;

public class C2SortEntity {
    public long lastTime;
    public long createTime;
    public boolean isTop;
}
