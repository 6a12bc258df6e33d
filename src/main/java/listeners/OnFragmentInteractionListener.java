package listeners;

/**
 * Told that the part at a position has loaded.
 */
public interface OnFragmentInteractionListener {
    void onPartLoaded(int position);
}
