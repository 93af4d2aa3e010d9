/*
 * Coroutine body for the info screen's reset control. It wraps one ApplyThemeAction fixed to
 * Theme.SYSTEM and forwards invoke to it, so resetting runs exactly the code that choosing a theme
 * runs.
 */
package app.info;

import dev.ixveno.rugbyranker.info.ui.InfoFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import functions.Function2Ext;

import kotlin.coroutines.Continuation;

/** Coroutine body that restores the default theme: ApplyThemeAction's for SYSTEM. */
public final class ResetThemeAction implements Function2Ext {
    public final ApplyThemeAction action;

    public ResetThemeAction(InfoFragment fragment, Continuation continuation) {
        this.action = new ApplyThemeAction(fragment, Theme.SYSTEM, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return action.invoke(object, object2);
    }
}
