/*
 * Static one-line wrappers that build a camera2 OutputConfiguration from a size and a class, a
 * LocalDate, and set a Configuration color mode and a view's autofill importance.
 */
package compat;

import android.content.res.Configuration;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import java.time.LocalDate;

public abstract class ConfigHelpers
{

    public static OutputConfiguration createOutputConfiguration (final Size surfaceSize, final Class<?> klass)
    {
        return new OutputConfiguration(surfaceSize, klass);
    }

    public static LocalDate firstOfMonth (final int year, final int month)
    {
        // The day is fixed at 1, and LocalDate.of throws DateTimeException for a month outside 1
        // to 12.
        return LocalDate.of(year, month, 1);
    }

    public static void setColorMode (final Configuration config, final int colorMode)
    {
        config.colorMode = colorMode;
    }

    public static void setImportantForAutofillYes (final androidx.compose.ui.platform.m_2 view) {

        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the view is included in the autofill structure.
        view.setImportantForAutofill(1);
    }
}
