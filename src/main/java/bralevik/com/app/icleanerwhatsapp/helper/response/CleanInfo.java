/*
 * Mutable holder for one cleanable entry: a group name and description, an item title and
 * description, an int logo value, a type string, two long counters, a list of FilesApps and a
 * delete flag. There is no explicit constructor, so every field is filled only through its setter.
 */
package bralevik.com.app.icleanerwhatsapp.helper.response;

import java.util.ArrayList;

public class CleanInfo {
    private String mNameGroup;
    /**
     * Like mInfoClean and mLogoItem, this reads as 0 until its setter is called.
     */
    private long mSizeTotal;
    private String mDescriptionGroup;
    private String mTitleItem;
    private String mDescriptionItem;
    private int mLogoItem;
    private String mType;
    private long mInfoClean;
    /**
     * Starts null. setmFilesApp stores the caller's list reference and getmFilesApp returns that
     * same list, so a change made through either side is seen by both.
     */
    private ArrayList<FilesApps> mFilesApp;
    /**
     * Defaults to false until setmDelete is called.
     */
    private boolean mDelete;


    public long getmSizeTotal() {
        return mSizeTotal;
    }

    public void setmSizeTotal(long mSizeTotal) {
        this.mSizeTotal = mSizeTotal;
    }

    public String getmNameGroup() {
        return mNameGroup;
    }

    public void setmNameGroup(String mNameGroup) {
        this.mNameGroup = mNameGroup;
    }

    public String getmDescriptionGroup() {
        return mDescriptionGroup;
    }

    public void setmDescriptionGroup(String mDescriptionGroup) {
        this.mDescriptionGroup = mDescriptionGroup;
    }

    public String getmTitleItem() {
        return mTitleItem;
    }

    public void setmTitleItem(String mTitleItem) {
        this.mTitleItem = mTitleItem;
    }

    public String getmDescriptionItem() {
        return mDescriptionItem;
    }

    public void setmDescriptionItem(String mDescriptionItem) {
        this.mDescriptionItem = mDescriptionItem;
    }

    public int getmLogoItem() {
        return mLogoItem;
    }

    public void setmLogoItem(int mLogoItem) {
        this.mLogoItem = mLogoItem;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public long getmInfoClean() {
        return mInfoClean;
    }

    public void setmInfoClean(long mInfoClean) {
        this.mInfoClean = mInfoClean;
    }

    public ArrayList<FilesApps> getmFilesApp() {
        return mFilesApp;
    }

    public void setmFilesApp(ArrayList<FilesApps> mFilesApp) {
        this.mFilesApp = mFilesApp;
    }

    public boolean ismDelete() {
        return mDelete;
    }

    public void setmDelete(boolean mDelete) {
        this.mDelete = mDelete;
    }
}
