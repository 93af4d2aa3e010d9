package app.info;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

import dev.ixveno.rugbyranker.RugbyRankerApplication;
import dev.ixveno.rugbyranker.info.ui.InfoFragment;

import functions.Function2Ext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that empties the kept rankings and the image caches on the IO dispatcher. It runs
 * in the continuation that launch hands to invoke, so the one it is built with goes unused.
 */
public final class ClearCacheAction implements Function2Ext {
    public final InfoFragment fragment;

    public ClearCacheAction(InfoFragment fragment, Continuation continuation) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Context context = fragment.requireContext().getApplicationContext();
        return BuildersKt.withContext(Dispatchers.getIO(), (Function2Ext) (ioScope, ioContinuation) -> clear(context), (Continuation) continuation);
    }

    private static Unit clear(Context context) {
        ((RugbyRankerApplication) context).getGraph().rankingRepository.clear();
        ImageLoader loader = Coil.imageLoader(context);
        if (loader.getMemoryCache() != null) {
            loader.getMemoryCache().clear();
        }
        if (loader.getDiskCache() != null) {
            loader.getDiskCache().clear();
        }
        return Unit.INSTANCE;
    }
}
