// Stand-in for RxAndroidAudio (com.github.piasy:rxandroidaudio): RxAudioPlayer.
package com.github.piasy.rxandroidaudio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import io.reactivex.Observable;

// Plays a PlayConfig through android.media.MediaPlayer; the Observable emits true once playing, completes at the end, errors on a player error.
public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer mPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> play(final PlayConfig config) {
        if (!config.isArgumentValid()) return Observable.error(new IllegalArgumentException("invalid play config"));
        return Observable.<Boolean>create(emitter -> {
            stopPlay();
            MediaPlayer player = new MediaPlayer();
            // The audio attributes are fixed to media usage and speech content rather than taken
            // from the config, as the library does.
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(config.mAudioFile != null ? config.mAudioFile.getAbsolutePath() : config.mUrl);
            player.setLooping(config.mLooping);
            player.setOnCompletionListener(mp -> {
                stopPlay();
                emitter.onComplete();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                emitter.tryOnError(new Throwable("Player error: " + what + ", " + extra));
                return true;
            });
            synchronized (this) {
                mPlayer = player;
            }
            player.prepare();
            player.start();
            emitter.onNext(true);
        }).doOnError(throwable -> stopPlay());
    }

    public synchronized boolean stopPlay() {
        if (mPlayer == null) return false;
        MediaPlayer player = mPlayer;
        mPlayer = null;
        player.setOnCompletionListener(null);
        player.setOnErrorListener(null);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // stopped before it was prepared
        }
        player.release();
        return true;
    }
}
