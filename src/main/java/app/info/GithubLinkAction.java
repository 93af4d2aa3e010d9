/*
 * Coroutine block that opens a fixed web page in a custom tab, taking night mode from the captured
 * theme through SharedUtils.themeToNightMode. invoke creates a new instance bound to the given
 * continuation via create and runs it immediately. The body never suspends and returns Unit.
 */
package app.info;

import functions.Function2Ext;

import extensions.AppExtensions;

import android.content.Context;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import intrinsics.KotlinIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import suspension.SuspendMarker;
import kotlin.Unit;

import app.utils.SharedUtils;

public final class GithubLinkAction extends ContinuationBase implements Function2Ext {
    public final InfoFragment fragment;
    public final Theme theme;

    public GithubLinkAction(InfoFragment fragment, Theme theme, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.theme = theme;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // New instance with the same fragment and theme; only the continuation changes.
        return new GithubLinkAction(this.fragment, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Throws ClassCastException unless given a CoroutineScope and a Continuation.
        GithubLinkAction action = (GithubLinkAction) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(object);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment has a host.
        Context context = this.fragment.requireContext();
        AppExtensions.openCustomTab(SharedUtils.themeToNightMode(this.theme), context, "https://repo.example/project/source");
        return Unit.INSTANCE;
    }
}
