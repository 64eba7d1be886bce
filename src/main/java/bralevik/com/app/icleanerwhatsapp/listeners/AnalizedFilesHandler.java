package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Receives the path of each analyzed file once analysis succeeds.
 */
public interface AnalizedFilesHandler {
    void onSuccess(String path);
}
