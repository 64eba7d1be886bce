/*
 * Dagger members injector that gives a modalBraleVik its presenter. It keeps a presenter provider,
 * and on each injectMembers call it takes a presenter from the provider and passes it to the
 * base-class injector.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import dagger.MembersInjector;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalBraleVikPresenter;

import javax.inject.Provider;

public final class modalBraleVik_MembersInjector implements MembersInjector<modalBraleVik> {
    private final Provider<ModalBraleVikPresenter> mPresenterProvider;

    public modalBraleVik_MembersInjector(Provider<ModalBraleVikPresenter> mPresenterProvider) {  this.mPresenterProvider = mPresenterProvider;  }

    public static MembersInjector<modalBraleVik> create(Provider<ModalBraleVikPresenter> mPresenterProvider) {
        return new modalBraleVik_MembersInjector(mPresenterProvider);
    }

    @Override public void injectMembers(modalBraleVik instance) {
        // get() is called on every injection, so whether instances share one presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
