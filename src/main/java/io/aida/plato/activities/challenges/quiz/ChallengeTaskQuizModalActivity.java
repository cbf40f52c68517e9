package io.aida.plato.activities.challenges.quiz;

import io.aida.plato.activities.challenges.TaskKindModalActivity;

/**
 * The modal of a quiz task.
 */
public class ChallengeTaskQuizModalActivity extends TaskKindModalActivity {
}
