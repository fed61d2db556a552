/*
 * Recycler adapter for the organization list. The org beans and click listener are passed to the
 * base adapter, and this subclass only creates the row view holders.
 */
package c2.chinacreate.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.chinacreate.mobile.bean.C2OaOrgBean;
import c2.chinacreate.mobile.databinding.SlideOrgItemLayoutBinding;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;

import java.util.List;

public class C2OaOrgAdapter extends C2BaseAdapter<C2OaOrgBean, SlideOrgItemLayoutBinding> {
    public C2OaOrgAdapter(Context context, List<C2OaOrgBean> entities, OnItemClickListener<C2OaOrgBean> listener) {
        super(context, entities, listener);
    }

    @Override protected C2BaseViewHolder<C2OaOrgBean, SlideOrgItemLayoutBinding> createViewHolders(Context context, ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, because the
        // RecyclerView adds the row itself. Each holder also receives this adapter.
        return new C2OaOrgViewHolder(SlideOrgItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false), this);
    }
}
