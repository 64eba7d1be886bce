/*
 * Callback that reports either a path on success or an error message.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface CleanerFileHandler {
    void onSuccess(String pathImage);

    void onError(String message);
}
