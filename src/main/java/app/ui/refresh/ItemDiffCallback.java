package app.ui.refresh;

/** The prediction adapter's name for {@link diff.ItemDiffCallback}. */
public class ItemDiffCallback extends diff.ItemDiffCallback {
    public ItemDiffCallback(int kind) {
        super(kind);
    }
}
