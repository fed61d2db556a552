/*
 * Binds one settings row, with a label, a left icon and a right icon, and passes taps on the row
 * to the adapter's item-click handling. Both icons are chosen the same way. A drawable resource id
 * wins, a non-empty URL loaded through Glide comes next, and otherwise the image is emptied.
 */
package c2.chinacreate.mobile;

import android.text.TextUtils;
import android.view.View;

import c2.chinacreate.mobile.bean.C2OaSettingBean;
import c2.chinacreate.mobile.databinding.SlideSettingItemLayoutBinding;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;

import com.bumptech.glide.Glide;

public class C2OaSettingViewHolder extends C2BaseViewHolder<C2OaSettingBean, SlideSettingItemLayoutBinding> {
    public C2OaSettingViewHolder(SlideSettingItemLayoutBinding viewBinding, C2BaseAdapter<C2OaSettingBean, SlideSettingItemLayoutBinding> adapter) {
        super(viewBinding, adapter);
    }

    @Override public void bindView(C2OaSettingBean setting) {
        viewBinding.tvText.setText(setting.text);
        // -1 means no resource id. For example, iconSrc -1 with iconUrl set takes the Glide
        // branch, and iconSrc -1 with an empty URL takes the clearing branch.
        if (setting.iconSrc != -1) {
            viewBinding.ivIcon.setImageResource(setting.iconSrc);
        } else if (!TextUtils.isEmpty(setting.iconUrl)) {
            Glide.with(viewBinding.ivIcon).load(setting.iconUrl).into(viewBinding.ivIcon);
        } else {
            // Holders are reused, so any pending Glide request is cancelled first. Otherwise a
            // load started for an earlier row could finish late and paint its picture onto this
            // one.
            Glide.with(viewBinding.ivIcon).clear(viewBinding.ivIcon);
            viewBinding.ivIcon.setImageDrawable(null);
        }
        if (setting.rightIconSrc != -1) {
            viewBinding.ivRight.setImageResource(setting.rightIconSrc);
        } else if (!TextUtils.isEmpty(setting.rightIconUrl)) {
            Glide.with(viewBinding.ivRight).load(setting.rightIconUrl).into(viewBinding.ivRight);
        } else {
            Glide.with(viewBinding.ivRight).clear(viewBinding.ivRight);
            viewBinding.ivRight.setImageDrawable(null);
        }
        viewBinding.relSetting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it follows row
                // moves. The bean passed along is the one captured by this bind.
                onItemClick(getBindingAdapterPosition(), setting, v);
            }
        });
    }
}
