package bralevik.com.app.icleanerwhatsapp.base;

/**
 * Keeps the view a presenter works for; the view stays set after detach, so a late callback still
 * finds it.
 */
public abstract class BasePresenter<V extends BaseView> implements BaseGSoftPresenter<V> {

    private V mView;
    private boolean mAttached;

    @Override
    public void attach(V view) {
        mView = view;
        mAttached = true;
    }

    @Override
    public void detach() {
        // Only the flag changes; getView still returns the view, and isAttached is the only sign
        // of a detach.
        mAttached = false;
    }

    @Override
    public boolean isAttached() {
        return mAttached;
    }

    protected V getView() {
        return mView;
    }
}
