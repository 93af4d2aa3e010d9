package app.ranking.flow;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import recycler.ViewHolderBase;

/** Paging's PagingDataAdapter, as the news files name it. */
public abstract class ListAdapterBase extends PagingDataAdapter<Object, ViewHolderBase> {
    protected ListAdapterBase(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
