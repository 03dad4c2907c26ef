package exam.support;

import android.app.Fragment;
import android.os.Parcelable;

/**
 * 根据 ItemKey 创建 Fragment 及相关对象
 */
public interface FragmentFactory extends Parcelable {

    /**
     * 获取 Controller
     */
    Controller createController(ItemKey key);

    /**
     * 创建 Fragment
     */
    Fragment createFragment(ItemKey key);

    /**
     * 恢复 ErrorInfo 信息
     */
    void restoreState(ErrorInfo stateOutputInfo);

    /**
     * 创建详细信息 Fragment
     */
    Fragment createDetailFragment(ItemKey key);

    /**
     * 创建列表 Fragment
     */
    Fragment createListFragment(ItemKey key);

    /**
     * 创建 ItemHolder
     */
    ItemHolder createHolder(ItemKey key);

}
