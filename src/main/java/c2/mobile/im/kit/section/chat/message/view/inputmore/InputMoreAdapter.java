/*
 * Pager adapter for action items, inheriting the library's binding behavior unchanged.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class InputMoreAdapter extends BindingViewPagerAdapter<ActionItemViewModel> {
}
