/*
 * Routes a compound button's checked change to one of three handlers chosen by kind: relaying it
 * to a chip's own listener, or feeding the new state into the prediction sheet's view model.
 */
package prediction.ui;

import android.widget.CompoundButton;

import material.Chip;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment;

import runtime.KotlinIntrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(final int n, Object target) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton,
                                 final boolean b) {
        // Any kind other than 0 or 1 treats target as a Chip and relays the event to its stored
        // listener when one is set; the cast fails if target is anything else.
        switch (kind) {
            default: {
                final CompoundButton.OnCheckedChangeListener listener = ((Chip) target).m;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, b);
                }
                return;
            }
            case 0: {
                final PredictionBottomSheetDialogFragment fragment = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                // Kind 0 passes the checked state in the third flag slot with the fourth false;
                // kind 1 below passes false there and the state in the fourth slot, with a
                // different trailing int.
                PredictionViewModel.updateInput(fragment.getViewModel(), null, null, b, false, 111);
                return;
            }
            case 1: {
                final PredictionBottomSheetDialogFragment fragment2 = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment2);
                PredictionViewModel.updateInput(fragment2.getViewModel(), null, null, false, b, 95);
                return;
            }
        }
    }
}
