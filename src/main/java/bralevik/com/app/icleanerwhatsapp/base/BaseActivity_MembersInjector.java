/*
 * Fills BaseActivity's presenter field from a Dagger Provider. create wraps the provider, and
 * injectMembers fetches one presenter and assigns it directly; this works because the field is
 * package-private and this class shares its package.
 */
package bralevik.com.app.icleanerwhatsapp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseGSoftPresenter> implements MembersInjector<BaseActivity<T>> {
	private final Provider<T> mPresenterProvider;

	  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {  
	    this.mPresenterProvider = mPresenterProvider;
	  }

	  public static <T extends BaseGSoftPresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
	    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
	  }

	  @Override
	  public void injectMembers(BaseActivity<T> instance) {  
	    // Each call asks the provider again, so whether activities share a presenter depends on
	    // the provider's binding.
	    injectMPresenter(instance, mPresenterProvider.get());
	  }

	  public static <T extends BaseGSoftPresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {  
	    instance.mPresenter = mPresenter;
	  }
}
