package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Receives the extension of the analyzed files once analysis succeeds.
 */
public interface AnalizedFilesHandler {
    void onSuccess(String extension);
}
