package livematch;

import android.content.res.Resources;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.match.model.Match;

/** Presents a match as its row's text: the teams, the score, the status and, while live, the half. */
public class LiveMatchPresenter {
    public String present(Resources resources, Match match) {
        Object status = match.getHalf() == null ? match.getStatus() : resources.getString(R.string.live_status, match.getStatus(), match.getHalf());
        return resources.getString(R.string.match_line, match.getFirstTeamName(), match.getFirstTeamScore(),
                match.getSecondTeamScore(), match.getSecondTeamName(), status);
    }
}
