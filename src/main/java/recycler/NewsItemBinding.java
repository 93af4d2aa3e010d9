/*
 * Groups the views of one news card so a view holder can reach them without lookups.
 */
package recycler;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** The views of a news card (layout news_item). */
public final class NewsItemBinding {
    /**
     * The card itself, which NewsViewHolder gives RecyclerView as the row's view.
     */
    public final MaterialCardView root;
    public final TextView summary;
    public final ImageView icon;
    public final ImageView image;
    public final FrameLayout imageLayout;
    public final TextView time;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Several parameters share a type, so callers must pass the views in field order; the compiler
     * can't catch a swap such as summary and time.
     */
    public NewsItemBinding(MaterialCardView root, TextView summary, ImageView icon, ImageView image, FrameLayout imageLayout, TextView time, TextView subtitle, TextView title) {
        this.root = root;
        this.summary = summary;
        this.icon = icon;
        this.image = image;
        this.imageLayout = imageLayout;
        this.time = time;
        this.subtitle = subtitle;
        this.title = title;
    }
}
