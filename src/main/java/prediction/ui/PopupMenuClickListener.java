/*
 * Opens the home or away team dropdown when its anchor is clicked and turns on fast scrolling for
 * its list.
 */
package prediction.ui;

import android.view.View;
import android.widget.AbsListView;

import menus.DropdownMenu;

import popup.PopupList;

import runtime.KotlinIntrinsics;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final PopupList popupMenu;
    public final int kind;

    public PopupMenuClickListener(final DropdownMenu menu, final int n) {
        this.kind = n;
        this.popupMenu = menu;
    }

    @Override
    public void onClick(final View view) {
        // Both branches do the same work; kind only picks the parameter name reported when the
        // menu is null.
        switch (kind) {
            default: {
                KotlinIntrinsics.checkParameterNotNull("$awayPopupMenu", popupMenu);
                popupMenu.show();
                // The list view is read after show and is skipped when null.
                final AbsListView awayList = popupMenu.listView;
                if (awayList != null) {
                    awayList.setFastScrollEnabled(true);
                }
                return;
            }
            case 0: {
                KotlinIntrinsics.checkParameterNotNull("$homePopupMenu", popupMenu);
                popupMenu.show();
                final AbsListView homeList = popupMenu.listView;
                if (homeList != null) {
                    homeList.setFastScrollEnabled(true);
                }
                return;
            }
        }
    }
}
