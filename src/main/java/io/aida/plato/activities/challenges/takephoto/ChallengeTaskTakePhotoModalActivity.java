package io.aida.plato.activities.challenges.takephoto;

import io.aida.plato.activities.challenges.TaskKindModalActivity;

/**
 * The modal of a take photo task.
 */
public class ChallengeTaskTakePhotoModalActivity extends TaskKindModalActivity {
}
