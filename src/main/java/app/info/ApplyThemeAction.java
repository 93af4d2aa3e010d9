package app.info;

import functions.Function2Ext;

import extensions.AppExtensions;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;
import intrinsics.KotlinIntrinsics;
import scopes.ScopeHandle;
import suspension.SuspendMarker;
import values.UnitValue;

/**
 * Coroutine body that stores a theme through the fragment's theme store.
 */
public final class ApplyThemeAction extends ContinuationBase implements Function2Ext {
    public final InfoFragment fragment;
    public final Theme theme;

    public ApplyThemeAction(InfoFragment fragment, Theme theme, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.theme = theme;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        return new ApplyThemeAction(this.fragment, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ApplyThemeAction action = (ApplyThemeAction) this.create((ScopeHandle) object, (ContinuationHandle) object2);
        UnitValue unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(object);
        // The value stored comes from the shared defaultInsets spec, mapped through forTheme for
        // this theme.
        AppExtensions.themeStore(this.fragment).applyTheme(InsetDefaults.defaultInsets.forTheme(this.theme));
        return UnitValue.INSTANCE;
    }
}
