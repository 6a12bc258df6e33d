// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor. Its
// Builder holds the fields the app sets: context, mTargetDir (target folder), mLeastCompressSize
// (size in KB below which a file is kept as it is), the listener, the predicate and the files;
// load(file) adds a file, launch() starts.
// launch compresses on a background thread as Luban does (sample size from the long side, JPEG at
// quality 60) and reports each result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private Luban() {
    }

    /** Luban's sample size for an image of this size. */
    static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide == 0) return 1;
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    static File compress(File source, File targetDir, int ignoreKb, CompressionPredicate predicate) throws IOException {
        if (predicate != null && !predicate.apply(source.getAbsolutePath())) return source;
        if (source.length() <= ignoreKb * 1024L) return source;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("Cannot decode " + source);
        if (!targetDir.exists() && !targetDir.mkdirs()) throw new IOException("Cannot make " + targetDir);
        File target = new File(targetDir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {
        public Context context;
        public String mTargetDir;
        public int mLeastCompressSize = 100;
        public OnCompressListener mCompressListener;
        public CompressionPredicate mCompressionPredicate;
        public List<File> files = new ArrayList<>();

        public Builder load(File file) {
            if (files == null) files = new ArrayList<>();
            files.add(file);
            return this;
        }

        public void launch() {
            final List<File> files = this.files == null ? new ArrayList<>() : new ArrayList<>(this.files);
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = mTargetDir != null ? new File(mTargetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            new Thread(() -> {
                for (File file : files) {
                    try {
                        File result = compress(file, dir, mLeastCompressSize, mCompressionPredicate);
                        if (mCompressListener != null) main.post(() -> mCompressListener.onSuccess(result));
                    } catch (IOException | RuntimeException ex) {
                        if (mCompressListener != null) main.post(() -> mCompressListener.onError());
                    }
                }
            }, "Luban").start();
        }
    }
}
