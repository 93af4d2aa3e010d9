/*
 * Handles touches for the prediction sheet's score buttons and for a dropdown icon, chosen by
 * kind. For score buttons it ends the repeat job a long press started once the finger lifts or the
 * gesture is cancelled, then clears the fragment's job field. Every branch returns false, so the
 * view still processes the touch itself, including its click and long click.
 */
package prediction.ui;

import android.view.MotionEvent;
import android.view.View;

import dev.ixveno.rugbyranker.prediction.ui.PredictionBottomSheetDialogFragment;

import dropdown.DropdownIconDelegate;

import kotlinx.coroutines.Job;

import runtime.KotlinIntrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Kind 0 is home increment, 1 home decrement, 2 away increment and 3 away decrement; any
        // other kind treats target as a DropdownIconDelegate.
        switch (kind) {
            default:
                final DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                delegate.getClass();
                // Action 1 is ACTION_UP, so the dropdown toggles once per release, not on the
                // press.
                if (motionEvent.getAction() == 1) {
                    // A release long after the popup opened starts a fresh toggle.
                    final long elapsed = System.currentTimeMillis() - delegate.popupActivatedAt;
                    // A negative gap, as after a clock change, also counts as stale. Example: a
                    // release 120 ms after the last toggle keeps popupDirty true, while one 400 ms
                    // later resets it before toggling.
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.popupDirty = false;
                    }
                    delegate.toggleDropdown();
                    // Marks the popup as recently toggled and stamps the time the next release is
                    // measured against.
                    delegate.popupDirty = true;
                    delegate.popupActivatedAt = System.currentTimeMillis();
                }
                return false;
            case 0:
                final PredictionBottomSheetDialogFragment fragment = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment);
                // Action 3 is ACTION_CANCEL; handling it too stops the repeat when the gesture is
                // cancelled, not only on lift.
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    final Job incrementHome = fragment.incrementHomeJob;
                    if (incrementHome != null) {
                        incrementHome.cancel(null);
                    }
                    // Clearing the field lets the next long press store a fresh job.
                    fragment.incrementHomeJob = null;
                }
                return false;
            case 1:
                final PredictionBottomSheetDialogFragment fragment2 = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment2);
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    final Job decrementHome = fragment2.decrementHomeJob;
                    if (decrementHome != null) {
                        decrementHome.cancel(null);
                    }
                    fragment2.decrementHomeJob = null;
                }
                return false;
            case 2:
                final PredictionBottomSheetDialogFragment fragment3 = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment3);
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    final Job incrementAway = fragment3.incrementAwayJob;
                    if (incrementAway != null) {
                        incrementAway.cancel(null);
                    }
                    fragment3.incrementAwayJob = null;
                }
                return false;
            case 3:
                final PredictionBottomSheetDialogFragment fragment4 = (PredictionBottomSheetDialogFragment) target;
                KotlinIntrinsics.checkParameterNotNull("this$0", fragment4);
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    final Job decrementAway = fragment4.decrementAwayJob;
                    if (decrementAway != null) {
                        decrementAway.cancel(null);
                    }
                    fragment4.decrementAwayJob = null;
                }
                return false;
        }
    }
}
