/*
 * Dagger members injector for modalPlayAudio. It holds a provider of ModalPlayAudioPresenter, and
 * when injectMembers runs it takes one presenter from the provider and stores it through the
 * base-class injector.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import dagger.MembersInjector;

import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalPlayAudioPresenter;

import javax.inject.Provider;

public final class modalPlayAudio_MembersInjector implements MembersInjector<modalPlayAudio> {
    private final Provider<ModalPlayAudioPresenter> mPresenterProvider;

    public modalPlayAudio_MembersInjector(Provider<ModalPlayAudioPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory returning a new injector around the given provider.
     */
    public static MembersInjector<modalPlayAudio> create(Provider<ModalPlayAudioPresenter> mPresenterProvider) {
        return new modalPlayAudio_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(modalPlayAudio instance) {
        // The presenter is handed to BaseActivity_MembersInjector because modalPlayAudio itself
        // declares no presenter field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
