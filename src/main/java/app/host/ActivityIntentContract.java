/*
 * Passes the supplied Intent through unchanged as the launch intent, and wraps the returned result
 * code and data Intent in an ActivityResult.
 */
package app.host;

import F2.g_2;

import android.content.Intent;
import androidx.activity.ComponentActivity;

public final class ActivityIntentContract extends g_2 {
    @Override
    public final Intent q(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        return intent;
    }

    @Override
    public final Object O(Intent intent, int resultCode) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
