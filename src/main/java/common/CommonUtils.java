package common;

import app.info.GithubLinkAction;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;

import extensions.AppExtensions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class CommonUtils {
    protected CommonUtils() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Kotlin's launch with its default arguments: bit 1 of mask takes the default context, bit 2
     * the default start.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    /** The info screen's source-page control: opens the page coloured for the stored theme. */
    public static void onAction(InfoFragment fragment) {
        launch(AppExtensions.lifecycleScope(fragment), null, 0, new GithubLinkAction(fragment, fragment.theme, null), 3);
    }
}
