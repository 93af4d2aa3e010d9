/*
 * Holds one shared ThemeSpec, built once from 12 and 0, for ApplyThemeAction.
 */
package app.info;

import specs.ThemeSpec;

public abstract class InsetDefaults {
    public static final ThemeSpec defaultInsets = new ThemeSpec(12, 0);
}
