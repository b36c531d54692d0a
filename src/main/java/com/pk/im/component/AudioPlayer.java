/*
 * Records voice messages (MediaRecorder, AAC in an .m4a file of the cache directory) and plays them
 * back from a file or a URL (MediaPlayer). One recording and one playback at a time; each reports its
 * end once to the callback it was started with, on the main thread.
 */
package com.pk.im.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pk.im.utils.TUIConfig;

import java.io.File;

public class AudioPlayer {

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer instance = new AudioPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private Callback playCallback;
    private String recordPath;
    private long recordStart;
    private int duration;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void startRecord(Callback callback) {
        stopPlay();
        stopRecord();
        recordCallback = callback;
        duration = 0;
        recordPath = new File(TUIConfig.getAppContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            finish(recordCallback, false);
            recordCallback = null;
        }
    }

    /** Ends the recording; the callback learns whether a file was written. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        duration = (int) (SystemClock.elapsedRealtime() - recordStart);
        boolean success = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            success = false;
        }
        releaseRecorder();
        Callback callback = recordCallback;
        recordCallback = null;
        finish(callback, success);
    }

    public String getPath() {
        return recordPath;
    }

    /** Length of the last recording in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void startPlay(String path, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> endPlay(true));
            player.setOnErrorListener((mp, what, extra) -> {
                endPlay(false);
                return true;
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            endPlay(false);
        }
    }

    public void stopPlay() {
        endPlay(false);
    }

    public boolean isPlaying() {
        return player != null;
    }

    private void endPlay(boolean success) {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        Callback callback = playCallback;
        playCallback = null;
        finish(callback, success);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void finish(Callback callback, boolean success) {
        if (callback != null) {
            handler.post(() -> callback.onCompletion(success));
        }
    }
}
