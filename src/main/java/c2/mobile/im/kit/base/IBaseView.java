/*
 * Setup hooks that BaseActivity and BaseFragment call in a fixed order while creating a screen.
 */
package c2.mobile.im.kit.base;

public interface IBaseView {

    /**
     * 初始化界面传递参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化ViewModel的监听
     */
    void initViewObservable();
}
