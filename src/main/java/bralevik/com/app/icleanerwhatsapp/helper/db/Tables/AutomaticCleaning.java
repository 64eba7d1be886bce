/*
 * Holds one row of the AutomaticCleaning table as plain fields with getters and setters.
 * AutoCleaningService fills it from a cursor and writes it back, and StartServices reads the
 * period of the first row when it schedules the cleaning job.
 */
package bralevik.com.app.icleanerwhatsapp.helper.db.Tables;

public class AutomaticCleaning {

    /**
     * Row id from the AUTOINCREMENT column, written back by saveCleaning and used by editCleaning
     * to find the row; it stays 0 until set.
     */
    private int id;
    private String titleTimeCleaning;
    /**
     * Hours between automatic runs; StartServices converts it with TimeUnit.HOURS, so 24 means
     * 86,400,000 ms.
     */
    private long timeCleaning;
    private int itemTime;
    /**
     * Kept as text in the table and copied as is.
     */
    private String sizeCleaning;
    /**
     * Twelve flags, each stored in a column of the same name as 1 or 0 and read back as true only
     * for 1.
     */
    private boolean database, noteVoice, video, wallpaper, audio, photoProfile, images,
        documents, statuses, gif, notifCleaning, active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitleTimeCleaning() {
        return titleTimeCleaning;
    }

    public void setTitleTimeCleaning(String titleTimeCleaning) {
        this.titleTimeCleaning = titleTimeCleaning;
    }

    /**
     * A long here while the column is INTEGER; SQLite integers hold 64-bit values, so no range is
     * lost.
     */
    public long getTimeCleaning() {
        return timeCleaning;
    }

    public void setTimeCleaning(long timeCleaning) {
        this.timeCleaning = timeCleaning;
    }

    public int getItemTime() {
        return itemTime;
    }

    public void setItemTime(int itemTime) {
        this.itemTime = itemTime;
    }

    public String getSizeCleaning() {
        return sizeCleaning;
    }

    public void setSizeCleaning(String sizeCleaning) {
        this.sizeCleaning = sizeCleaning;
    }

    public boolean isDatabase() {
        return database;
    }

    public void setDatabase(boolean database) {
        this.database = database;
    }

    public boolean isNoteVoice() {
        return noteVoice;
    }

    public void setNoteVoice(boolean noteVoice) {
        this.noteVoice = noteVoice;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(boolean wallpaper) {
        this.wallpaper = wallpaper;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isPhotoProfile() {
        return photoProfile;
    }

    public void setPhotoProfile(boolean photoProfile) {
        this.photoProfile = photoProfile;
    }

    public boolean isImages() {
        return images;
    }

    public void setImages(boolean images) {
        this.images = images;
    }

    public boolean isDocuments() {
        return documents;
    }

    public void setDocuments(boolean documents) {
        this.documents = documents;
    }

    public boolean isStatuses() {
        return statuses;
    }

    public void setStatuses(boolean statuses) {
        this.statuses = statuses;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    public boolean isNotifCleaning() {
        return notifCleaning;
    }

    public void setNotifCleaning(boolean notifCleaning) {
        this.notifCleaning = notifCleaning;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
