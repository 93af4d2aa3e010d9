package binding;

import android.view.View;

import androidx.fragment.app.Fragment;

/** 22: once the view is about to draw, the fragment's postponed enter transition starts. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final Fragment fragment;
    public final int kind;

    public ViewRunnable(View view, Fragment fragment, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.startPostponedEnterTransition();
    }
}
