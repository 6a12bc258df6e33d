package app.signal;

/**
 * Holds whether an ad product plays its sound.
 */
public final class SoundController {
    public boolean soundEnabled;

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
