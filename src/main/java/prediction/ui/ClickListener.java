/*
 * Maps clicks on the prediction sheet's buttons to actions chosen by kind: closing the sheet,
 * confirming then closing, or stepping the home or away score in the view model by one.
 */
package prediction.ui;

import android.view.View;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment;

import runtime.KotlinIntrinsics;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final PredictionBottomSheetDialogFragment fragment;

    public ClickListener(final PredictionBottomSheetDialogFragment fragment, final int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Any kind outside 0 to 4 decrements the away score.
        switch (kind) {
            default:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.getViewModel().decrementAwayScore();
                return;
            case 0:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.dismiss();
                return;
            case 1:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                // Setting confirmed before dismiss is the only difference from kind 0.
                fragment.confirmed = true;
                fragment.dismiss();
                return;
            case 2:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.getViewModel().incrementHomeScore();
                return;
            case 3:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.getViewModel().decrementHomeScore();
                return;
            case 4:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.getViewModel().incrementAwayScore();
                return;
        }
    }
}
