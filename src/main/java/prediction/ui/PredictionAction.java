/*
 * Acts on a prediction picked from the prediction bar, chosen by kind: kind 0 navigates to the
 * open-prediction destination for the fragment's sport, and any other kind removes the prediction
 * from the ranking view model's list. invoke adapts the action to a one-argument function so the
 * adapter can call it with a row's item.
 */
package prediction.ui;

import collections.CollectionUtils;

import dev.ixveno.rugbyranker.prediction.model.Prediction;
import dev.ixveno.rugbyranker.prediction.ui.PredictionBar;
import dev.ixveno.rugbyranker.ui.SportFragment;

import functions.Function1Ext;

import java.util.ArrayList;
import java.util.Collection;

import lambdas.LambdaBase;

import kotlin.Unit;

import androidx.navigation.NavController;

import navigation.FragmentExtensions;

import news.list.NewsDirections;

import runtime.KotlinIntrinsics;

import sport.SportPredictionListener;

import androidx.lifecycle.MutableLiveData;

public final class PredictionAction extends LambdaBase implements Function1Ext {
    public final PredictionBar bar;
    public final int kind;

    public PredictionAction(final PredictionBar bar, final int n) {
        super(1);
        this.kind = n;
        this.bar = bar;
    }

    public final void dispatch(final Prediction prediction) {
        switch (kind) {
            case 0: {
                KotlinIntrinsics.checkParameterNotNull("prediction", prediction);
                // Nothing happens while the bar has no listener; a listener that is not a
                // SportPredictionListener fails the cast.
                final PredictionBarListener listener = bar.getListener();
                if (listener != null) {
                    final SportFragment fragment = ((SportPredictionListener) listener).fragment;
                    final NavController navController = FragmentExtensions.findNavController(fragment);
                    navController.navigate(NewsDirections.openPrediction(fragment.getSport(), prediction, true));
                }
                return;
            }
            default: {
                KotlinIntrinsics.checkParameterNotNull("prediction", prediction);
                final PredictionBarListener listener2 = bar.getListener();
                if (listener2 != null) {
                    final SportPredictionListener sportListener = (SportPredictionListener) listener2;
                    final ranking.RankingViewModel rankingViewModel = sportListener.fragment.getRankingViewModel();
                    final MutableLiveData predictions = rankingViewModel.predictions;
                    // The current list is copied into a new mutable list, so the LiveData receives
                    // a different instance than the one it held; remove drops only the first equal
                    // prediction, and an absent one leaves the copy unchanged.
                    final ArrayList remaining = CollectionUtils.toMutableList((Collection) predictions.getValue());
                    remaining.remove(prediction);
                    predictions.setValue(remaining);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        this.dispatch((Prediction) o);
        // Returns Unit so callers get a Kotlin function result.
        return Unit.INSTANCE;
    }
}
