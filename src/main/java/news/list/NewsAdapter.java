/*
 * Binds News items to card views. onCreateViewHolder inflates news_item, checks each required
 * child view and packs them into a NewsItemBinding. onBindViewHolder then fills the image, texts
 * and time, installs a click listener that calls the supplied callback, and picks a card
 * background from the item's grid position. The static DIFF_CALLBACK is handed to the base adapter
 * for comparing items.
 */
package news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ranking.flow.ListAdapterBase;

import diff.ItemDiffCallback;

import com.google.android.material.card.MaterialCardView;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.news.model.News;

import messages.InvokeOnClick;

import recycler.ViewHolderBase;
import recycler.NewsItemBinding;

import functions.Function1Ext;

import helpers.AppHelpers;

import coil.Coil;
import coil.request.ImageRequest;

import dates.TimeFormatting;

import resources.ColorResources;

import uiutils.ThemeAttrUtils;

public final class NewsAdapter extends ListAdapterBase {
    /**
     * Static, so every NewsAdapter shares this one callback instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    /**
     * The constructor requires a NewsListObserver but keeps it only as the general one-argument
     * function type.
     */
    public final Function1Ext onItemClick;

    public NewsAdapter(NewsListObserver onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        // Holders come only from onCreateViewHolder below, so this cast holds.
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        Object item;
        item = getItem(i);
        News news = (News) item;
        // When getItem gives null, nothing is rebound, so the holder keeps whatever it showed
        // before.
        if (news != null) {
            Function1Ext onItemClick = this.onItemClick;
            NewsItemBinding binding = holder.binding;
            ImageView image = (ImageView) binding.image;
            String imageUrl = news.getImageUrl();
            Context context = image.getContext();
            // The image is loaded asynchronously through Coil with a 100 ms crossfade, and the
            // ImageView is the request target.
            Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(imageUrl).target(image).crossfade(100).build());
            ((TextView) binding.subtitle).setText(news.getSubtitle());
            // Items timed today show the localized today string; any other time is formatted with
            // the pattern d MMM, yyyy.
            boolean isToday = TimeFormatting.isToday(news.getTimeMillis());
            ((TextView) binding.time)
                    .setText(isToday ? ((MaterialCardView) binding.root).getContext().getString(R.string.today)
                    : TimeFormatting.format("d MMM, yyyy", news.getTimeMillis()));
            ((TextView) binding.title).setText(news.getTitle());
            ((TextView) binding.summary).setText(news.getSummary());
            ((MaterialCardView) binding.root).setOnClickListener(new InvokeOnClick(onItemClick, 2, news));
            // The image frame gets the default colour of news_image_background on every bind.
            int defaultColor = ColorResources.getColorStateList(holder.itemView.getContext(), R.color.news_image_background).getDefaultColor();
            ((FrameLayout) binding.imageLayout).setBackgroundColor(defaultColor);
            // cards alternate between two background colours in a checkerboard pattern across the grid
            int spanCount = holder.itemView.getContext().getResources().getInteger(R.integer.news_span_count);
            // Row index from the adapter position: for example, position 5 with a span count of 2
            // gives floor(2.5) = 2.
            int row = (int) (float) Math.floor((float) holder.getAdapterPosition() / spanCount);
            int spanParity = spanCount % 2;
            int color;
            Context colorContext;
            // With an even span count, odd rows swap the pattern. For span 2, positions 0 and 3
            // get news_card_background while positions 1 and 2 get colorSurfaceVariant. With an
            // odd span count the row test never applies and position parity alone decides, which
            // already alternates between rows: span 3 puts the card colour at 0, 2 and 4.
            if (spanParity == 0 && row % 2 != 0 || holder.getAdapterPosition() % 2 != 0) {
                if (spanParity != 0 || row % 2 == 0 || holder.getAdapterPosition() % 2 == 0) {
                    color = ThemeAttrUtils.resolveColor((MaterialCardView) binding.root, R.attr.colorSurfaceVariant);
                } else {
                    colorContext = holder.itemView.getContext();
                    color = ColorResources.getColorStateList(colorContext, R.color.news_card_background).getDefaultColor();
                }
            } else {
                colorContext = holder.itemView.getContext();
                color = ColorResources.getColorStateList(colorContext, R.color.news_card_background).getDefaultColor();
            }
            ((MaterialCardView) binding.root).setBackgroundColor(color);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches the holder's
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        // missingId always holds the id of the view about to be looked up, so a null lookup leaves
        // it naming the view that failed.
        int missingId = R.id.summary;
        TextView summary = (TextView) ThemeAttrUtils.findChildViewById(itemView, R.id.summary);
        if (summary != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ThemeAttrUtils.findChildViewById(itemView, R.id.icon);
            if (icon != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ThemeAttrUtils.findChildViewById(itemView, R.id.image);
                if (image != null) {
                    missingId = R.id.imageLayout;
                    FrameLayout imageLayout = (FrameLayout) ThemeAttrUtils.findChildViewById(itemView, R.id.imageLayout);
                    if (imageLayout != null) {
                        missingId = R.id.time;
                        TextView time = (TextView) ThemeAttrUtils.findChildViewById(itemView, R.id.time);
                        if (time != null) {
                            missingId = R.id.subtitle;
                            TextView subtitle = (TextView) ThemeAttrUtils.findChildViewById(itemView, R.id.subtitle);
                            if (subtitle != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ThemeAttrUtils.findChildViewById(itemView, R.id.title);
                                if (title != null) {
                                    // The root is cast without a check, so the layout root must be
                                    // a MaterialCardView or this throws ClassCastException.
                                    MaterialCardView card = (MaterialCardView) itemView;
                                    NewsItemBinding binding = new NewsItemBinding(card, summary, icon, image, imageLayout, time, subtitle, title);
                                    return new NewsViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one lookup returned null; the message carries the full resource name
        // of that id.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
