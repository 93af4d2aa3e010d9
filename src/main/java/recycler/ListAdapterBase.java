package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** RecyclerView's ListAdapter, as the prediction files name it. */
public abstract class ListAdapterBase extends ListAdapter<Object, ViewHolderBase> {
    protected ListAdapterBase(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
