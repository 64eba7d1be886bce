/*
 * Modal activity that plays one audio file whose path and name arrive as intent extras. Opus files
 * go through an OpusService and a BroadcastReceiver, and MP3 and M4A files go through a
 * MediaPlayer. mType, set once in init, decides which player the play button, the close button and
 * onDestroy touch. For MediaPlayer playback a Handler loop refreshes the seek bar and time text
 * every second, while for Opus the receiver updates them from broadcast events. onDestroy ends
 * playback and removes the loop and the receiver.
 */
package bralevik.com.app.icleanerwhatsapp.modals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.base.BaseActivity;
import bralevik.com.app.icleanerwhatsapp.contracts.ModalPlayAudioContract;
import bralevik.com.app.icleanerwhatsapp.helper.utils.Util;
import bralevik.com.app.icleanerwhatsapp.presenters.ModalPlayAudioPresenter;

import java.io.IOException;

import top.oply.opuslib.OpusService;

public class modalPlayAudio extends BaseActivity<ModalPlayAudioPresenter> implements MediaPlayer.OnBufferingUpdateListener, ModalPlayAudioContract.View {

    @Override
    public int getContentRes() {
        return R.layout.activity_modal_play_audio;
    }

    private OpusService mOpusPlayer = null;
    private MediaPlayer mMp3Player = null;
    /**
     * Only the Opus receiver sets this true; tapPlay reads it to choose between play and pause,
     * and clears it on pause.
     */
    private boolean isPlay = false;
    /**
     * Created on the main thread with no looper given, so the refresh loop runs on the main thread
     * and may touch the views.
     */
    private Handler mHandler = new Handler();
    /**
     * "opus" or "mp3"; it stays empty for a file that cannot be played, so the buttons leave the
     * players alone.
     */
    private String mType = "";

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        // Expects "name_file" and "dir_file" extras; dir_file is read below without a null check.
        mName.setText(getIntent().getStringExtra("name_file"));

        // Any other extension leaves mType empty, and the buttons only close the modal.
        if(getIntent().getStringExtra("dir_file").contains(".opus")){
            mType = "opus";
            initOpus();
        }else{
            // The extension tests use contains on the whole path, not on its ending.
            if(getIntent().getStringExtra("dir_file").contains(".mp3") || getIntent().getStringExtra("dir_file").contains(".m4a")){
                mType = "mp3";
                initMp3();
            }
        }

    }

    @Override
    public void injectDependency() { getComponent().inject(this);  }

    @Override
    public boolean isDrawer() {
        return false;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @BindView(R.id.btn_play_modal_audio)
    protected ImageView mImg;
    @BindView(R.id.txt_name_file)
    protected TextView mName;
    @BindView(R.id.progress_audio)
    protected SeekBar seekBar;
    @BindView(R.id.txt_time_audio)
    protected TextView mTime;

    /**
     * Sets up and starts MediaPlayer playback of the dir_file path, shows the pause icon and the
     * duration, and starts the refresh loop. Any failure leaves mType empty, so the buttons ignore
     * the player.
     */
    private void initMp3(){

        // Reuses an existing player; onDestroy releases it whether or not setup succeeded.
        if (mMp3Player == null) {

            mMp3Player = new MediaPlayer();

        }

        try {

            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed.
            mMp3Player.reset();

            mMp3Player.setOnBufferingUpdateListener(this);

            mMp3Player.setDataSource(getIntent().getStringExtra("dir_file"));
            mMp3Player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous, so start can follow at once; it blocks the main thread while
            // the file is opened.
            mMp3Player.prepare();
            mMp3Player.start();

            // Loads the local pause icon into the play button. The error and placeholder use the
            // same image, so the button shows it in every case.
            Picasso.with(this)
                    .load(R.drawable.ic_pause)
                    .error(R.drawable.ic_pause)
                    .placeholder(R.drawable.ic_pause)
                    .into(mImg);

            // Shows the duration formatted by Util.getHRM, with the elapsed time starting at
            // 00:00.
            mTime.setText(String.format(getString(R.string.time_play),Util.getHRM(mMp3Player.getDuration()),"00:00"));
            seekBar.setProgress(mMp3Player.getCurrentPosition());
            // Starts the one-second refresh loop. It keeps running after a pause; onDestroy
            // removes it.
            mHandler.postDelayed(updateskSong,1000);


        } catch (IllegalArgumentException e) {

            e.printStackTrace();
            // Clearing mType makes tapPlay and tapCloseModalTop skip the player; the same holds in
            // the two handlers below.
            mType = "";

        } catch (IllegalStateException e) {

            e.printStackTrace();
            mType = "";

        } catch (IOException e) {

            e.printStackTrace();
            mType = "";

        }

    }

    // Updates the progress bar and elapsed time every second
    Runnable updateskSong = new Runnable() {
        public void run() {
            // Position as a percentage of the duration: at 30000 of 120000 ms this gives 3000000 /
            // 120000 = 25.
            int progress =(mMp3Player.getCurrentPosition()*100)/mMp3Player.getDuration();
            seekBar.setProgress(progress);
            mTime.setText(String.format(getString(R.string.time_play),Util.getHRM(mMp3Player.getDuration()),Util.getHRM(mMp3Player.getCurrentPosition())));
            // Re-posting itself keeps the loop going until onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Registers the receiver for the player's UI broadcasts before play is requested, so events
     * sent once playback begins can reach it.
     */
    private void initOpus(){

        mReceiver = new OpusReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("top.oply.oplayer.action.ui_receiver");
        registerReceiver(mReceiver, filter);
        mOpusPlayer.play(this,getIntent().getStringExtra("dir_file"));

    }

    /**
     * tap play song from item
     */
    @OnClick(R.id.btn_play_modal_audio) protected void tapPlay() {

        // For Opus the choice rests on isPlay, which the play call here does not change; it waits
        // for the receiver's event.
        if(mType.equals("opus")){
            if (!isPlay) {
                mOpusPlayer.play(this,getIntent().getStringExtra("dir_file")
                );

            } else {
                mOpusPlayer.pause(this);
                seekBar.setProgress(0);
                isPlay = false;
            }
        }else{

            if(mType.equals("mp3")){

                // For MP3 the player's own isPlaying state decides, and the icon is swapped by
                // hand here.
                if (!mMp3Player.isPlaying()) {

                    mMp3Player.start();

                    Picasso.with(this)
                            .load(R.drawable.ic_pause)
                            .error(R.drawable.ic_pause)
                            .placeholder(R.drawable.ic_pause)
                            .into(mImg);

                } else {

                    mMp3Player.pause();
                    seekBar.setProgress(0);

                    Picasso.with(this)
                            .load(R.drawable.ic_play_arrow_black)
                            .error(R.drawable.ic_play_arrow_black)
                            .placeholder(R.drawable.ic_play_arrow_black)
                            .into(mImg);

                }

            }

        }
    }


    /**
     * Detiene el audio y cierra el modal
     */
    @OnClick(R.id.btn_close_modal) protected void tapCloseModalTop(){

        // Uses contains here but equals elsewhere. Both behave the same for the values that mType
        // can take.
        if(mType.contains("opus")){

            // Opus playback is paused here; onDestroy pauses it again and unregisters the
            // receiver.
            mOpusPlayer.pause(this);

        }else{

            if(mType.equals("mp3")){

                // Stops playback before finish; onDestroy then releases the player.
                mMp3Player.stop();

            }

        }

        finish();

    }


    /**
     * Set only in initOpus, so it exists only on the path where mType is "opus".
     */
    private OpusReceiver mReceiver;

    /**
     * An inner, non-static class, so it can update this activity's views and isPlay. It runs on
     * the main thread because registerReceiver was given no other handler.
     */
    class OpusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // A missing EVENT_TYPE reads as 0, which falls to the default branch and does nothing.
            int nType = extras.getInt("EVENT_TYPE", 0);
            switch (nType) {
                case 3002:
                    // Shows the duration alone, narrowed from long to int for
                    // Util.convertTimeDisplay.
                    mTime.setText(Util.convertTimeDisplay((int)extras.getLong("PLAY_DURATION")));
                    break;
                case 1002:
                    // The only place where isPlay becomes true; the button then shows the stop
                    // icon.
                    isPlay = true;

                        Picasso.with(modalPlayAudio.this)
                                .load(R.drawable.ic_stop)
                                .error(R.drawable.ic_stop)
                                .placeholder(R.drawable.ic_stop)
                                .into(mImg);

                    break;
                // Both events clear isPlay and restore the play icon.
                case 1001:
                case 1004:
                    isPlay = false;

                    Picasso.with(modalPlayAudio.this)
                            .load(R.drawable.ic_play_arrow_black)
                            .error(R.drawable.ic_play_arrow_black)
                            .placeholder(R.drawable.ic_play_arrow_black)
                            .into(mImg);


                    break;
                case 1011:


                    long currentPos = extras
                            .getLong("PLAY_PROGRESS_POSITION");
                    long duration = extras.getLong("PLAY_DURATION");

                    // set our progress
                    if (duration != 0) {
                        int progress = (int) ((currentPos * 100) / duration);
                        seekBar.setProgress(progress);
                        mTime.setText(String.format(getString(R.string.time_play),Util.convertTimeDisplay((int)extras.getLong("PLAY_DURATION")),Util.convertTimeDisplay((int)extras.getLong("PLAY_PROGRESS_POSITION"))));
                    }

                    break;
                default:
                    break;

            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only on the Opus path, and unregistering one that was never
        // registered throws IllegalArgumentException, so the type is checked first.
        if(mType.contains("opus")){
            unregisterReceiver(mReceiver);
            mOpusPlayer.pause(this);
        }
        // Closing the modal in any way (back included) ends the playback.
        mHandler.removeCallbacks(updateskSong);
        // The player exists only if initMp3 ran.
        if(mMp3Player != null){
            mMp3Player.release();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Writes the buffered percentage to the same seek bar that the refresh loop updates.
        seekBar.setProgress(percent);
    }
}
