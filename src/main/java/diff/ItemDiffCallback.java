package diff;

import androidx.recyclerview.widget.DiffUtil;

import dev.ixveno.rugbyranker.news.model.News;

// kind 2 compares news items: the same item by id, the same contents by equality
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((News) oldItem).getId().equals(((News) newItem).getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
