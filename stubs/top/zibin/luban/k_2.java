// Stand-in for Luban (top.zibin:Luban, served by no registry here), the image compressor, under the
// R8 names the app uses. k_2 is Luban, a_2 its Builder with the R8
// fields the app sets: a = context, b = target folder, c = size (KB) below which a file is kept as
// it is, d = the listener, e = the predicate, f = the files; b(file) = load, a() = launch.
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

public class k_2 {
    private k_2() {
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

    static File compress(File source, File targetDir, int ignoreKb, c_2 predicate) throws IOException {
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

    public static class a_2 {
        public Context a;
        public String b;
        public int c = 100;
        public l_2 d;
        public c_2 e;
        public List<File> f = new ArrayList<>();

        /** load(file). */
        public a_2 b(File file) {
            if (f == null) f = new ArrayList<>();
            f.add(file);
            return this;
        }

        /** launch(). */
        public void a() {
            final List<File> files = f == null ? new ArrayList<>() : new ArrayList<>(f);
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = b != null ? new File(b) : new File(a.getCacheDir(), "luban_disk_cache");
            new Thread(() -> {
                for (File file : files) {
                    try {
                        File result = compress(file, dir, c, e);
                        if (d != null) main.post(() -> d.a(result));
                    } catch (IOException | RuntimeException ex) {
                        if (d != null) main.post(() -> d.onError());
                    }
                }
            }, "Luban").start();
        }
    }
}
