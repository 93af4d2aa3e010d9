package sport;

import android.widget.Button;

import binding.FragmentBinding;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.ui.SportFragment;

import functions.Function1Ext;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import lambdas.LambdaBase;

/**
 * What the sport screen does with each stream: 0 rankings (the FAB shows once there are teams to
 * predict), 1 refreshing (the refresh button), 2 predictions (the prediction bar), 3 pages (the
 * pager), 4 the selected page (the pager, and the back callback away from the default page).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SportObserver extends LambdaBase implements Function1Ext {
    public final SportFragment fragment;
    public final int kind;

    public SportObserver(SportFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        FragmentBinding binding = fragment.binding;
        switch (kind) {
            case 0:
                if (((List) ((Pair) value).getFirst()).isEmpty()) {
                    binding.fab.hide();
                } else {
                    binding.fab.show();
                }
                break;
            case 1:
                boolean refreshing = (Boolean) value;
                Button button = binding.appBar.button;
                button.setEnabled(!refreshing);
                button.setText(refreshing ? R.string.refreshing : R.string.refresh);
                break;
            case 2:
                binding.predictionBar.submitList((List) value);
                break;
            case 3:
                ((SportPagerAdapter) binding.viewPager.getAdapter()).setPages((List) value);
                break;
            default:
                int position = (Integer) value;
                binding.viewPager.setCurrentItem(position);
                fragment.backPressedCallback.setEnabled(position != SportFragment.defaultIndex);
                break;
        }
        return Unit.INSTANCE;
    }
}
