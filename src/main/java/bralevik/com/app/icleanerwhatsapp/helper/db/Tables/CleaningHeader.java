/*
 * One row of CleaningHeader, the summary of a cleaning; its id identifies it for deletion and its
 * code links it to the CleaningBody rows.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Tables;

public class CleaningHeader {
    /**
     * History lists sort on this id, newest first, not on dateCleaning.
     */
    private int id;
    private String code;
    /**
     * Stored as text exactly as set; the storage code never parses it.
     */
    private String dateCleaning;
    private String sizeCleaning;
    private int filesCleaning;
    private String typeCleaning;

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

    public String getDateCleaning() {
        return dateCleaning;
    }

    public void setDateCleaning(String dateCleaning) {
        this.dateCleaning = dateCleaning;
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

    public String getTypeCleaning() {
        return typeCleaning;
    }

    public void setTypeCleaning(String typeCleaning) {
        this.typeCleaning = typeCleaning;
    }
}
