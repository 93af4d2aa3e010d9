package prediction.ui;

import dev.ixveno.rugbyranker.prediction.model.Prediction;

import kotlin.jvm.functions.Function1;

import messages.InvokeOnClick;

/** The prediction chips' name for {@link InvokeOnClick}, with the prediction before the kind. */
public final class PredictionChipClickListener extends InvokeOnClick {
    public PredictionChipClickListener(Function1 function, Prediction prediction, int kind) {
        super(function, kind, prediction);
    }
}
