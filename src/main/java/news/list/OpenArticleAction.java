/*
 * Coroutine body that opens a news item's article URL from a NewsFragment, using the night mode
 * derived from the stored theme. invoke builds a fresh copy bound to the given continuation and
 * runs it at once. invokeSuspend never suspends: it rethrows a failed incoming result, then calls
 * openUrl with the fragment's context.
 */
package news.list;

import functions.Function2Ext;

import kotlinx.coroutines.CoroutineScope;

import appsupport.FragmentSupport;

import android.content.Context;

import app.utils.SharedUtils;

import dev.ixveno.rugbyranker.news.model.News;
import dev.ixveno.rugbyranker.news.ui.NewsFragment;
import dev.ixveno.rugbyranker.theme.model.Theme;

import coroutinebase.ContinuationBase;

import kotlin.coroutines.Continuation;

import suspension.SuspendState;

import kotlin.Unit;

import intrinsics.KotlinIntrinsics;

public final class OpenArticleAction extends ContinuationBase implements Function2Ext {
    public final NewsFragment fragment;
    public final News news;
    public final Theme theme;

    public OpenArticleAction(NewsFragment this_newsfragment, News news, Theme theme, Continuation continuation) {
        super(2, continuation);
        fragment = this_newsfragment;
        this.news = news;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per run keeps the captured fragment, news and theme while attaching the
        // caller's continuation.
        OpenArticleAction action = (OpenArticleAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OpenArticleAction(fragment, news, theme, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSingleton = SuspendState.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(result);
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        Context p = fragment.requireContext();
        String articleUrl = news.getArticleUrl();
        FragmentSupport.openUrl(SharedUtils.themeToNightMode(theme), p, articleUrl);
        return Unit.INSTANCE;
    }
}
