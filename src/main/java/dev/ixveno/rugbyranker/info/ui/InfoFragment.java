/*
 * Builds the info screen and wires its controls. The version text follows the InfoViewModel shared
 * through the activity. Seven controls share InfoClickListener, told apart only by their index.
 * The theme buttons launch ApplyThemeAction. The stored theme comes back in through the store's
 * flow, which updates theme and the checked button. A choice therefore shows only once the store
 * emits it. Every action runs in the fragment's lifecycle scope.
 */
package dev.ixveno.rugbyranker.info.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import app.info.ApplyThemeAction;
import app.info.InfoClickListener;
import app.info.InjectedFragment;
import app.info.InsetsConfigurator;
import app.info.RankingsExplanationAction;
import common.CommonUtils;
import dev.chrisbanes.insetter.InsetterDslKt;
import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.theme.model.Theme;
import extensions.AppExtensions;
import functions.Function2Ext;

/** The info screen: the version, the info actions, the theme choice and the two web pages. */
public final class InfoFragment extends InjectedFragment {
    /** The stored theme: the web pages' colours. */
    public Theme theme = Theme.SYSTEM;

    public InfoFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView version = view.findViewById(R.id.version);
        // Scoped to the activity, so the value is shared with other users of that InfoViewModel.
        // The text stays as laid out until the first value arrives.
        new ViewModelProvider(requireActivity()).get(InfoViewModel.class).version
                .observe(getViewLifecycleOwner(), value -> version.setText(getString(R.string.info_version, value)));
        // In InfoClickListener's order.
        int[] controls = {R.id.sourcePage, R.id.reloadRankings, R.id.share, R.id.storePage, R.id.clearCache, R.id.licences, R.id.resetTheme};
        for (int i = 0; i < controls.length; i++) {
            // The index is the listener's only way to tell controls apart, so reordering controls
            // changes what each one does.
            view.findViewById(controls[i]).setOnClickListener(new InfoClickListener(this, i));
        }
        // theme is read at click time: the last theme the store reported, or SYSTEM before its
        // first report.
        view.findViewById(R.id.rankingsExplanation).setOnClickListener(v -> launch(new RankingsExplanationAction(this, theme, null)));
        // One radio button per theme, in Theme's order.
        RadioGroup themes = view.findViewById(R.id.themes);
        for (Theme choice : Theme.values()) {
            // A click only launches the change. The check mark moves when the observer below sees
            // the new stored theme.
            themes.getChildAt(choice.ordinal()).setOnClickListener(v -> launch(new ApplyThemeAction(this, choice, null)));
        }
        FlowLiveDataConversions.asLiveData(AppExtensions.themeStore(this).getTheme()).observe(getViewLifecycleOwner(), stored -> {
            theme = stored;
            themes.check(themes.getChildAt(stored.ordinal()).getId());
        });
        InsetterDslKt.applyInsetter(view.findViewById(R.id.toolbar), InsetsConfigurator.typeConfigB);
        InsetterDslKt.applyInsetter(view.findViewById(R.id.infoContent), InsetsConfigurator.typeConfigD);
    }

    private void launch(Function2Ext action) {
        // Mask 3 makes CommonUtils.launch ignore the null context and start index 0 and use the
        // defaults. The job is cancelled along with the fragment's lifecycle scope.
        CommonUtils.launch(AppExtensions.lifecycleScope(this), null, 0, action, 3);
    }
}
