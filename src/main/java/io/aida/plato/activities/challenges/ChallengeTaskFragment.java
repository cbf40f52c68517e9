/*
 * Shows a single challenge task and lets the user start it or review its result. onCreate parses
 * the task and its challenge from the arguments and opens a TaskResultStore for that feature,
 * challenge and level. reload redraws the screen from that store, so a completion recorded
 * elsewhere appears on the next reload. The start button opens one of four task activities
 * according to the task kind, passing on the same task, challenge, feature id and level.
 * applyTheme builds the tinted icons that updateViews later places, and onPrint sends a completed
 * task's photo to the system print service.
 */
package io.aida.plato.activities.challenges;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.print.PrintHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a1logics.iacde.R;
import com.f.b.u;

import de.hdodenhof.circleimageview.CircleImageView;

import io.aida.plato.models.ChallengeData;
import io.aida.plato.models.ChallengeTaskData;
import io.aida.plato.models.TaskCompletion;
import io.aida.plato.activities.challenges.gpscheckin.ChallengeTaskGpsCheckinModalActivity;
import io.aida.plato.activities.challenges.qrcode.ChallengeTaskQrCodeModalActivity;
import io.aida.plato.activities.challenges.quiz.ChallengeTaskQuizModalActivity;
import io.aida.plato.activities.challenges.takephoto.ChallengeTaskTakePhotoModalActivity;
import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.services.TaskResultStore;
import io.aida.plato.utils.AccessCallback;
import io.aida.plato.utils.BackgroundRunner;
import io.aida.plato.utils.DrawableUtils;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.JsonHelper;

import java.io.File;
import java.util.Arrays;

public class ChallengeTaskFragment extends BaseFragment {
    private ChallengeTaskData task;
    private ChallengeData challenge;
    private String featureId;
    private TaskResultStore resultStore;

    /**
     * These are the tinted icon bitmaps made in applyTheme; each one is wrapped by the matching
     * InsetDrawable below.
     */
    private Bitmap cameraBitmap;
    private Bitmap quizBitmap;
    private Bitmap checkinBitmap;
    private Bitmap qrBitmap;
    private Bitmap okBitmap;

    /**
     * These are the icons shown in taskImage and completedImage, each inset by 16 dp on every
     * side. They stay null until applyTheme runs, and updateViews sets them as they are.
     */
    private InsetDrawable photoDrawable;
    private InsetDrawable quizDrawable;
    private InsetDrawable checkinDrawable;
    private InsetDrawable qrDrawable;
    private InsetDrawable completedDrawable;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.task_image)
    CircleImageView taskImage;

    @BindView(R.id.user_image)
    ImageView userImage;

    @BindView(R.id.completed_image)
    CircleImageView completedImage;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.print)
    ImageView print;

    @BindView(R.id.start)
    Button start;

    @BindView(R.id.photo_title)
    TextView photoTitle;

    @BindView(R.id.photo_bottom_bar)
    View photoBottomBar;

    @BindView(R.id.user_image_container)
    View userImageContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        featureId = bundle.getString("feature_id");
        task = new ChallengeTaskData(JsonHelper.parse(bundle.getString("challenge_task")));
        challenge = new ChallengeData(JsonHelper.parse(bundle.getString("challenge")));
        // Completions are read from a store opened for this feature, challenge and level, and
        // getCompletion is then asked by task id.
        resultStore = new TaskResultStore(getActivity(), featureId,
                challenge.getId(), level);
    }

    @Override
    public void reload() {
        // No data is fetched here; each reload re-reads the stored completion and resets the
        // views.
        updateViews();
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindListeners() {

    }

    @OnClick(R.id.start)
    void startTask() {
        // Task kinds are tested in the order quiz, QR code, photo, GPS check-in, and the first
        // match wins; a task that matches none starts nothing. Every branch sends the same extras
        // with hide_toolbar set to true, so each task activity gets the task and the challenge as
        // JSON text.
        if (this.task.isQuiz()) {
            Intent intent = new Intent(getActivity(), ChallengeTaskQuizModalActivity.class);
            new IntentBuilder(intent)
                    .put("level", level).put("hide_toolbar", true)
                    .put("challenge_task", task.toString())
                    .put("feature_id", featureId)
                    .put("challenge", challenge.toString()).apply();
            getActivity().startActivity(intent);
        } else if (this.task.isQrCode()) {
            Intent intent = new Intent(getActivity(), ChallengeTaskQrCodeModalActivity.class);
            new IntentBuilder(intent)
                    .put("level", level)
                    .put("hide_toolbar", true)
                    .put("challenge_task", task.toString())
                    .put("feature_id", featureId)
                    .put("challenge", challenge.toString()).apply();
            getActivity().startActivity(intent);
        } else if (this.task.isPhoto()) {
            Intent intent = new Intent(getActivity(), ChallengeTaskTakePhotoModalActivity.class);
            new IntentBuilder(intent)
                    .put("level", level).put("hide_toolbar", true)
                    .put("challenge_task", task.toString())
                    .put("feature_id", featureId)
                    .put("challenge", challenge.toString()).apply();
            getActivity().startActivity(intent);
        } else if (this.task.isGpsCheckin()) {
            Intent intent = new Intent(getActivity(), ChallengeTaskGpsCheckinModalActivity.class);
            new IntentBuilder(intent)
                    .put("level", level).put("hide_toolbar", true)
                    .put("challenge_task", task.toString())
                    .put("feature_id", featureId)
                    .put("challenge", challenge.toString()).apply();
            getActivity().startActivity(intent);
        }

    }

    @OnClick(R.id.completed_image)
    void onComplete() {
        // Tapping the completed badge closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.print)
    void onPrint() {
        // The print work sits in the callback's onAccessGranted, so nothing is printed unless that
        // callback is invoked.
        BackgroundRunner.run(new AccessCallback() {
            @Override
            public void onAccessGranted() {
                TaskCompletion completion = resultStore.getCompletion(task.getId());
                // Printing needs a completion that is marked completed, a photo task and an
                // existing file at the stored path. If any of these checks fails, the tap does
                // nothing.
                if (completion != null && completion.isCompleted() && task.isPhoto()) {
                    File photo = new File(completion.getPhotoPath());
                    if (photo.exists()) {
                        PrintHelper photoPrinter = new PrintHelper(getActivity());
                        // SCALE_MODE_FIT scales the whole photo to fit the page and keeps its
                        // aspect ratio, so nothing is cropped.
                        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
                        photoPrinter.printBitmap("photo.png", bitmap);
                    }

                }
            }
        });

    }

    private void updateViews() {
        // Resets every view that a completed photo task changes, so a layout from an earlier
        // reload does not linger when the completion is gone.
        print.setVisibility(View.GONE);
        points.setVisibility(View.GONE);
        userImageContainer.setVisibility(View.GONE);
        description.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        title.setText(task.getTitle());
        description.setText(task.getDescription());

        // Picks the icon and the start label by task kind. A task of no known kind keeps whatever
        // icon and label the views already had.
        if (this.task.isQrCode()) {
            taskImage.setImageDrawable(qrDrawable);
            start.setText(screenHost.translate("challenge_task.labels.qr_code"));
        } else if (this.task.isPhoto()) {
            taskImage.setImageDrawable(photoDrawable);
            start.setText(screenHost.translate("challenge_task.labels.photo"));
        } else if (this.task.isQuiz()) {
            taskImage.setImageDrawable(quizDrawable);
            start.setText(screenHost.translate("challenge_task.labels.quiz"));
        } else if (this.task.isGpsCheckin()) {
            taskImage.setImageDrawable(checkinDrawable);
            start.setText(screenHost.translate("checkin_task.labels.checkin"));
        }

        // Uses the challenge's first image URL as the screen background when it has images,
        // otherwise the default screen styling.
        if (challenge.hasImages())
            styler.applyBackgroundImage(getView(), challenge.getImages().getUrls().get(0));
        else
            styler.styleScreen(getView());

        TaskCompletion completion = this.resultStore.getCompletion(this.task.getId());

        // A null completion is treated as not started, the same as a completion that is not marked
        // completed.
        if (completion != null && completion.isCompleted()) {
            start.setVisibility(View.GONE);
            completedImage.setVisibility(View.VISIBLE);
            completedImage.setImageDrawable(completedDrawable);

            if (this.task.hasPoints()) {
                points.setVisibility(View.VISIBLE);
                // The translated label is appended to the format string, so with 10 points and a
                // label of "points" the text reads "10 points".
                points.setText(String.format("%s " + screenHost.translate("challenge_task.labels.points"), String.valueOf(task.getPoints(completion))));
            }

            // A completed photo task replaces the title and description with the user's photo,
            // loaded from the stored file path, and reveals the print button.
            if (this.task.isPhoto()) {
                userImageContainer.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                userImage.setVisibility(View.VISIBLE);
                photoTitle.setText(task.getTitle());
                print.setVisibility(View.VISIBLE);
                u.a(getActivity()).a(new File(completion.getPhotoPath())).a(userImage);
            }

        } else {
            start.setVisibility(View.VISIBLE);
            completedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyTheme() {
        title.setTextColor(styler.getTextColor());
        description.setTextColor(styler.getTextColor());
        points.setTextColor(styler.getTextColor());

        styler.styleButtons(Arrays.asList(start));

        taskImage.setFillColor(styler.getFillColor());
        taskImage.setBorderColor(styler.getAccentColor());

        styler.styleCard(photoBottomBar, Arrays.asList(photoTitle));

        cameraBitmap = DrawableUtils.tintedBitmap(getActivity(), R.drawable.camera, styler.getAccentColor());
        checkinBitmap = DrawableUtils.tintedBitmap(getActivity(), R.drawable.location_black_filled, styler.getAccentColor());
        qrBitmap = DrawableUtils.tintedBitmap(getActivity(), R.drawable.qr_selected, styler.getAccentColor());
        quizBitmap = DrawableUtils.tintedBitmap(getActivity(), R.drawable.quiz_selected, styler.getAccentColor());
        // The OK icon is tinted with the text color while the task icons take the accent color;
        // completedImage gets the highlight color as its fill below.
        okBitmap = DrawableUtils.tintedBitmap(getActivity(), R.drawable.modal_ok, styler.getTextColor());

        photoDrawable = new InsetDrawable(new BitmapDrawable(getActivity().getResources(), cameraBitmap), DrawableUtils.dpToPx(getActivity(), 16));
        checkinDrawable = new InsetDrawable(new BitmapDrawable(getActivity().getResources(), checkinBitmap), DrawableUtils.dpToPx(getActivity(), 16));
        qrDrawable = new InsetDrawable(new BitmapDrawable(getActivity().getResources(), qrBitmap), DrawableUtils.dpToPx(getActivity(), 16));
        quizDrawable = new InsetDrawable(new BitmapDrawable(getActivity().getResources(), quizBitmap), DrawableUtils.dpToPx(getActivity(), 16));
        completedDrawable = new InsetDrawable(new BitmapDrawable(getActivity().getResources(), okBitmap), DrawableUtils.dpToPx(getActivity(), 16));

        completedImage.setFillColor(styler.getHighlightColor());
        completedImage.setBorderColor(styler.getTextColor());
        completedImage.setImageDrawable(completedDrawable);

        taskImage.setFillColor(styler.getFillColor());
        taskImage.setBorderColor(styler.getAccentColor());

    }

    @Override
    protected void init() {
        // Nothing loads asynchronously here, so the content is reported as loaded at once.
        onContentLoaded();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_task;
    }
}
