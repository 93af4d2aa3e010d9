package sport;

import androidx.lifecycle.ViewModelProvider;

import dev.ixveno.rugbyranker.core.model.Sport;
import dev.ixveno.rugbyranker.ui.SportFragment;

import functions.Function0Ext;

import lambdas.LambdaBase;

import page.PageViewModel;

import ranking.RankingViewModel;

/**
 * The sport screen's lazy values: 3 and 0 the men's and the women's RankingViewModel, 2 the one of
 * the screen's sport, 6 its predictions (that same view model), 1 the PageViewModel, 5 the
 * transition duration, otherwise the sport.
 */
public final class SportValueProvider extends LambdaBase implements Function0Ext {
    public final SportFragment fragment;
    public final int kind;

    public SportValueProvider(SportFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The sport's view model lives in the activity's store under the sport's name. */
    private RankingViewModel rankingViewModel(Sport sport) {
        return new ViewModelProvider(fragment.requireActivity().getViewModelStore(), fragment.getDefaultViewModelProviderFactory(),
                fragment.getDefaultViewModelCreationExtras()).get(sport.name(), RankingViewModel.class);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return rankingViewModel(Sport.WOMENS);
            case 1:
                return new ViewModelProvider(fragment).get(PageViewModel.class);
            case 2:
                return fragment.getSport() == Sport.MENS ? fragment.rankingsLazy.getValue() : fragment.sportsLazy.getValue();
            case 3:
                return rankingViewModel(Sport.MENS);
            case 5:
                return (long) fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            case 6:
                return fragment.getRankingViewModel();
            default:
                return ((SportFragmentArgs) fragment.viewModel.getValue()).sport;
        }
    }
}
