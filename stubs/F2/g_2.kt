package F2

import android.content.Intent
import android.graphics.Typeface
import androidx.activity.ComponentActivity
import app.utils.SharedUtils

/** SharedUtils' activity-result slice under its other name: q builds the intent, O parses the result. */
abstract class g_2 : SharedUtils() {
    abstract fun q(context: ComponentActivity, input: Any?): Intent
    abstract fun O(intent: Intent, resultCode: Int): Any?
    override fun buildIntent(context: ComponentActivity, destination: Any?) = q(context, destination)
    override fun handleActivityResult(intent: Intent, resultCode: Int) = O(intent, resultCode)
    override fun onTypefaceLoaded(typeface: Typeface): Unit = throw AbstractMethodError()
    override fun onStatusChanged(status: Int): Unit = throw AbstractMethodError()
}
