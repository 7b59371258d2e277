/*
 * Implements the selector's crop engine without a crop screen. It decodes the source image, turns
 * it upright from its EXIF orientation, cuts the largest centred square, writes it as JPEG to
 * destination, and reports the result straight to the fragment's onActivityResult. A success
 * carries the output URI, square size, offsets and a 1:1 ratio; any exception is reported instead
 * as a crop error.
 */
package app.pictureselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops a picked image to the centred square (avatars and profile pictures) and hands the JPEG
 * at destination back to the selector as a crop result. No interactive crop screen ships in
 * this build.
 */
public class CropEngineImpl implements CropFileEngine {

    /**
     * JPEG quality, on the 0..100 scale, for the written square.
     */
    public static final int JPEG_QUALITY = 90;

    @Override
    public void onStartCrop(Fragment fragment, Uri source, Uri destination, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent data = new Intent();
        try {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                // Decodes the whole image; an unreadable stream leaves bitmap null, and the
                // exception that follows is reported as a crop error.
                bitmap = BitmapFactory.decodeStream(in);
            }
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            // ExifInterface reads from a stream only from API 24, so earlier devices keep the
            // image as stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A second stream is opened because decoding consumed the first one.
                try (InputStream in = context.getContentResolver().openInputStream(source)) {
                    orientation = new ExifInterface(in).getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            }
            // Normal and undefined orientations need no transform.
            if (orientation != ExifInterface.ORIENTATION_NORMAL
                    && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                // The matrix is applied with filtering on, and the upright bitmap's size replaces
                // the original's for the crop below.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        exifMatrix(orientation), true);
            }
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For example, a 4000×3000 image gives size 3000, x 500 and y 0: the middle 3000-pixel
            // square.
            int x = (bitmap.getWidth() - size) / 2;
            int y = (bitmap.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(bitmap, x, y, size, size);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                square.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            // Size and offsets describe the upright image, not the file as stored.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y);
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            // The result goes to the fragment directly, as if it came from an activity, under the
            // caller's request code.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            // The exception travels in the Intent, so the selector receives the cause of the
            // failure.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }

    private static Matrix exifMatrix(int orientation) {
        Matrix m = new Matrix();
        switch (orientation) {
            // Flips mirror along one axis through a -1 scale.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: m.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: m.setRotate(180); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: m.setScale(1, -1); break;
            // Transpose is a 90° rotation followed by a horizontal mirror; transverse does the
            // same from -90°.
            case ExifInterface.ORIENTATION_TRANSPOSE: m.setRotate(90); m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: m.setRotate(90); break;
            case ExifInterface.ORIENTATION_TRANSVERSE: m.setRotate(-90); m.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: m.setRotate(-90); break;
            // Unknown values leave the identity matrix.
            default: break;
        }
        return m;
    }
}
