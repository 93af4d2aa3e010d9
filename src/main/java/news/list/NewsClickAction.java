/*
 * Opens a news item's article with the app's current theme, as a resumable coroutine step. invoke
 * makes a new instance bound to the given scope and completion and runs it. The first pass asks
 * the settings theme flow for its first value; if that suspends, the coroutine machinery resumes
 * this same object with the theme as result. The theme then goes to OpenArticleAction, which runs
 * in the stored scope with this object as its continuation.
 */
package news.list;

import dev.ixveno.rugbyranker.RugbyRankerApplication;
import dev.ixveno.rugbyranker.news.model.News;
import dev.ixveno.rugbyranker.news.ui.NewsFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import coroutinebase.ContinuationBase;
import functions.Function2Ext;
import intrinsics.KotlinIntrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowKt;

/** Coroutine body that reads the chosen theme, then opens the news item's article with it. */
public final class NewsClickAction extends ContinuationBase implements Function2Ext {
    public final NewsFragment fragment;
    public final News news;
    private Object scope;
    /**
     * 0 before the theme is requested, 1 after; a resume with 1 skips the request and takes result
     * as the theme.
     */
    private int label;

    public NewsClickAction(NewsFragment fragment, News news, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.news = news;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        NewsClickAction action = new NewsClickAction(fragment, news, completion);
        action.scope = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewsClickAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        KotlinIntrinsics.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            RugbyRankerApplication app = (RugbyRankerApplication) fragment.requireContext().getApplicationContext();
            result = FlowKt.first(app.getGraph().settings.getTheme(), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return new OpenArticleAction(fragment, news, (Theme) result, null).invoke(scope, this);
    }
}
