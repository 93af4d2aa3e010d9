/*
 * Shows a sport's live matches. After list_page is inflated, the list, the items of a
 * fragment-scoped RefreshViewModel and the view's lifecycle owner go to presenter. presenter must
 * be set before onViewCreated runs, or that call throws.
 */
package dev.ixveno.rugbyranker.live.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.info.InjectedFragment;
import app.ui.refresh.RefreshViewModel;

import dev.ixveno.rugbyranker.R;

import livematch.LiveMatchPresenter;

/** The live matches of a sport, following each refresh. */
public final class LiveMatchFragment extends InjectedFragment {
    public LiveMatchPresenter presenter;

    public LiveMatchFragment() {
        super(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.show(view.findViewById(R.id.list), new ViewModelProvider(this).get(RefreshViewModel.class).getItems(), getViewLifecycleOwner());
    }
}
