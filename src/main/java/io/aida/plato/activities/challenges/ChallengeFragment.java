/*
 * Builds one plain text row for each task of the challenge JSON in the "challenge" argument.
 * Tapping a row opens ChallengeTaskModalActivity with the level, the feature id, and the challenge
 * and task as JSON strings. Everything is built once in init, and reload does nothing, so the rows
 * never change while the fragment lives.
 */
package io.aida.plato.activities.challenges;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a1logics.iacde.R;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.models.ChallengeData;
import io.aida.plato.models.ChallengeTaskData;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.JsonHelper;

/**
 * Lists the tasks of the challenge passed to it; a task opens its task screen.
 */
public class ChallengeFragment extends BaseFragment {
    @Override
    public void bindViews() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {
        styler.styleScreen(getView());
    }

    @Override
    protected void init() {
        ViewGroup tasks = (ViewGroup) getView().findViewById(R.id.tasks);
        // The argument must hold JSON text. The parsed challenge is final so the click listeners
        // below can capture it.
        final ChallengeData challenge = new ChallengeData(JsonHelper.parse(getArguments().getString("challenge")));
        for (final ChallengeTaskData task : challenge.getTasks()) {
            // Inflated with attachToRoot false so the row takes its layout params from tasks. It
            // is then added explicitly at the end of the loop.
            TextView row = (TextView) getActivity().getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_1, tasks, false);
            row.setText(task.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ChallengeTaskModalActivity.class);
                    // The feature id is read from the arguments when the row is clicked, not when
                    // it is built.
                    new IntentBuilder(intent).put("level", level)
                            .put("feature_id", getArguments().getString("feature_id"))
                            .put("challenge", challenge.toString())
                            .put("challenge_task", task.toString()).apply();
                    startActivity(intent);
                }
            });
            tasks.addView(row);
        }
        // Reveals the view that BaseFragment hid on creation, once every row is in place.
        onContentLoaded();
    }

    @Override
    public void reload() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge;
    }
}
