package messages;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material's Snackbar, as the news files name it. */
public class MessageBar {
    protected MessageBar() {
    }

    public static Snackbar make(View view, int textId, int duration) {
        return Snackbar.make(view, textId, duration);
    }
}
