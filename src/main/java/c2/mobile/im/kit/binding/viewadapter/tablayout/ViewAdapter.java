/*
 * Keeps a TabLayout of two tabs in step with bound data. The tab titles carry the unread and read
 * counts, and a selected tab sends its index to a command.
 */
package c2.mobile.im.kit.binding.viewadapter.tablayout;

import androidx.databinding.BindingAdapter;

import c2.mobile.im.kit.binding.command.BindingCommand;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout bindings of the read-receipt page: the unread/read tab titles and the selected tab.
 */
public class ViewAdapter {

    @BindingAdapter(value = {"unreadNum", "readNum"})
    public static void setTabItemText(TabLayout tabLayout, int unreadNum, int readNum) {
        // Tabs are created on demand so that indexes 0 and 1 exist before their titles are set; if
        // two or more tabs exist already, nothing is added.
        while (tabLayout.getTabCount() < 2) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.getTabAt(0).setText("未读(" + unreadNum + ")");
        tabLayout.getTabAt(1).setText("已读(" + readNum + ")");
    }

    @BindingAdapter("tabSelected")
    public static void setTablayoutSelectedListener(TabLayout tabLayout, BindingCommand<Integer> command) {
        // Clearing first keeps each rebind from stacking another listener, but it also drops any
        // other selection listener on this TabLayout.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With a null command, selections are not reported.
                if (command != null) {
                    command.execute(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
