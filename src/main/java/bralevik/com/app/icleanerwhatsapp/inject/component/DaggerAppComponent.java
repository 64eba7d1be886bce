/*
 * Implements AppComponent by giving each of the twelve target classes a newly constructed
 * presenter. Every public inject overload forwards to a private helper that passes a fresh
 * presenter instance to BaseActivity_MembersInjector.injectMPresenter. Nothing is cached, so two
 * injections of one target receive two separate presenters. Components are made through
 * builder().build() or create(). The Builder carries no settings, so both calls give identical,
 * stateless components.
 */
package bralevik.com.app.icleanerwhatsapp.inject.component;

import dagger.internal.Preconditions;

import bralevik.com.app.icleanerwhatsapp.MainActivity;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity_MembersInjector;
import bralevik.com.app.icleanerwhatsapp.inject.module.AppModule;
import bralevik.com.app.icleanerwhatsapp.modals.modalBraleVik;
import bralevik.com.app.icleanerwhatsapp.modals.modalPlayAudio;
import bralevik.com.app.icleanerwhatsapp.modals.modalVersionPro;
import bralevik.com.app.icleanerwhatsapp.presenters.AutoCleaningPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.GalleryPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.HistoryBodyPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.HistoryPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.MainPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalBraleVikPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalPlayAudioPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalVersionProPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.PermissionPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.SuggestionPresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewFilePresenter;
import bralevik.com.app.icleanerwhatsapp.presenters.ViewImagePresenter;
import bralevik.com.app.icleanerwhatsapp.views.AutomaticCleaningActivity;
import bralevik.com.app.icleanerwhatsapp.views.GalleryActivity;
import bralevik.com.app.icleanerwhatsapp.views.HistoryActivity;
import bralevik.com.app.icleanerwhatsapp.views.InfoHistoryActivity;
import bralevik.com.app.icleanerwhatsapp.views.SuggestionActivity;
import bralevik.com.app.icleanerwhatsapp.views.ViewFileActivity;
import bralevik.com.app.icleanerwhatsapp.views.ViewImageActivity;
import bralevik.com.app.icleanerwhatsapp.views.permission.PermissionActivity;

public final class DaggerAppComponent implements AppComponent {

  /**
   * The Builder is taken only to construct the component; with no modules or scoped bindings there
   * is nothing to copy, so the component holds no fields.
   */
  private DaggerAppComponent(Builder builder) {

  }

  /**
   * The Builder's constructor is private, so outside this class this is the only way to obtain
   * one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), equivalent to it because the Builder has nothing to configure.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Each public overload only forwards to its private helper and discards the returned instance;
   * Java picks the overload by static type, so a subclass reference passed as its parent type gets
   * the parent's presenter.
   */
  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(AutomaticCleaningActivity target) {
    injectAutomaticCleaningActivity(target);
  }

  @Override
  public void inject(GalleryActivity target) {
    injectGalleryActivity(target);
  }

  @Override
  public void inject(HistoryActivity target) {
    injectHistoryActivity(target);
  }

  @Override
  public void inject(InfoHistoryActivity target) {
    injectInfoHistoryActivity(target);
  }

  @Override
  public void inject(ViewFileActivity target) {
    injectViewFileActivity(target);
  }

  @Override
  public void inject(ViewImageActivity target) {
    injectViewImageActivity(target);
  }

  @Override
  public void inject(modalBraleVik target) {
    injectmodalBraleVik(target);
  }

  @Override
  public void inject(modalPlayAudio target) {
    injectmodalPlayAudio(target);
  }

  @Override
  public void inject(modalVersionPro target) {
    injectmodalVersionPro(target);
  }

  @Override
  public void inject(PermissionActivity target) {
    injectPermissionActivity(target);
  }

  @Override
  public void inject(SuggestionActivity target) {
    injectSuggestionActivity(target);
  }

  /**
   * Sets the activity's presenter through BaseActivity_MembersInjector with a new MainPresenter on
   * every call, so no presenter is reused across activities; returns the same instance it
   * received.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());
    return instance;
  }

  private AutomaticCleaningActivity injectAutomaticCleaningActivity(
      AutomaticCleaningActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new AutoCleaningPresenter());
    return instance;
  }

  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new GalleryPresenter());
    return instance;
  }

  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new HistoryPresenter());
    return instance;
  }

  /**
   * InfoHistoryActivity receives a HistoryBodyPresenter rather than a presenter named after the
   * activity, so keep this pairing in step with what the activity expects.
   */
  private InfoHistoryActivity injectInfoHistoryActivity(InfoHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new HistoryBodyPresenter());
    return instance;
  }

  private ViewFileActivity injectViewFileActivity(ViewFileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ViewFilePresenter());
    return instance;
  }

  private ViewImageActivity injectViewImageActivity(ViewImageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ViewImagePresenter());
    return instance;
  }

  /**
   * The modal types are handled exactly like the activities: one new presenter per call, passed
   * through BaseActivity_MembersInjector.
   */
  private modalBraleVik injectmodalBraleVik(modalBraleVik instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ModalBraleVikPresenter());
    return instance;
  }

  private modalPlayAudio injectmodalPlayAudio(modalPlayAudio instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ModalPlayAudioPresenter());
    return instance;
  }

  private modalVersionPro injectmodalVersionPro(modalVersionPro instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new ModalVersionProPresenter());
    return instance;
  }

  private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new PermissionPresenter());
    return instance;
  }

  private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, new SuggestionPresenter());
    return instance;
  }

  /**
   * Holds no configuration; build() can be called repeatedly, and each call yields an independent
   * component.
   */
  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null module still throws NullPointerException from checkNotNull before the builder is
      // returned for chaining.
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
