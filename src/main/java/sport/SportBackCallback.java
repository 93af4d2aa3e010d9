package sport;

import androidx.activity.OnBackPressedCallback;

import dev.ixveno.rugbyranker.ui.SportFragment;

import page.PageViewModel;

/**
 * 2: back on the sport screen returns to its default page; SportObserver enables it while another
 * page is selected.
 */
public final class SportBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public SportBackCallback(int kind, Object owner) {
        super(false);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        ((PageViewModel) ((SportFragment) owner).pageLazy.getValue()).selection.setValue(SportFragment.defaultIndex);
    }
}
