package diff;

import androidx.recyclerview.widget.DiffUtil;

import dev.ixveno.rugbyranker.news.model.News;
import dev.ixveno.rugbyranker.prediction.model.Prediction;

// kind 2 compares news items: the same item by id; kind 3 predictions: the same item by their
// teams; both the same contents by equality
public class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 3:
                Prediction oldPrediction = (Prediction) oldItem;
                Prediction newPrediction = (Prediction) newItem;
                return oldPrediction.getHomeTeam().equals(newPrediction.getHomeTeam())
                        && oldPrediction.getAwayTeam().equals(newPrediction.getAwayTeam());
            default:
                return ((News) oldItem).getId().equals(((News) newItem).getId());
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
