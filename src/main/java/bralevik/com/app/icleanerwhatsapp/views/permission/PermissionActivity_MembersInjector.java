/*
 * Sets the presenter on a PermissionActivity. The presenter field is declared in BaseActivity, so
 * the injection is handed to BaseActivity_MembersInjector.
 */
package bralevik.com.app.icleanerwhatsapp.views.permission;

import dagger.MembersInjector;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.presenters.PermissionPresenter;

import javax.inject.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
  private final Provider<PermissionPresenter> mPresenterProvider;

  public PermissionActivity_MembersInjector(Provider<PermissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PermissionActivity> create(
      Provider<PermissionPresenter> mPresenterProvider) {
    return new PermissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PermissionActivity instance) {
    // A presenter is fetched from the provider on each injection, so the provider's scope decides
    // whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
