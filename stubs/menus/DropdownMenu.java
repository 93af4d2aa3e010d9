package menus;

import android.content.Context;

import popup.PopupList;

/** The prediction sheet's name for {@link PopupList}. */
public class DropdownMenu extends PopupList {
    public DropdownMenu(Context context) {
        super(context);
    }
}
