/*
 * Prepares a picture file for upload as text. getSmallBitmap decodes the file twice: first only
 * for its size, then subsampled. bitmapToString compresses the result to JPEG at quality 40 and
 * encodes it as Base64.
 */
package com.renvanex.aq.mobilecenter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Pictures to upload: scaled down to about 480x800 and compressed as JPEG.
 */
public class ImageUtils {

    private static final int REQ_WIDTH = 480;
    private static final int REQ_HEIGHT = 800;

    /**
     * @return the compressed picture at filePath as Base64 text
     */
    public static String bitmapToString(String filePath) {
        Bitmap bitmap = getSmallBitmap(filePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // decodeFile returns null for an unreadable file, and compress then throws
        // NullPointerException.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // Takes the smaller rounded ratio. Example: 3000 × 4000 gives 4000/800 = 5 and
            // 3000/480 ≈ 6, so the sample size is 5, which the decoder rounds down to a power of
            // two, 4. A short side can round to 0, e.g. 500 × 100 gives 0, which the decoder
            // treats as 1.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }
}
