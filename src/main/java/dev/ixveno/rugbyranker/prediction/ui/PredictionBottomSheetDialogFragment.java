/*
 * Edits a prediction in a bottom sheet: PredictionViewModel holds the input, and onViewCreated
 * gives each control a listener built with this fragment, while observers write the input, the
 * team names and canAdd back to the views. Both team buttons open a dropdown over one shared list
 * of names. The confirm button is enabled only while canAdd is true, and confirmed decides at
 * dismissal whether the sport's predictions change.
 */
package dev.ixveno.rugbyranker.prediction.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.prediction.model.Team;

import kotlinx.coroutines.Job;

import menus.DropdownMenu;

import prediction.ui.CheckedChangeListener;
import prediction.ui.ClickListener;
import prediction.ui.InjectableFragment;
import prediction.ui.LongClickListener;
import prediction.ui.PopupMenuClickListener;
import prediction.ui.PredictionViewModel;
import prediction.ui.TouchListener;

import ranking.RankingViewModel;

/**
 * Adds a prediction, or edits one: teams, scores, the two switches, cancel and confirm. Once
 * dismissed, a confirmed prediction goes to the sport's RankingViewModel.
 */
public final class PredictionBottomSheetDialogFragment extends InjectableFragment {
    /**
     * Read in onDismiss; only when true are the rankings' predictions replaced.
     */
    public boolean confirmed;
    public Job incrementHomeJob;
    public Job decrementHomeJob;
    public Job incrementAwayJob;
    public Job decrementAwayJob;

    /**
     * A ViewModelProvider scoped to this fragment returns the same instance on every call, so
     * calling this repeatedly builds no new model.
     */
    public PredictionViewModel getViewModel() {
        return new ViewModelProvider(this).get(PredictionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.prediction_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One name list serves both team dropdowns; the teams observer below fills it.
        ArrayAdapter<String> teamNames = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        TextView homeTeam = view.findViewById(R.id.homeTeamButton);
        TextView awayTeam = view.findViewById(R.id.awayTeamButton);
        // Mask 126 sets the home team, 125 the away team.
        homeTeam.setOnClickListener(new PopupMenuClickListener(teamMenu(homeTeam, teamNames, 126), 0));
        awayTeam.setOnClickListener(new PopupMenuClickListener(teamMenu(awayTeam, teamNames, 125), 1));
        // The index i runs 0 to 3 in this order: click listeners get i + 2, since kinds 0 and 1
        // are cancel and confirm below, while long-click and touch listeners get i itself.
        int[] scoreButtons = {R.id.homeIncrement, R.id.homeDecrement, R.id.awayIncrement, R.id.awayDecrement};
        for (int i = 0; i < scoreButtons.length; i++) {
            View button = view.findViewById(scoreButtons[i]);
            button.setOnClickListener(new ClickListener(this, i + 2));
            button.setOnLongClickListener(new LongClickListener(this, i));
            button.setOnTouchListener(new TouchListener(i, this));
        }
        CompoundButton noHomeAdvantage = view.findViewById(R.id.noHomeAdvantageSwitch);
        CompoundButton rugbyWorldCup = view.findViewById(R.id.rugbyWorldCupSwitch);
        noHomeAdvantage.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        rugbyWorldCup.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        view.findViewById(R.id.cancelButton).setOnClickListener(new ClickListener(this, 0));
        View confirm = view.findViewById(R.id.confirmButton);
        confirm.setOnClickListener(new ClickListener(this, 1));

        TextView homeScore = view.findViewById(R.id.homeScore);
        TextView awayScore = view.findViewById(R.id.awayScore);
        // setChecked calls a switch's listener when its state changes, so writing the input back
        // can also reach the CheckedChangeListeners.
        getViewModel().input.observe(getViewLifecycleOwner(), input -> {
            homeTeam.setText(input.getHomeTeam() == null ? null : input.getHomeTeam().getName());
            awayTeam.setText(input.getAwayTeam() == null ? null : input.getAwayTeam().getName());
            homeScore.setText(String.valueOf(input.getHomeScore()));
            awayScore.setText(String.valueOf(input.getAwayScore()));
            noHomeAdvantage.setChecked(input.getNoHomeAdvantage());
            rugbyWorldCup.setChecked(input.getRugbyWorldCup());
        });
        getViewModel().teams.observe(getViewLifecycleOwner(), teams -> {
            // Rebuilt in full on each change of teams, in the list's order.
            teamNames.clear();
            for (Team team : teams) {
                teamNames.add(team.getName());
            }
        });
        getViewModel().canAdd.observe(getViewLifecycleOwner(), confirm::setEnabled);
    }

    private DropdownMenu teamMenu(View anchor, ArrayAdapter<String> teamNames, int mask) {
        DropdownMenu menu = new DropdownMenu(requireContext());
        menu.setAnchorView(anchor);
        menu.setAdapter(teamNames);
        menu.setOnItemClickListener((parent, item, position, id) -> {
            // Read at click time; position indexes teams because the names were added in that same
            // order.
            Team team = getViewModel().teams.getValue().get(position);
            // The picked team goes in both team arguments; the mask alone decides which side takes
            // it.
            PredictionViewModel.updateInput(getViewModel(), team, team, false, false, mask);
            menu.dismiss();
        });
        return menu;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmed) {
            // Keyed by the sport's name in the activity's store, so this is the same instance any
            // screen gets with that key; the factory is used only if none exists yet.
            RankingViewModel rankings = new ViewModelProvider(requireActivity().getViewModelStore(), getDefaultViewModelProviderFactory(),
                    getDefaultViewModelCreationExtras()).get(getViewModel().sport.name(), RankingViewModel.class);
            // confirm receives the current list and its result replaces it, which notifies the
            // list's active observers.
            rankings.predictions.setValue(getViewModel().confirm(rankings.predictions.getValue()));
        }
    }
}
