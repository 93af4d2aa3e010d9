package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView.LayoutManager's size fields (private there): reads a layout manager's
 * size and hands padding queries on to it.
 */
public final class LayoutManagerBase {
    public final int height;
    public final int width;
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutManagerBase(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        height = layoutManager.getHeight();
        width = layoutManager.getWidth();
    }

    public int getPaddingBottom() {
        return layoutManager.getPaddingBottom();
    }

    public int getPaddingRight() {
        return layoutManager.getPaddingRight();
    }
}
