/*
 * Recycler adapter for the settings list, built the same way as the organization adapter. The
 * setting beans and click listener are passed to the base adapter, and this subclass creates a
 * C2OaSettingViewHolder for each row.
 */
package c2.chinacreate.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.chinacreate.mobile.bean.C2OaSettingBean;
import c2.chinacreate.mobile.databinding.SlideSettingItemLayoutBinding;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;

import java.util.List;

public class C2OaSettingAdapter extends C2BaseAdapter<C2OaSettingBean, SlideSettingItemLayoutBinding> {
    public C2OaSettingAdapter(Context context, List<C2OaSettingBean> entities, OnItemClickListener<C2OaSettingBean> listener) {
        super(context, entities, listener);
    }

    @Override protected C2BaseViewHolder<C2OaSettingBean, SlideSettingItemLayoutBinding> createViewHolders(Context context, ViewGroup parent, int viewType) {
        // The row binding uses the parent for layout params but is not attached, because the
        // RecyclerView adds it later. The holder gets this adapter.
        return new C2OaSettingViewHolder(SlideSettingItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false), this);
    }
}
