package page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dev.ixveno.rugbyranker.ui.SportFragment;

import java.util.Arrays;
import java.util.List;

/** The sport screen's pages and the position of the one selected. */
public final class PageViewModel extends ViewModel {
    public final MutableLiveData<List<Page>> pages = new MutableLiveData<>(Arrays.asList(Page.values()));
    public final MutableLiveData<Integer> selection = new MutableLiveData<>(SportFragment.defaultIndex);
}
