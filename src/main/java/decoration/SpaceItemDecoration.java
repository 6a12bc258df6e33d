package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a fixed gap (in pixels) below every item of a vertical lesson list but the last, so the
 * cards stand apart without a gap after the end of the list.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int last = adapter != null ? adapter.getItemCount() - 1 : -1;
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < last ? space : 0);
    }
}
