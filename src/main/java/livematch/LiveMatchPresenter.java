package livematch;

import android.content.res.Resources;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.match.model.Match;

import java.util.List;

/** Presents a match as its row's text: the teams, the score, the status and, while live, the half. */
public class LiveMatchPresenter {
    public String present(Resources resources, Match match) {
        Object status = match.getHalf() == null ? match.getStatus() : resources.getString(R.string.live_status, match.getStatus(), match.getHalf());
        return resources.getString(R.string.match_line, match.getFirstTeamName(), match.getFirstTeamScore(),
                match.getSecondTeamScore(), match.getSecondTeamName(), status);
    }

    /** Shows the matches in the list, one row each, following every change; none while they are null. */
    public void show(ListView list, LiveData<List<Match>> matches, LifecycleOwner owner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        matches.observe(owner, shown -> {
            adapter.clear();
            if (shown != null) {
                for (Match match : shown) {
                    adapter.add(present(list.getResources(), match));
                }
            }
        });
    }
}
