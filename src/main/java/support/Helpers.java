/*
 * Gives CommonUtils' launch a static launchDefault name, passing the scope, context, start mode,
 * block and default mask straight through and returning the Job that launch gives back.
 */
package support;

import common.CommonUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The prediction files' name for {@link CommonUtils}. */
public class Helpers extends CommonUtils {
    protected Helpers() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }
}
