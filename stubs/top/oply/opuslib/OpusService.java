/*
 * Static play and pause send start commands to the service; onStartCommand then either starts
 * playback through playFile, which reuses the player for the same file and otherwise prepares a
 * new MediaPlayer, or pauses a playing one, while a Handler rebroadcasts progress each second
 * until pause, completion or release.
 */
package top.oply.opuslib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

/**
 * Stand-in for the opus_android library's OpusService (native opus decoder, not served): plays the
 * file with android.media.MediaPlayer and broadcasts the library's player events on
 * "top.oply.oplayer.action.ui_receiver" (EVENT_TYPE; PLAY_DURATION and PLAY_PROGRESS_POSITION in
 * seconds).
 */
public class OpusService extends Service {

    private static final String ACTION_UI_RECEIVER = "top.oply.oplayer.action.ui_receiver";
    private static final int PLAY_FINISHED = 1001;
    private static final int PLAY_STARTED = 1002;
    private static final int PLAY_PAUSED = 1004;
    private static final int PLAY_PROGRESS_UPDATE = 1011;
    private static final int PLAY_GET_DURATION = 3002;

    private static final String EXTRA_CMD = "CMD";
    private static final String EXTRA_FILE = "FILE_NAME";
    private static final int CMD_PLAY = 1;
    private static final int CMD_PAUSE = 2;

    private MediaPlayer mPlayer;
    private String mFile;
    private final Handler mHandler = new Handler();

    public static void play(Context context, String fileName) {
        context.startService(new Intent(context, OpusService.class)
                .putExtra(EXTRA_CMD, CMD_PLAY).putExtra(EXTRA_FILE, fileName));
    }

    public static void pause(Context context) {
        context.startService(new Intent(context, OpusService.class).putExtra(EXTRA_CMD, CMD_PAUSE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;
        if (intent.getIntExtra(EXTRA_CMD, 0) == CMD_PLAY) {
            playFile(intent.getStringExtra(EXTRA_FILE));
        } else if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgress);
            send(PLAY_PAUSED);
        }
        return START_NOT_STICKY;
    }

    /** Resumes the paused file, or starts the given one from the beginning. */
    private void playFile(String file) {
        if (mPlayer == null || !file.equals(mFile)) {
            release();
            mFile = file;
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setDataSource(file);
                mPlayer.prepare();
            } catch (Exception e) {
                release();
                send(PLAY_FINISHED);
                return;
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mHandler.removeCallbacks(mProgress);
                    send(PLAY_FINISHED);
                    stopSelf();
                }
            });
            send(PLAY_GET_DURATION);
        }
        mPlayer.start();
        send(PLAY_STARTED);
        mHandler.post(mProgress);
    }

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            send(PLAY_PROGRESS_UPDATE);
            mHandler.postDelayed(this, 1000);
        }
    };

    private void send(int event) {
        Intent intent = new Intent(ACTION_UI_RECEIVER).setPackage(getPackageName());
        intent.putExtra("EVENT_TYPE", event);
        if (mPlayer != null) {
            intent.putExtra("PLAY_DURATION", (long) (mPlayer.getDuration() / 1000));
            intent.putExtra("PLAY_PROGRESS_POSITION", (long) (mPlayer.getCurrentPosition() / 1000));
        }
        sendBroadcast(intent);
    }

    private void release() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mFile = null;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
