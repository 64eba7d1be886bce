package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Reports the position of the deleted received file, or an error message.
 */
public interface DeleteFileReceivedHandler {
    void onSuccess(int position);

    void onError(String message);
}
