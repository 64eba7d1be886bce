/*
 * One row of CleaningBody as plain fields; code ties it to the CleaningHeader with the same code,
 * and that is how bodies are listed and deleted.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Tables;

public class CleaningBody {
    /**
     * Set from the insert result in saveHistoryBody, or -1 when that insert fails.
     */
    private int id;
    private String code;
    private String codeItem;
    private String itemCleaning;
    /**
     * An int copied to and from the iconoleaning column unchanged.
     */
    private int iconoleaning;
    /**
     * Kept as text; the storage code does no numeric parsing on it.
     */
    private String sizeCleaning;
    private int filesCleaning;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeItem() {
        return codeItem;
    }

    public void setCodeItem(String codeItem) {
        this.codeItem = codeItem;
    }

    public String getItemCleaning() {
        return itemCleaning;
    }

    public void setItemCleaning(String itemCleaning) {
        this.itemCleaning = itemCleaning;
    }

    public int getIconoleaning() {
        return iconoleaning;
    }

    public void setIconoleaning(int iconoleaning) {
        this.iconoleaning = iconoleaning;
    }

    public String getSizeCleaning() {
        return sizeCleaning;
    }

    public void setSizeCleaning(String sizeCleaning) {
        this.sizeCleaning = sizeCleaning;
    }

    public int getFilesCleaning() {
        return filesCleaning;
    }

    public void setFilesCleaning(int filesCleaning) {
        this.filesCleaning = filesCleaning;
    }
}
