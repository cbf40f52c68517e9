/*
 * A home-screen card that shows the newest feed entries with a message in three fixed slots and
 * keeps them current. BaseCard's constructor binds and themes the views; load then fills the slots
 * from the loader right away and starts refresh. refresh syncs the feed and, on success, fills the
 * slots again, then reschedules itself every 30 seconds on its handler. stopPending, called on
 * pause or when HomeFragment replaces its cards, breaks that chain until resume calls refresh
 * again.
 */
package io.aida.plato.activities.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.f.b.u;
import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.AppLocale;
import io.aida.plato.models.FeedData;
import io.aida.plato.models.FeedItem;
import io.aida.plato.models.Module;
import io.aida.plato.models.PostItem;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.common.Styler;
import io.aida.plato.services.Callback;
import io.aida.plato.services.FeedLoader;
import io.aida.plato.services.HostedCallback;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.collections.ItemPredicate;
import io.aida.plato.utils.collections.ListFilter;

import java.util.Arrays;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class ActivityCard extends BaseCard {
    private final FeedLoader loader;
    /**
     * Formats entry times as relative phrases such as "5 minutes ago" in the app's locale.
     */
    private final PrettyTime timeFormatter;
    private TextView title;

    private TextView primaryName;
    private TextView primaryTime;
    private TextView primaryMessage;
    private ImageView primaryImage;
    private View primarySeparator;

    private TextView secondaryName;
    private TextView secondaryTime;
    private TextView secondaryMessage;
    private ImageView secondaryImage;
    private View secondarySeparator;

    private TextView tertiaryName;
    private TextView tertiaryTime;
    private TextView tertiaryMessage;
    private ImageView tertiaryImage;
    private View tertiarySeparator;

    public ActivityCard(Context context, AppContext appContext, Module module, View view, BaseFragment fragment, Styler styler, ScreenHost screenHost) {
        super(context, appContext, module, view, fragment, styler, screenHost);
        // Assigned after the super constructor has run bindViews and applyTheme, so neither of
        // those may use loader or timeFormatter.
        loader = new FeedLoader(context, module.getFeatureId(), appContext);
        timeFormatter = new PrettyTime().setLocale(AppLocale.getLocale(context, appContext));
    }

    @Override
    protected void refresh() {
        // The synced data is not used directly; on success, loadContent asks the loader again and
        // redraws from that.
        loader.sync(new Callback<FeedData>() {
            @Override
            public void onResult(boolean success, FeedData data) {
                if (success) {
                    loadContent();
                }
            }
        });
        // Sync the feed again every 30 seconds, in place of a run another call has posted
        stopPending();
        // new Handler() attaches to the Looper of the thread running refresh, so every later sync
        // starts on that same thread.
        handler = new Handler();
        final long delay = 30000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Running refresh again cancels what is still queued and posts the next run, so
                // one card keeps at most one pending run.
                ActivityCard.this.refresh();
            }
        }, delay);
    }

    @Override
    protected void loadContent() {
        loader.load(new HostedCallback<FeedData>(fragment) {
            @Override
            protected void onLoaded(boolean success, FeedData data) {
                // Only entries whose message passes isPresent reach the slots; the others are
                // skipped rather than shown as blanks.
                List<FeedItem> items =
                        ListFilter.filter(data, new ItemPredicate<FeedItem>() {
                            @Override
                            public boolean matches(FeedItem item) {
                                return StringUtils.isPresent(item.getMessage());
                            }
                        });

                int size = items.size();

                // Slots fill in list order, one per entry. With two entries left after filtering,
                // the first and second slots are set and the third keeps whatever it showed
                // before, because nothing here clears it.
                if (size > 0) {
                    FeedItem item1 = items.get(0);
                    primaryName.setText(item1.getName());
                    primaryTime.setText(timeFormatter.format(item1.getTime()));
                    primaryMessage.setText(item1.getMessage());
                    // A "Post" entry takes its picture from the post it wraps, through a cast to
                    // PostItem; any other type uses the entry's own image URL.
                    if (item1.getType().equals("Post")) {
                        // Bitmap.Config.RGB_565 uses 2 bytes per pixel with no alpha, against 4
                        // for ARGB_8888, so a 200×200 image takes 80,000 bytes rather than
                        // 160,000.
                        u.a(context).a(((PostItem)item1).getPost().getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(primaryImage);
                    } else {
                        u.a(context).a(item1.getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(primaryImage);
                    }
                }

                if (size > 1) {
                    FeedItem item2 = items.get(1);
                    secondaryName.setText(item2.getName());
                    secondaryTime.setText(timeFormatter.format(item2.getTime()));
                    secondaryMessage.setText(item2.getMessage());
                    if (item2.getType().equals("Post")) {
                        u.a(context).a(((PostItem)item2).getPost().getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(secondaryImage);
                    } else {
                        u.a(context).a(item2.getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(secondaryImage);
                    }

                }

                if (size > 2) {
                    FeedItem item3 = items.get(2);
                    tertiaryName.setText(item3.getName());
                    tertiaryTime.setText(timeFormatter.format(item3.getTime()));
                    tertiaryMessage.setText(item3.getMessage());
                    if (item3.getType().equals("Post")) {
                        u.a(context).a(((PostItem)item3).getPost().getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(tertiaryImage);
                    } else {
                        u.a(context).a(item3.getImageUrl()).a(
                                Bitmap.Config.RGB_565).
                                a(tertiaryImage);
                    }
                }
            }
        });

    }

    @Override
    public void bindViews() {
        // Each slot's name, time, message, image and separator come from ids numbered 1 to 3 in
        // this card's view.
        title = (TextView) view.findViewById(com.facebook.R.id.title);

        primaryName = (TextView) view.findViewById(R.id.name1);
        primaryTime = (TextView) view.findViewById(R.id.time1);
        primaryMessage = (TextView) view.findViewById(R.id.message1);
        primaryImage = (ImageView) view.findViewById(R.id.image1);
        primarySeparator = view.findViewById(R.id.card_separator1);

        secondaryName = (TextView) view.findViewById(R.id.name2);
        secondaryTime = (TextView) view.findViewById(R.id.time2);
        secondaryMessage = (TextView) view.findViewById(R.id.message2);
        secondaryImage = (ImageView) view.findViewById(R.id.image2);
        secondarySeparator = view.findViewById(R.id.card_separator2);

        tertiaryName = (TextView) view.findViewById(R.id.name3);
        tertiaryTime = (TextView) view.findViewById(R.id.time3);
        tertiaryMessage = (TextView) view.findViewById(R.id.message3);
        tertiaryImage = (ImageView) view.findViewById(R.id.image3);
        tertiarySeparator = view.findViewById(R.id.card_separator3);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {
        // Names and times take the card styling, while the title and the messages take the plain
        // text styling below.
        styler.styleCard(view,
                Arrays.asList(primaryName, secondaryName, tertiaryName,
                        primaryTime, secondaryTime, tertiaryTime));

        styler.styleTexts(Arrays.asList(title, primaryMessage,
                secondaryMessage, tertiaryMessage));
        // The separators are already bound, since bindViews runs before applyTheme in the
        // constructor.
        primarySeparator.setBackgroundColor(styler.getSeparatorColor());
        secondarySeparator.setBackgroundColor(styler.getSeparatorColor());
        tertiarySeparator.setBackgroundColor(styler.getSeparatorColor());
    }
}
