/*
 * Coroutine body for the info screen's reload control, written as a hand-rolled state machine. It
 * starts one rankings refresh per sport in Sport's order and waits for each before starting the
 * next. Two fields kept on the instance let the loop resume after a suspension: label counts the
 * refreshes started, and failed gathers their outcomes. Each invoke builds a fresh instance
 * through create, so two launches never share that state.
 */
package app.info;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.RugbyRankerApplication;
import dev.ixveno.rugbyranker.core.model.Sport;
import dev.ixveno.rugbyranker.info.ui.InfoFragment;

import coroutines.ContinuationBase;
import functions.Function2Ext;
import intrinsics.KotlinIntrinsics;
import messages.MessageBar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that refreshes every sport's rankings, then says whether all of them came. */
public final class ReloadRankingsAction extends ContinuationBase implements Function2Ext {
    public final InfoFragment fragment;
    /** How many refreshes have started. */
    private int label;
    /**
     * Once any refresh returns false this stays true, so a single failed sport is enough to show
     * the failure message.
     */
    private boolean failed;

    public ReloadRankingsAction(InfoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReloadRankingsAction(fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReloadRankingsAction) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        KotlinIntrinsics.throwOnFailure(result);
        Sport[] sports = Sport.values();
        while (true) {
            // Past the first pass, result is the outcome of the refresh started last.
            failed |= label > 0 && !((Boolean) result);
            if (label == sports.length) {
                break;
            }
            RugbyRankerApplication app = (RugbyRankerApplication) fragment.requireContext().getApplicationContext();
            // label is bumped before the call, so when the loop resumes, the check at its top
            // reads this refresh's result. With MENS and WOMENS the loop ends once label reaches
            // 2.
            result = app.getGraph().rankingRepository.refreshRankings(sports[label++], this);
            // On suspension the marker is returned, and invokeSuspend is later called again with
            // the refresh's Boolean, re-entering the loop at its top.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // requireView throws if the fragment's view is already gone when the last refresh ends.
        MessageBar.make(fragment.requireView(), failed ? R.string.info_reload_failed : R.string.info_reload_done, -1).show();
        return Unit.INSTANCE;
    }
}
