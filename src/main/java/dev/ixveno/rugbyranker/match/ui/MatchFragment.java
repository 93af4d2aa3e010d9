/*
 * Shows one sport's matches: the fragment inflates the shared list page, then hands its list view
 * and the view model's matches to a LiveMatchPresenter, which renders them while the view lives.
 */
package dev.ixveno.rugbyranker.match.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.info.InjectedFragment;

import dev.ixveno.rugbyranker.R;

import livematch.LiveMatchPresenter;

/** The sport screen's matches page: the sport's matches with their scores and status. */
public final class MatchFragment extends InjectedFragment {
    /**
     * One presenter per fragment instance, so it outlives a view that is destroyed and recreated.
     */
    private final LiveMatchPresenter presenter = new LiveMatchPresenter();

    public MatchFragment() {
        super(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.show(view.findViewById(R.id.list), new ViewModelProvider(this).get(MatchViewModel.class).matches, getViewLifecycleOwner());
    }
}
