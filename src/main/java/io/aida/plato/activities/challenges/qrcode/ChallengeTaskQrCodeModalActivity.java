package io.aida.plato.activities.challenges.qrcode;

import io.aida.plato.activities.challenges.TaskKindModalActivity;

/**
 * The modal of a QR code task.
 */
public class ChallengeTaskQrCodeModalActivity extends TaskKindModalActivity {
}
