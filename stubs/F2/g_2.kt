package F2

import android.content.Intent
import android.graphics.Typeface
import app.utils.SharedUtils
import b.o_2

/** SharedUtils' activity-result slice under its other name: q builds the intent, O parses the result. */
abstract class g_2 : SharedUtils() {
    abstract fun q(context: o_2, input: Any?): Intent
    abstract fun O(intent: Intent, resultCode: Int): Any?
    override fun buildIntent(context: o_2, destination: Any?) = q(context, destination)
    override fun handleActivityResult(intent: Intent, resultCode: Int) = O(intent, resultCode)
    override fun onTypefaceLoaded(typeface: Typeface): Unit = throw AbstractMethodError()
    override fun onStatusChanged(status: Int): Unit = throw AbstractMethodError()
}
