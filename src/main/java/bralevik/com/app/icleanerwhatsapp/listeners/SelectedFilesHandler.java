/*
 * Callbacks for actions on a selection; only onCheckAll carries data, the new checked state.
 */
package bralevik.com.app.icleanerwhatsapp.listeners;

public interface SelectedFilesHandler {
    void onCheckAll(boolean isCheck);

    void onClickCopy();

    void onClickDelete();

    void onReset();

    void onClickShare();
}
