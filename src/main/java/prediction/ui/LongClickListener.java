/*
 * Starts a repeating score-change coroutine on the prediction sheet when a score button is long
 * pressed, storing the job in the fragment so the touch listener can cancel it on release.
 */
package prediction.ui;

import android.view.View;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment;

import navigation.FragmentExtensions;

import runtime.KotlinIntrinsics;

import support.Helpers;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final PredictionBottomSheetDialogFragment fragment;

    public LongClickListener(final PredictionBottomSheetDialogFragment fragment, final int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Kind 0 repeats home increment, 1 home decrement, 2 away increment and any other kind
        // away decrement; each job runs in the fragment's lifecycle scope.
        switch (kind) {
            default:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.decrementAwayJob = Helpers.launchDefault(FragmentExtensions.lifecycleScope(fragment),
                        null, 0, new DecrementAwayRepeater(fragment, null), 3);
                // Returning true consumes the long press, so no click follows it.
                return true;
            case 0:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.incrementHomeJob = Helpers.launchDefault(FragmentExtensions.lifecycleScope(fragment),
                        null, 0, new IncrementHomeRepeater(fragment, null), 3);
                return true;
            case 2:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.incrementAwayJob = Helpers.launchDefault(FragmentExtensions.lifecycleScope(fragment),
                        null, 0, new IncrementAwayRepeater(fragment, null), 3);
                return true;
            case 1:
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                fragment.decrementHomeJob = Helpers.launchDefault(FragmentExtensions.lifecycleScope(fragment),
                        null, 0, new DecrementHomeRepeater(fragment, null), 3);
                return true;
        }
    }
}
