/*
 * Supplies a ViewImageActivity with its presenter: the constructor or create keeps a provider of
 * ViewImagePresenter, and each injectMembers call takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import dagger.MembersInjector;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewImagePresenter;

import javax.inject.Provider;

public final class ViewImageActivity_MembersInjector implements MembersInjector<ViewImageActivity> {
  private final Provider<ViewImagePresenter> mPresenterProvider;

  public ViewImageActivity_MembersInjector(Provider<ViewImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewImageActivity> create(
      Provider<ViewImagePresenter> mPresenterProvider) {
    return new ViewImageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewImageActivity instance) {
    // One get() per injection; whether it yields a new or a shared presenter is up to the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
