/*
 * List adapter that shows each prediction as a chip in a recycler view. Views are inflated from
 * the item layout; binding sets the chip's score text and icon and wires its body and close icon
 * to the two actions given at construction, each bound to that row's prediction. Item changes are
 * diffed with one shared callback.
 */
package prediction.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.refresh.ItemDiffCallback;

import binding.ViewBindingHolder;

import com.google.android.material.chip.Chip;

import compat.ThemeUtils;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.prediction.model.Prediction;

import functions.Function1Ext;

import recycler.ListAdapterBase;
import recycler.ViewHolderBase;

import runtime.KotlinIntrinsics;

public final class PredictionAdapter extends ListAdapterBase {

    /**
     * Static diff callback passed to the base adapter for every instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK;
    public final Function1Ext onClick;
    public final Function1Ext onCloseIconClick;
    static {
        DIFF_CALLBACK = new ItemDiffCallback(3);
    }

    public PredictionAdapter(final PredictionAction onClick, final PredictionAction onCloseIconClick) {
        super(PredictionAdapter.DIFF_CALLBACK);
        this.onClick = onClick;
        this.onCloseIconClick = onCloseIconClick;
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase viewHolderBase, final int n) {
        final PredictionViewHolder holder = (PredictionViewHolder) viewHolderBase;
        final Prediction prediction = (Prediction) getItem(n);
        KotlinIntrinsics.checkNotNull(prediction);
        final Function1Ext onClick = this.onClick;
        KotlinIntrinsics.checkParameterNotNull("onClick", onClick);
        final Function1Ext onCloseIconClick = this.onCloseIconClick;
        KotlinIntrinsics.checkParameterNotNull("onCloseIconClick", onCloseIconClick);
        final Chip chip = (Chip) holder.binding.child;
        final Context context = chip.getContext();
        // Format arguments are home abbreviation, home score, away score and away abbreviation, in
        // that order.
        chip.setText(context.getString(R.string.prediction_chip, new Object[]{prediction.getHomeTeam().getAbbreviation(), prediction.getHomeScore(), prediction.getAwayScore(), prediction.getAwayTeam().getAbbreviation()}));
        // World Cup takes priority over no home advantage; the icon is cleared otherwise because a
        // recycled chip may still show the icon of an earlier prediction.
        if (prediction.getRugbyWorldCup()) {
            chip.setChipIconResource(R.drawable.ic_rugby_world_cup);
        }
        else if (prediction.getNoHomeAdvantage()) {
            chip.setChipIconResource(R.drawable.ic_no_home_advantage);
        }
        else {
            chip.setChipIcon(null);
        }
        // Fresh listeners are set on every bind so they capture the prediction now at this
        // position, not one from an earlier bind.
        chip.setOnClickListener(new PredictionChipClickListener(onClick, prediction, 0));
        chip.setOnCloseIconClickListener(new PredictionChipClickListener(onCloseIconClick, prediction, 1));
    }

    @Override
    public ViewHolderBase onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        KotlinIntrinsics.checkParameterNotNull("parent", recyclerView);
        // Inflated with attachToRoot false, since the recycler view adds the item view itself.
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.prediction_item, recyclerView, false);
        final Chip chip = (Chip) ThemeUtils.findChildViewById(inflate, R.id.chip);
        if (chip != null) {
            return new PredictionViewHolder(new ViewBindingHolder((ConstraintLayout) inflate, 11, chip));
        }
        // A layout without the chip id fails at once with the missing resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.chip)));
    }
}
