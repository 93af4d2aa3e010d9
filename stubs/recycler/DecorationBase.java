package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.ItemDecoration. */
public abstract class DecorationBase extends RecyclerView.ItemDecoration {
}
