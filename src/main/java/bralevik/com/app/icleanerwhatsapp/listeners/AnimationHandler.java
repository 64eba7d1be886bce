/*
 * Single-method callback interface; implementers react in onComplete when notified of completion.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface AnimationHandler {
    void onComplete();
}
