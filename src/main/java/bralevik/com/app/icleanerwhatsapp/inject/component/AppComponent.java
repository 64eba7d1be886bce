/*
 * Dagger component interface naming the twelve classes that can receive field injection, one
 * inject overload per class; each screen calls the overload for its own class to get its
 * dependencies, and DaggerAppComponent supplies the implementation.
 */
package bralevik.com.app.icleanerwhatsapp.inject.component;

import dagger.Component;

import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.inject.module.AppModule;
import bralevik.com.app.icleanerwhatsapp.modals.modalBraleVik;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;
import bralevik.com.app.icleanerwhatsapp.modals.modalVersionPro;
import bralevik.com.app.icleanerwhatsapp.views.AutomaticCleaningActivity;
import bralevik.com.app.icleanerwhatsapp.views.GalleryActivity;
import bralevik.com.app.icleanerwhatsapp.views.HistoryActivity;
import bralevik.com.app.icleanerwhatsapp.views.InfoHistoryActivity;
import bralevik.com.app.icleanerwhatsapp.views.SuggestionActivity;
import bralevik.com.app.icleanerwhatsapp.views.ViewFileActivity;
import bralevik.com.app.icleanerwhatsapp.views.ViewImageActivity;
import bralevik.com.app.icleanerwhatsapp.views.permission.PermissionActivity;

import javax.inject.Singleton;

/**
 * Singleton scope is declared, yet the implementation builds a new presenter on every inject call,
 * so presenters are not shared between screens.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(MainActivity target);

    void inject(AutomaticCleaningActivity target);

    void inject(GalleryActivity target);

    void inject(HistoryActivity target);

    void inject(InfoHistoryActivity target);

    void inject(ViewFileActivity target);

    void inject(ViewImageActivity target);

    /**
     * The modal classes are injected the same way as the activities above.
     */
    void inject(modalBraleVik target);

    void inject(modalPlayAudio target);

    void inject(modalVersionPro target);

    void inject(PermissionActivity target);

    void inject(SuggestionActivity target);

}
