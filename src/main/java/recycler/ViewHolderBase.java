package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's view holder, as the Java files name it. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    protected ViewHolderBase(View itemView) {
        super(itemView);
    }
}
