package c2.mobile.im.core.service.implement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices, with page index, page size, total page count and total item count.
 */
public class NoticeListBean implements Serializable {
    public int pageIndex;
    public int pageSize;
    public int totalPage;
    public int total;
    public List<NoticeInfoBean> contents;
}
