package io.aida.plato.activities.challenges.gpscheckin;

import io.aida.plato.activities.challenges.TaskKindModalActivity;

/**
 * The modal of a GPS check-in task.
 */
public class ChallengeTaskGpsCheckinModalActivity extends TaskKindModalActivity {
}
