/*
 * Fills ad_FilesAppClean's text, button and checkbox fields from a given source view and later
 * clears them. Every lookup is optional: an id missing under source leaves its field null instead
 * of failing, so source may hold any subset of these ids and code that uses the fields has to
 * check for null. No listeners are attached, only field references, so unbind has nothing to
 * detach and simply nulls each field and then the target.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bralevik.com.app.icleanerwhatsapp.R;

public class ad_FilesAppClean_ViewBinding implements Unbinder {
  /**
   * The object whose fields are written; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ad_FilesAppClean target;

  /**
   * There is no window-based constructor, so callers pass the view whose children carry these ids.
   */
  @UiThread
  public ad_FilesAppClean_ViewBinding(ad_FilesAppClean target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent under source, but a view of the wrong
    // type still throws an IllegalStateException naming the quoted field.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.txt_title_box, "field 'mTitle'", TextView.class);
    target.mDesTitle = Utils.findOptionalViewAsType(source, R.id.txt_info_box, "field 'mDesTitle'", TextView.class);
    target.mFilesSize = Utils.findOptionalViewAsType(source, R.id.txt_size_files, "field 'mFilesSize'", TextView.class);
    // Nine category labels follow: database, wallpaper, images, voice notes, audio, videos,
    // profile, documents and statuses.
    target.mDatabases = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_db, "field 'mDatabases'", TextView.class);
    target.mWallPaper = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_wallpaper, "field 'mWallPaper'", TextView.class);
    target.mImages = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_images, "field 'mImages'", TextView.class);
    target.mNotes = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_note_voice, "field 'mNotes'", TextView.class);
    target.mAudio = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_audio, "field 'mAudio'", TextView.class);
    target.mVideo = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_videos, "field 'mVideo'", TextView.class);
    target.mProfile = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_profile, "field 'mProfile'", TextView.class);
    target.mDocuments = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_documents, "field 'mDocuments'", TextView.class);
    target.mStatuses = Utils.findOptionalViewAsType(source, R.id.txt_whatsapp_statuses, "field 'mStatuses'", TextView.class);
    // Size labels for the same nine categories, bound in a different order from the labels above;
    // each pairs with its label only by category.
    target.mSizeDb = Utils.findOptionalViewAsType(source, R.id.txt_size_db, "field 'mSizeDb'", TextView.class);
    target.mSizeNotes = Utils.findOptionalViewAsType(source, R.id.txt_size_notes, "field 'mSizeNotes'", TextView.class);
    target.mSizeVideo = Utils.findOptionalViewAsType(source, R.id.txt_size_video, "field 'mSizeVideo'", TextView.class);
    target.mSizeWallp = Utils.findOptionalViewAsType(source, R.id.txt_size_wallpaper, "field 'mSizeWallp'", TextView.class);
    target.mSizeAudio = Utils.findOptionalViewAsType(source, R.id.txt_size_audio, "field 'mSizeAudio'", TextView.class);
    target.mSizeProfi = Utils.findOptionalViewAsType(source, R.id.txt_size_profile, "field 'mSizeProfi'", TextView.class);
    target.mSizeImage = Utils.findOptionalViewAsType(source, R.id.txt_size_images, "field 'mSizeImage'", TextView.class);
    target.mSizeDoc = Utils.findOptionalViewAsType(source, R.id.txt_size_documents, "field 'mSizeDoc'", TextView.class);
    target.mSizeState = Utils.findOptionalViewAsType(source, R.id.txt_size_statuses, "field 'mSizeState'", TextView.class);
    // One button per category; note that btn_db is read from the id btn_database while the others
    // share their id name.
    target.btn_db = Utils.findOptionalViewAsType(source, R.id.btn_database, "field 'btn_db'", Button.class);
    target.btn_notes = Utils.findOptionalViewAsType(source, R.id.btn_notes, "field 'btn_notes'", Button.class);
    target.btn_video = Utils.findOptionalViewAsType(source, R.id.btn_video, "field 'btn_video'", Button.class);
    target.btn_wallpaper = Utils.findOptionalViewAsType(source, R.id.btn_wallpaper, "field 'btn_wallpaper'", Button.class);
    target.btn_audio = Utils.findOptionalViewAsType(source, R.id.btn_audio, "field 'btn_audio'", Button.class);
    target.btn_profile = Utils.findOptionalViewAsType(source, R.id.btn_profile, "field 'btn_profile'", Button.class);
    target.btn_img = Utils.findOptionalViewAsType(source, R.id.btn_img, "field 'btn_img'", Button.class);
    target.btn_document = Utils.findOptionalViewAsType(source, R.id.btn_document, "field 'btn_document'", Button.class);
    target.btn_statuses = Utils.findOptionalViewAsType(source, R.id.btn_statuses, "field 'btn_statuses'", Button.class);
    // Checkboxes for the nine categories; mCheckNotes reads check_note, singular, unlike
    // txt_size_notes and btn_notes, so a renamed layout id has to follow that spelling.
    target.mCheckDb = Utils.findOptionalViewAsType(source, R.id.check_db, "field 'mCheckDb'", CheckBox.class);
    target.mCheckNotes = Utils.findOptionalViewAsType(source, R.id.check_note, "field 'mCheckNotes'", CheckBox.class);
    target.mCheckWallp = Utils.findOptionalViewAsType(source, R.id.check_wallpaper, "field 'mCheckWallp'", CheckBox.class);
    target.mCheckAudio = Utils.findOptionalViewAsType(source, R.id.check_audio, "field 'mCheckAudio'", CheckBox.class);
    target.mCheckProfi = Utils.findOptionalViewAsType(source, R.id.check_profile, "field 'mCheckProfi'", CheckBox.class);
    target.mCheckImage = Utils.findOptionalViewAsType(source, R.id.check_images, "field 'mCheckImage'", CheckBox.class);
    target.mCheckDoc = Utils.findOptionalViewAsType(source, R.id.check_documents, "field 'mCheckDoc'", CheckBox.class);
    target.mCheckVideo = Utils.findOptionalViewAsType(source, R.id.check_video, "field 'mCheckVideo'", CheckBox.class);
    target.mCheckStatu = Utils.findOptionalViewAsType(source, R.id.check_statuses, "field 'mCheckStatu'", CheckBox.class);
  }

  /**
   * CallSuper makes lint require any override to call this method, which is where the target
   * reference is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ad_FilesAppClean target = this.target;
    // A second call finds target already null and throws, so the binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are cleared; the views keep their state, and since no listener was ever
    // attached there is nothing to remove from them.
    target.mTitle = null;
    target.mDesTitle = null;
    target.mFilesSize = null;
    target.mDatabases = null;
    target.mWallPaper = null;
    target.mImages = null;
    target.mNotes = null;
    target.mAudio = null;
    target.mVideo = null;
    target.mProfile = null;
    target.mDocuments = null;
    target.mStatuses = null;
    target.mSizeDb = null;
    target.mSizeNotes = null;
    target.mSizeVideo = null;
    target.mSizeWallp = null;
    target.mSizeAudio = null;
    target.mSizeProfi = null;
    target.mSizeImage = null;
    target.mSizeDoc = null;
    target.mSizeState = null;
    target.btn_db = null;
    target.btn_notes = null;
    target.btn_video = null;
    target.btn_wallpaper = null;
    target.btn_audio = null;
    target.btn_profile = null;
    target.btn_img = null;
    target.btn_document = null;
    target.btn_statuses = null;
    target.mCheckDb = null;
    target.mCheckNotes = null;
    target.mCheckWallp = null;
    target.mCheckAudio = null;
    target.mCheckProfi = null;
    target.mCheckImage = null;
    target.mCheckDoc = null;
    target.mCheckVideo = null;
    target.mCheckStatu = null;
  }
}
