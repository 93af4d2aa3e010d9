/*
 * Carries the application's graph together with one fragment, as one object typed as each
 * entry-point interface it implements.
 */
package di;

import androidx.fragment.app.Fragment;

import app.info.InfoEntryPoint;
import app.ui.refresh.RefreshEntryPoint;
import matchdi.MatchEntryPoint;
import prediction.ui.PredictionSheetInjector;
import rankingdi.RankingEntryPoint;
import sportdi.SportEntryPoint;

/** A fragment's component: it injects every kind of fragment from the application's graph. */
public final class LiveMatchComponent implements InfoEntryPoint, RefreshEntryPoint, MatchEntryPoint,
        RankingEntryPoint, SportEntryPoint, PredictionSheetInjector {
    /**
     * Both fields are final, set once by the constructor.
     */
    public final AppComponent appComponent;
    public final Fragment fragment;

    public LiveMatchComponent(AppComponent appComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.fragment = fragment;
    }
}
