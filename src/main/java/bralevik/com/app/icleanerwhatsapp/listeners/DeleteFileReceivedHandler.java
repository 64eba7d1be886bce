package bralevik.com.app.icleanerwhatsapp.listeners;

/**
 * Reports how many received files were deleted, or an error message.
 */
public interface DeleteFileReceivedHandler {
    void onSuccess(int countFile);

    void onError(String message);
}
