/*
 * Extends SwitchCompat so its thumb and track tints can be replaced by lists built from values
 * m_2.b returns for theme attribute ids. setUseMaterialThemeColors applies or clears both tints at
 * once, while onAttachedToWindow fills in only the tints that are still null when the flag is on.
 * The track list is built once and cached in themeTintList.
 */
package material.switches;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.color.m_2;

import material.R;

public class ThemedSwitch extends SwitchCompat {

    /**
     * ColorStateList takes the first row whose states all match, and a negative id means that
     * state must be absent, so the order here sets the index for each colour: 0 enabled-checked, 1
     * enabled-unchecked, 2 disabled-checked, 3 disabled-unchecked.
     */
    public static final int[][] STATE_COMBINATIONS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Only the track getter assigns this in this class, so once built it is reused even if the
     * flag is turned off and on again.
     */
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsThumbTintList() {
        throw null;
    }

    private ColorStateList getMaterialThemeColorsTrackTintList() {
        if (themeTintList == null) {
            int[] colors = new int[4];
            int colorSurface = m_2.b(R.attr.colorSurface, this);
            int colorControlActivated = m_2.b(R.attr.colorControlActivated, this);
            int colorOnSurface = m_2.b(R.attr.colorOnSurface, this);
            // Checked rows pair colorSurface with colorControlActivated and unchecked rows with
            // colorOnSurface; the first argument is 0.54 for enabled-checked, 0.32 for
            // enabled-unchecked and 0.12 for both disabled rows.
            colors[0] = m_2.e(0.54F, colorSurface, colorControlActivated);
            colors[1] = m_2.e(0.32F, colorSurface, colorOnSurface);
            colors[2] = m_2.e(0.12F, colorSurface, colorControlActivated);
            colors[3] = m_2.e(0.12F, colorSurface, colorOnSurface);
            themeTintList = new ColorStateList(STATE_COMBINATIONS, colors);
        }
        return themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks leave in place any tint that was already assigned before attachment.
        if (useMaterialThemeColors && getThumbTintList() == null) {
            setThumbTintList(getMaterialThemeColorsThumbTintList());
        }
        if (useMaterialThemeColors && getTrackTintList() == null) {
            setTrackTintList(getMaterialThemeColorsTrackTintList());
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setThumbTintList(getMaterialThemeColorsThumbTintList());
            setTrackTintList(getMaterialThemeColorsTrackTintList());
        } else {
            setThumbTintList(null);
            setTrackTintList(null);
        }
    }

    protected ThemedSwitch() {
        super(null);
    }
}
