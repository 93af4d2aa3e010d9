/*
 * Stands in for ViewBinding's ViewBindings.findChildViewById under its shrunk name (the viewbinding
 * library isn't served): the first view with the id below one of the group's children.
 */
package v0;

import android.view.View;
import android.view.ViewGroup;

public final class f_2 {
    private f_2() {
    }

    public static View u(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
