/*
 * Coroutine block that opens a fixed web page in a custom tab, taking night mode from the captured
 * theme through SharedUtils.themeToNightMode. invoke builds a new copy through create with the
 * supplied continuation and runs its body straight away. The body has no suspension point and
 * returns Unit.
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

public final class RankingsExplanationAction extends ContinuationBase implements Function2Ext {
    public final InfoFragment fragment;
    public final Theme theme;

    public RankingsExplanationAction(InfoFragment fragment, Theme theme, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.theme = theme;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies the fragment and theme into an instance bound to the new continuation; the scope
        // argument is ignored.
        return new RankingsExplanationAction(this.fragment, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Throws ClassCastException unless a CoroutineScope and a Continuation are passed.
        RankingsExplanationAction action = (RankingsExplanationAction) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(object);
        // requireContext throws IllegalStateException if the fragment has no host, so this must
        // run only while the fragment is attached.
        Context context = this.fragment.requireContext();
        AppExtensions.openCustomTab(SharedUtils.themeToNightMode(this.theme), context, "https://www.world.rugby/tournaments/rankings/explanation");
        return Unit.INSTANCE;
    }
}
