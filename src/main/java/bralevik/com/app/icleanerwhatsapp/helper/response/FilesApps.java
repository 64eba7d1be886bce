/*
 * Data for one scanned file: display name, path, size text and byte count, category key, and
 * whether it is ticked for deletion.
 */
package bralevik.com.app.icleanerwhatsapp.helper.response;

/**
 * One file found by a scan; Gson copies it between screens through its fields.
 */
public class FilesApps {
    private String mName;
    private String mPath;
    /**
     * Has only a setter; the screens shown take their size text from mBytes through
     * Util.convertStorage.
     */
    private String mSize;
    private long mBytes;
    /**
     * saveHistory counts a file only when this is true.
     */
    private boolean mDelete;
    /**
     * Counted in history only when it equals one of the MainActivity.TYPES keys.
     */
    private String mType;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public void setmSize(String mSize) {
        this.mSize = mSize;
    }

    public long getmBytes() {
        return mBytes;
    }

    public void setmBytes(long mBytes) {
        this.mBytes = mBytes;
    }

    public boolean ismDelete() {
        return mDelete;
    }

    public void setmDelete(boolean mDelete) {
        this.mDelete = mDelete;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }
}
