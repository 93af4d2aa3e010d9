/*
 * Pages TEXT news from the API ten items at a time: the pager creates a NewsPagingSource for each
 * load run, which turns a page number into one API call, and cachedIn keeps loaded pages in the
 * view model's scope so a new observer gets them without reloading.
 */
package dev.ixveno.rugbyranker.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import dev.ixveno.rugbyranker.core.api.RugbyApi
import dev.ixveno.rugbyranker.news.model.News
import dev.ixveno.rugbyranker.news.model.Type
import di.AppComponent
import java.io.IOException

/** Pages of news of the TEXT type, read from the API. */
class TextNewsViewModel(graph: AppComponent, handle: SavedStateHandle) : ViewModel() {
    /**
     * The first load asks for the same 10 items as every later page, not the pager's larger
     * default.
     */
    val news: LiveData<PagingData<News>> =
        Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { NewsPagingSource(graph.api, Type.TEXT) }
            .liveData.cachedIn(this)

    /** Loads the API's numbered pages of news, the first one on each refresh. */
    private class NewsPagingSource(private val api: RugbyApi, private val type: Type) : PagingSource<Int, News>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
            // A null key, on the first load and on each refresh, means page 0.
            val page = params.key ?: 0
            return try {
                val (items, nextPage) = api.news(type, page, PAGE_SIZE)
                // Page 3, for example, links back to page 2 and forward to the page the API names;
                // page 0 has no previous page, and a null next page ends the list.
                LoadResult.Page(items, if (page > 0) page - 1 else null, nextPage)
            } catch (e: IOException) {
                LoadResult.Error(e)
            }
        }

        // Null makes every refresh start again from page 0.
        override fun getRefreshKey(state: PagingState<Int, News>): Int? = null
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
