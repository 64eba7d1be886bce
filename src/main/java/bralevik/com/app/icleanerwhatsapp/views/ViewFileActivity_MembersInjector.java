/*
 * Supplies a ViewFileActivity with its presenter: the constructor or create keeps a provider of
 * ViewFilePresenter, and each injectMembers call takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.
 */
package bralevik.com.app.icleanerwhatsapp.views;

import dagger.MembersInjector;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewFilePresenter;

import javax.inject.Provider;

public final class ViewFileActivity_MembersInjector implements MembersInjector<ViewFileActivity> {
  private final Provider<ViewFilePresenter> mPresenterProvider;

  public ViewFileActivity_MembersInjector(Provider<ViewFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewFileActivity> create(
      Provider<ViewFilePresenter> mPresenterProvider) {
    return new ViewFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewFileActivity instance) {
    // One get() per injection; whether it yields a new or a shared presenter is up to the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
