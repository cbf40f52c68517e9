/*
 * Edits the text of one job note and saves it. onCreate parses the note from the JSON in the
 * "item" argument, and init pre-fills the input from that note. Save sends the typed text through
 * JobNoteService. On success a NewCommentEvent tagged "JOB" is posted on the EventBus and the
 * activity finishes; on failure a translated error toast appears and the user can try again.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.activities.posts.NewCommentEvent;
import io.aida.plato.models.JobNote;
import io.aida.plato.services.Callback;
import io.aida.plato.services.JobNoteService;
import io.aida.plato.services.ModuleStore;
import io.aida.plato.utils.JsonHelper;
import io.aida.plato.utils.ToastUtils;

import java.util.Arrays;

public class JobNotesFragment extends BaseFragment {

    private View container;
    private EditText notesInput;
    private Button saveButton;
    private String featureId;
    private JobNote note;
    private ScreenHost strings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String item = args.getString("item");
        // The "item" argument must hold a note as JSON; the parsed note is kept and sent back on
        // save.
        this.note = new JobNote(JsonHelper.parse(item));
        this.featureId = args.getString("feature_id");
        this.strings = new ScreenHost(getActivity(), level);
        new ModuleStore(getActivity(), level).load();
    }

    @Override
    public void reload() {

    }

    @Override
    public void bindViews() {
        container = getView().findViewById(R.id.container);
        notesInput = (EditText) getView().findViewById(R.id.notes);
        saveButton = (Button) getView().findViewById(R.id.save);
    }

    @Override
    public void bindListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled and dimmed while the request runs, so repeated taps do not send the
                // note twice; both are restored when the result arrives.
                saveButton.setEnabled(false);
                saveButton.setAlpha(0.5f);

                JobNoteService noteService = new JobNoteService(getActivity(), featureId, level);
                noteService.saveNote(note, notesInput.getText().toString(), new Callback<JobNote>() {
                    @Override
                    public void onResult(boolean successful, JobNote response) {
                        // A result that arrives after the fragment is no longer active is dropped,
                        // so the activity is not touched once it is gone.
                        if (isActive()) {
                            saveButton.setEnabled(true);
                            saveButton.setAlpha(1f);
                            if (successful) {
                                // Other screens learn of the saved note through this event, which
                                // carries the response as a string.
                                de.greenrobot.event.EventBus.getDefault().post(new NewCommentEvent(response.toString(), "JOB"));
                                getActivity().finish();
                            } else {
                                ToastUtils.show(getActivity(), strings.translate("job_notes.message.error"));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Pre-fills the input with the note's current text. It must run after bindViews so that
     * notesInput exists.
     */
    private void populateNote() {
        notesInput.setText(note.getNotes());
    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
        styler.styleButtons(Arrays.asList(saveButton));
        styler.styleTexts(Arrays.<TextView>asList(notesInput));
        // Button and hint text are translated from the session's strings.
        saveButton.setText(strings.translate("job_notes.labels.save"));
        notesInput.setHint(strings.translate("job_notes.labels.notes_hint"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_notes;
    }

    @Override
    protected void init() {
        // The input is filled before the content is marked loaded.
        this.populateNote();
        this.onContentLoaded();
    }

}
