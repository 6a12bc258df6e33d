package callback;

/**
 * Told which dictionary word row was tapped: its mobile id (-1 when the row has no word data)
 * and the keyword it shows.
 */
public interface ItemCallback {
    void onWordSelected(int mobileID, String title);
}
