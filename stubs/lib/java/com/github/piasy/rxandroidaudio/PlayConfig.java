// Stand-in for RxAndroidAudio (com.github.piasy:rxandroidaudio): PlayConfig, what RxAudioPlayer plays (a file or a URL).
package com.github.piasy.rxandroidaudio;

import java.io.File;

public class PlayConfig {
    /**
     * Only file, URL and looping are kept, while the library's config also carries stream type,
     * volume and other settings.
     */
    final File mAudioFile;
    final String mUrl;
    final boolean mLooping;

    private PlayConfig(Builder builder) {
        mAudioFile = builder.mAudioFile;
        mUrl = builder.mUrl;
        mLooping = builder.mLooping;
    }

    public static Builder file(File file) {
        Builder builder = new Builder();
        builder.mAudioFile = file;
        return builder;
    }

    public static Builder url(String url) {
        Builder builder = new Builder();
        builder.mUrl = url;
        return builder;
    }

    boolean isArgumentValid() {
        return mAudioFile != null ? mAudioFile.exists() : mUrl != null && !mUrl.isEmpty();
    }

    public static class Builder {
        File mAudioFile;
        String mUrl;
        boolean mLooping;

        public Builder looping(boolean looping) {
            mLooping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
