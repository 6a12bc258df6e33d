package pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of a list when the user scrolls near its end: once the last visible item
 * reaches the last page-load threshold, and neither a load is running nor the last page is in,
 * loadMoreItems() runs.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    /** How many items before the end the next page is requested. */
    private static final int THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a scroll towards the end can reach a new page.
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible >= 0 && visibleCount + firstVisible >= totalCount - THRESHOLD) {
            loadMoreItems();
        }
    }

    public abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
