/*
 * Adapts Luban to the picture selector's compress engine. It compresses the picked image URIs and
 * reports, for each source, the path the selector should use.
 */
package app.pictureselect;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/** Compresses picked images with Luban; images under 100 KB are kept as they are. */
public class CompressEngineImpl implements CompressFileEngine {

    /**
     * Threshold in kilobytes, passed to Luban's ignoreBy.
     */
    public static final int IGNORE_BELOW_KB = 100;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Luban calls back once per source, and files below the threshold are passed through
        // instead of being compressed.
        Luban.with(context).load(source).ignoreBy(IGNORE_BELOW_KB).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) {
                    // Pairs the source key with the absolute path of the output file.
                    call.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                // A null path makes the selector keep the original file.
                if (call != null) {
                    call.onCallback(source, null);
                }
            }
        }).launch();
    }
}
