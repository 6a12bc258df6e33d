package action;

/**
 * Opens the result of a search: the tab to show and the server's reply as JSON.
 */
public interface ActionCallback {
    void openSearchResult(int position, String jsonResponse);
}
