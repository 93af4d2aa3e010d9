package fragments;

import androidx.fragment.app.Fragment;

/** The app's fragment base: androidx's Fragment. */
public abstract class BaseFragment extends Fragment {
}
