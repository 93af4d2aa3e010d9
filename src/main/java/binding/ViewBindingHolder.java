package binding;

import android.view.View;

/** The views of a layout with one child looked up; kind 11 is a prediction chip (layout prediction_item). */
public final class ViewBindingHolder {
    public final View root;
    public final int kind;
    public final View child;

    public ViewBindingHolder(View root, int kind, View child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }
}
