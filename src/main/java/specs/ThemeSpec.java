package specs;

import androidx.appcompat.app.AppCompatDelegate;

import dev.ixveno.rugbyranker.theme.model.Theme;

import kotlin.Pair;

/**
 * Pairs a chosen theme with the AppCompat night mode that shows it, for the theme store. The
 * numbers it is built with stood for something now lost; the mapping reads neither.
 */
public final class ThemeSpec {
    public ThemeSpec(int first, int second) {
    }

    public Pair<Theme, Integer> forTheme(Theme theme) {
        return new Pair<>(theme, theme == Theme.LIGHT ? AppCompatDelegate.MODE_NIGHT_NO
                : theme == Theme.DARK ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
