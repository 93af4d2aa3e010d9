/*
 * Coroutine block that applies a theme to the fragment's theme store, built by passing the
 * captured theme to InsetDefaults.defaultInsets.forTheme. invoke makes a new instance through
 * create with the given continuation and runs its body at once. The body has no suspension point
 * and ends with Unit.
 */
package app.info;

import functions.Function2Ext;

import extensions.AppExtensions;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import intrinsics.KotlinIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import suspension.SuspendMarker;
import kotlin.Unit;

public final class ApplyThemeAction extends ContinuationBase implements Function2Ext {
    public final InfoFragment fragment;
    public final Theme theme;

    public ApplyThemeAction(InfoFragment fragment, Theme theme, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.theme = theme;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies the captured fragment and theme into a new instance bound to the given
        // continuation; the scope argument is not stored.
        return new ApplyThemeAction(this.fragment, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts throw ClassCastException unless the first argument is a CoroutineScope and the
        // second a Continuation.
        ApplyThemeAction action = (ApplyThemeAction) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(object);
        // The ThemeSpec that forTheme returns is what the theme store applies.
        AppExtensions.themeStore(this.fragment).applyTheme(InsetDefaults.defaultInsets.forTheme(this.theme));
        return Unit.INSTANCE;
    }
}
