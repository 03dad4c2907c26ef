package exam.support;

/**
 * The content of a login screen: which screen it is and whether back navigation leaves it.
 */
public abstract class ContentFragment extends BaseFragment {
    public abstract ScreenState getState();

    public abstract boolean isBackEnabled();
}
