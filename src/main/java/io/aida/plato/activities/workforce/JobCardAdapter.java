/*
 * Binds each job of an endlessly scrolling list to a card that shows its description, date parts,
 * job number, type, state and location. The constructor reads list settings from the module found
 * for the feature id, tints the icons once and opens a queued-request store for the feature;
 * onBindViewHolder uses all of these on every bind. When queued requests are in use, a pending
 * update for the same job id replaces the listed job for both display and click. Each holder
 * remembers the job it last showed, and tapping the card opens CustomerJobModalActivity with that
 * job serialized into the intent.
 */
package io.aida.plato.activities.workforce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.AppContext;
import io.aida.plato.activities.common.BaseViewHolder;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.common.Styler;
import io.aida.plato.components.lists.EndlessListAdapter;
import io.aida.plato.components.scroll.EndlessScrollListener;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobList;
import io.aida.plato.models.JobPermissions;
import io.aida.plato.models.Module;
import io.aida.plato.models.QueuedRequest;
import io.aida.plato.models.WorkforceFeature;
import io.aida.plato.services.ModuleStore;
import io.aida.plato.services.QueuedRequestStore;
import io.aida.plato.utils.DrawableUtils;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public class JobCardAdapter extends EndlessListAdapter<JobCardAdapter.JobCardViewHolder> {

    private Context context;
    private String featureId;
    private final LayoutInflater inflater;
    private final Styler colors;
    /**
     * Icons are tinted with the theme's icon color once here and shared by every holder, instead
     * of being tinted per bind.
     */
    private final Bitmap clockIcon;
    private final Bitmap homeIcon;
    private final Bitmap locationIcon;
    private final ScreenHost strings;
    /**
     * Decides, per job state, whether the location row may be shown.
     */
    private JobPermissions permissions;
    /**
     * Store of the requests queued for this feature, searched by job id on each bind when the
     * settings enable it.
     */
    private final QueuedRequestStore queuedRequests;
    /**
     * Built from the module's settings; it gates the queued-request overlay and the time display.
     */
    private final JobSettings settings;
    private AppContext session;

    public JobCardAdapter(Context context, JobList jobs, AppContext session, String featureId, WorkforceFeature data, EndlessScrollListener scrollListener, View mask) {
        super(context, session, jobs, scrollListener, mask);
        this.context = context;
        this.session = session;
        this.featureId = featureId;
        this.colors = new Styler(context, session);
        this.locationIcon = DrawableUtils.tintedBitmap(context, R.drawable.location_black_filled, colors.getIconColor());
        this.clockIcon = DrawableUtils.tintedBitmap(context, R.drawable.clock_selected, colors.getIconColor());
        this.homeIcon = DrawableUtils.tintedBitmap(context, R.drawable.home_selected, colors.getIconColor());
        this.permissions = data.getPermissions();
        this.strings = new ScreenHost(context, session);
        this.inflater = LayoutInflater.from(context);
        // The module store is loaded and searched synchronously, so the settings are fixed once
        // the adapter is built.
        Module module = new ModuleStore(this.context, session).load().findByFeatureId(featureId);
        settings = new JobSettings(module.getSettings());
        queuedRequests = new QueuedRequestStore(context, featureId, session, false);
    }

    @Override
    public JobCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobCardViewHolder(inflater.inflate(R.layout.job_card, parent, false));
    }

    @Override
    public void onBindViewHolder(JobCardViewHolder holder, int position) {
        // Items come from the base adapter's list; the cast assumes every entry at a bindable
        // position is a Job.
        Job item = (Job) this.getItems().get(position);
        // Set before the overlay so that a job with no queued requests still opens itself when
        // tapped.
        holder.selectedJob = item;

        if (this.settings.usesQueuedRequests()) {
            // The payload of a matching queued request replaces the listed job
            for (QueuedRequest record : this.queuedRequests.findByItemId(item.getId())) {
                // Records are applied in the order the store returns them: each update replaces
                // item, so the last update wins. A later non-update record only copies item back,
                // and by then item may already be the replaced job.
                if (record != null && record.isUpdate()) {
                    // The payload is turned into text and parsed again to build a separate Job.
                    holder.selectedJob = new Job(JsonHelper.parse(record.getPayload().toString()));
                    item = holder.selectedJob;
                } else {
                    holder.selectedJob = item;
                }
            }
        }

        // An empty description hides the view with GONE, so a recycled card keeps neither another
        // job's text nor its space.
        if(StringUtils.isPresent(item.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(item.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }




        // The patterns use the device's default locale and time zone; a job at 14:05 on the 7th of
        // March shows 2:05 PM and 07, and Mar in an English locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

        // The time view is only switched to visible here, and only when the settings ask for it.
        if(settings.showsTime()) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(timeFormat.format(item.getDate()));
        }
        holder.day.setText(dayFormat.format(item.getDate()));
        holder.month.setText(monthFormat.format(item.getDate()));

        holder.jobId.setText(item.getJobNumber());
        holder.jobType.setText(item.getType().getName());

        holder.jobState.setText(item.getState().translate());
        holder.jobState.setVisibility(View.VISIBLE);

        // Location needs both text and permission for the job's current state; otherwise the whole
        // container, icon included, is hidden.
        if(StringUtils.isPresent(item.getLocation()) && permissions.canShowLocation(item.getState())) {
            holder.locationContainer.setVisibility(View.VISIBLE);
            holder.locationTitle.setText(item.getLocation());
        } else {
            holder.locationContainer.setVisibility(View.GONE);
        }



    }

    /**
     * Looks its views up once per inflated card; selectedJob is the only part that changes from
     * bind to bind.
     */
    public class JobCardViewHolder extends BaseViewHolder {
        public Job selectedJob;
        private final View root;
        public final TextView description;
        public final TextView time;
        public final TextView day;
        public final TextView month;
        public final View locationContainer;
        public final ImageView locationImage;
        public final TextView locationTitle;
        public final View distanceContainer;
        public final ImageView distanceImage;
        public final TextView distanceTitle;
        private final View separator;
        private final View verticalSeparator;
        public final TextView jobId;
        public final TextView jobIdLabel;
        public final TextView jobType;
        public final TextView jobState;
        public final TextView pendingSync;

        public JobCardViewHolder(View view) {
            super(view);
            this.root = view;
            this.description = (TextView) root.findViewById(R.id.description);
            this.time = (TextView) root.findViewById(R.id.time);
            this.day = (TextView) root.findViewById(R.id.date);
            this.month = (TextView) root.findViewById(R.id.month);
            this.locationContainer = root.findViewById(R.id.location_container);
            this.locationImage = (ImageView) root.findViewById(R.id.location);
            this.locationTitle = (TextView) root.findViewById(R.id.location_title);
            this.distanceContainer = root.findViewById(R.id.distance_container);
            this.distanceImage = (ImageView) root.findViewById(R.id.distance);
            this.distanceTitle = (TextView) root.findViewById(R.id.distance_title);
            this.separator = root.findViewById(R.id.separator);
            this.verticalSeparator = root.findViewById(R.id.vertical_separator);
            this.jobId = (TextView) root.findViewById(R.id.job_id);
            this.jobIdLabel = (TextView) root.findViewById(R.id.job_id_label);
            this.jobType = (TextView) root.findViewById(R.id.job_type);
            this.jobState = (TextView) root.findViewById(R.id.job_state);
            this.pendingSync = (TextView) root.findViewById(R.id.pending_sync);

            // The label does not depend on the job, so it is translated once per holder.
            this.jobIdLabel.setText(strings.translate("jobs.labels.job_id"));

            // The handler reads selectedJob at click time, so a recycled holder opens the job it
            // currently shows, queued version included.
            this.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CustomerJobModalActivity.class);
                    // The modal receives the session as level, the feature id, the job id and the
                    // whole job in its string form.
                    new IntentBuilder(intent)
                            .put("level", session)
                            .put("feature_id", featureId)
                            .put("item_id", selectedJob.getId())
                            .put("item", selectedJob.toString())
                            .apply();
                    context.startActivity(intent);
                }
            });

            applyTheme();
        }


        /**
         * Runs once from the constructor; the distance row is always hidden and its image uses the
         * home icon.
         */
        public void applyTheme() {
            colors.styleCard(root, Arrays.asList(description, time, day, month, locationTitle, jobId, jobIdLabel, distanceTitle, pendingSync));
            colors.styleLabel(jobState);
            jobIdLabel.setAlpha(0.5f);
            jobType.setTextColor(colors.getAccentColor());
            locationImage.setImageBitmap(locationIcon);
            distanceImage.setImageBitmap(homeIcon);
            separator.setBackgroundColor(colors.getIconColor());
            verticalSeparator.setBackgroundColor(colors.getIconColor());
            pendingSync.setTextColor(colors.getAccentColor());
            distanceContainer.setVisibility(View.GONE);
        }

    }


}
