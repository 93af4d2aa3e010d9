/*
 * Holds a prediction row's view binding for a RecyclerView, with the binding's root as the row's
 * view.
 */
package prediction.ui;

import binding.ViewBindingHolder;

import recycler.ViewHolderBase;

public final class PredictionViewHolder extends ViewHolderBase {
    public final ViewBindingHolder binding;

    public PredictionViewHolder(ViewBindingHolder binding) {
        super(binding.root);
        this.binding = binding;
    }
}
