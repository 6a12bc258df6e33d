/*
 * Supplies notification styles that put a platform media style on a notification builder.
 * LegacyMediaStyle sets a new Notification.MediaStyle through the builder's a() result and leaves
 * d and e empty. MediaStyleApi24 chooses by Build.VERSION.SDK_INT: from API 24 it sets the style
 * returned by c_2.g(), and below that it falls back to the legacy path; its d, e and f return
 * without further work on every API level.
 */
package notification;

import android.app.Notification;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.x_2;

import com.tradplus.ads.common.serialization.parser.deserializer.c_2;

public class NotificationStyles {

    public static class LegacyMediaStyle extends NotificationCompat.Style {

        @Override
        public void b(x_2 builder) {
            // A fresh MediaStyle object is created on each call, so no style instance is shared
            // between builders.
            builder.a().setStyle(new Notification.MediaStyle());
        }

        @Override
        public void d() {
        }

        @Override
        public void e() {
        }
    }

    public static class MediaStyleApi24 extends LegacyMediaStyle {

        @Override
        public final void b(x_2 builder) {
            if (Build.VERSION.SDK_INT >= 24) { // Check for API 24 or higher
                builder.a().setStyle(c_2.g());
            } else {
                // Below API 24 the inherited legacy path sets a plain Notification.MediaStyle
                // instead.
                super.b(builder);
            }
        }

        @Override
        public final void d() {
            if (Build.VERSION.SDK_INT >= 24) { // Check for API 24 or higher
                return;
            }
        }

        @Override
        public final void e() {
            if (Build.VERSION.SDK_INT >= 24) { // Check for API 24 or higher
                return;
            }
        }

        @Override
        public final void f() {
            if (Build.VERSION.SDK_INT >= 24) { // Check for API 24 or higher
                return;
            }
        }
    }
}
