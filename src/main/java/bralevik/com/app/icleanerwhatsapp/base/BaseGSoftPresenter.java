package bralevik.com.app.icleanerwhatsapp.base;

/**
 * Contract for presenters bound to a BaseActivity for the span of its onCreate to onDestroy.
 */
public interface BaseGSoftPresenter<V extends BaseView> {

	/**
	 * Called to attach the Presenter to the View
	 * Called in onCreate
	 */
	void attach(V view);

	/**
	 * Called to detach the Presenter from the View
	 * Called in onDestroy
	 */
	void detach();

	/**
	 * Returns if the view is attached to the Presenter
	 */
	boolean isAttached();
}
