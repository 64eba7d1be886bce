/*
 * Presenter for the audio-playback modal that declares only an injectable constructor and leaves
 * all behaviour to BasePresenter.
 */
package bralevik.com.app.icleanerwhatsapp.presenters;

import bralevik.com.app.icleanerwhatsapp.base.BasePresenter;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalPlayAudioContract;

import javax.inject.Inject;

public class ModalPlayAudioPresenter extends BasePresenter<ModalPlayAudioContract.View>
        implements ModalPlayAudioContract.Presenter {

    @Inject
    public ModalPlayAudioPresenter() {
    }
}
