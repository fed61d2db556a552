/*
 * Binds one organization bean to a list row. It sets the name label, a selection indicator, an
 * icon and a click handler on the row.
 */
package c2.chinacreate.mobile;

import android.view.View;

import c2.chinacreate.mobile.bean.C2OaOrgBean;
import c2.chinacreate.mobile.databinding.SlideOrgItemLayoutBinding;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;
import c2.mobile.im.kit.ui.view.NameDefaultDrawable;
import c2.mobile.im.kit.ui.view.TEXT_START;

public class C2OaOrgViewHolder extends C2BaseViewHolder<C2OaOrgBean, SlideOrgItemLayoutBinding> {
    public C2OaOrgViewHolder(SlideOrgItemLayoutBinding viewBinding, C2BaseAdapter<C2OaOrgBean, SlideOrgItemLayoutBinding> adapter) {
        super(viewBinding, adapter);
    }

    @Override public void bindView(C2OaOrgBean org) {
        viewBinding.tvName.setText(org.name);
        // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected rows
        // line up.
        viewBinding.indicator.setVisibility(org.selected ? View.VISIBLE : View.INVISIBLE);
        // An iconSrc of -1 means there is no drawable resource. In that case the icon is drawn
        // from the org name with NameDefaultDrawable.
        if (org.iconSrc != -1) {
            viewBinding.ivIcon.setImageResource(org.iconSrc);
        } else {
            NameDefaultDrawable nameDefaultDrawable = new NameDefaultDrawable(viewBinding.ivIcon.getContext(), 0).setNameText(org.name, false, 1, TEXT_START.RIGHT);
            viewBinding.ivIcon.setImageDrawable(nameDefaultDrawable);
        }
        viewBinding.relOrg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The position is read at click time, so it stays current after items shift. The
                // org is the one captured during this bind.
                onItemClick(getBindingAdapterPosition(), org, v);
            }
        });

    }
}
