/*
 * Base of the per-kind task modals. It parses the task from the "challenge_task" extra, puts the
 * task's title in the toolbar, and fills the layout's title and description from it. The gps
 * check-in, QR code, quiz and take photo modals extend it without overriding anything, so they all
 * show the same screen.
 */
package io.aida.plato.activities.challenges;

import android.os.Bundle;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.activities.navigation.NavigationActivity;
import io.aida.plato.models.ChallengeTaskData;
import io.aida.plato.utils.JsonHelper;

/**
 * The modal a task's start button opens for the task's kind: the task's title and description.
 */
public abstract class TaskKindModalActivity extends NavigationActivity {
    private ChallengeTaskData task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed before initialize is called. setup and getToolbarTitle read task and would throw
        // NullPointerException if they ran while it was still null.
        task = new ChallengeTaskData(JsonHelper.parse(extras.getString("challenge_task")));
        initialize();
    }

    @Override
    protected void setup() {
        ((TextView) findViewById(R.id.title)).setText(task.getTitle());
        ((TextView) findViewById(R.id.description)).setText(task.getDescription());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_kind_modal;
    }

    @Override
    protected String getToolbarTitle() {
        return task.getTitle();
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {

    }
}
