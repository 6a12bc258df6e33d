package com.belmevex.mytest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, with Robolectric as the host and the stand-in server answering
 * for the app's backends: the application named in the manifest, then its launcher activity. The host's only other part is to open each screen that the
 * app's own code asks for. Prints the screens in order and saves the last one to
 * target/screenshot.png. Run: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /** Launches the manifest's MAIN/LAUNCHER activity and follows the screens it opens. */
    static Activity start(long waitMillis) throws ClassNotFoundException {
        return AppDriver.launchApp(waitMillis);
    }

    @Test
    public void run() throws Exception {
        stubs.server.StandInServer.start();
        Activity activity = start(Duration.ofSeconds(4).toMillis());
        System.out.println("showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
