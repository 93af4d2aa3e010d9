/*
 * Holds a news card's views for a RecyclerView row, with the card root as the row's view.
 */
package news.list;

import recycler.NewsItemBinding;
import recycler.ViewHolderBase;

public final class NewsViewHolder extends ViewHolderBase {
    public final NewsItemBinding binding;

    public NewsViewHolder(NewsItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
