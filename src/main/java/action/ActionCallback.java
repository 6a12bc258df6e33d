package action;

/**
 * Opens the result of a dictionary search (DictActionHandler): position is the dictionary tab,
 * jsonResponse the search answer to show.
 */
public interface ActionCallback {
    void openSearchResult(int position, String jsonResponse);
}
