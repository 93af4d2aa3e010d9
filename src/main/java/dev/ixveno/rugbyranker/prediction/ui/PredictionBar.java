/*
 * Shows a sport's predictions as a horizontal row: the constructor fixes the layout and adapter,
 * and submitList both hides the bar when the list is empty and passes the list to that adapter, a
 * ListAdapter that diffs it against the last one.
 */
package dev.ixveno.rugbyranker.prediction.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dev.ixveno.rugbyranker.prediction.model.Prediction;

import java.util.List;

import prediction.ui.PredictionAction;
import prediction.ui.PredictionAdapter;
import prediction.ui.PredictionBarListener;

/** The row of a sport's predictions, hidden while there are none; its adapter shows them. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PredictionBar extends RecyclerView {
    // Null until setListener is called.
    private PredictionBarListener listener;

    public PredictionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // A chip's tap edits its prediction, its close icon removes it.
        setAdapter(new PredictionAdapter(new PredictionAction(this, 0), new PredictionAction(this, 1)));
    }

    public PredictionBarListener getListener() {
        return listener;
    }

    public void setListener(PredictionBarListener listener) {
        this.listener = listener;
    }

    public void submitList(List<Prediction> predictions) {
        // An empty list gives GONE, so the bar takes no space at all.
        setVisibility(predictions.isEmpty() ? GONE : VISIBLE);
        ListAdapter adapter = (ListAdapter) getAdapter();
        // If the adapter has been set to null, only the visibility changes.
        if (adapter != null) {
            adapter.submitList(predictions);
        }
    }
}
