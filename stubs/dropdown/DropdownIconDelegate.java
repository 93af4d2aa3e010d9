package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (its popup state and toggle are private):
 * opens or closes a text field's dropdown, unless the popup was just toggled.
 */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView textView;
    public long popupActivatedAt;
    public boolean popupDirty;

    public DropdownIconDelegate(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void toggleDropdown() {
        if (popupDirty) {
            return;
        }
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.showDropDown();
        }
    }
}
