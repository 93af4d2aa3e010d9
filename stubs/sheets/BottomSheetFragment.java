package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Material's BottomSheetDialogFragment under the name the prediction sheet's base uses. */
public abstract class BottomSheetFragment extends BottomSheetDialogFragment {
}
