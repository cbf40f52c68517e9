/*
 * Lets the user draw a signature and hands it back to the calling activity as the path of a PNG
 * file. Save starts disabled from init, is enabled each time the pad reports a finished stroke,
 * and is disabled again by Clear. On save the pad's bitmap is written to a new, randomly named
 * file in the image directory for this session. The absolute path is then returned under "data"
 * with RESULT_OK before the activity finishes.
 */
package io.aida.plato.activities.workforce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.a1logics.iacde.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

import io.aida.plato.activities.common.BaseFragment;
import io.aida.plato.activities.common.ScreenHost;
import io.aida.plato.services.ModuleStore;
import io.aida.plato.utils.FileUtils;
import io.aida.plato.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class SignatureFragment extends BaseFragment {

    SignaturePad signaturePad;
    Button clearButton;
    Button saveButton;
    private String featureId;
    private View container;
    private ScreenHost strings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        args.getString("item");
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
        signaturePad = (SignaturePad) getView().findViewById(R.id.signature_pad);
        saveButton = (Button) getView().findViewById(R.id.save);
        clearButton = (Button) getView().findViewById(R.id.clear);
    }

    @Override
    public void bindListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signaturePad.clear();
                // Disabling save here keeps a cleared pad from being saved; the pad's own onClear
                // callback does nothing.
                disableSave();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Directory, file and bitmap are handled in that order; an IOException from
                    // any step skips the result and shows a translated toast, leaving the screen
                    // open.
                    File imageDir = FileUtils.getImageDirectory(getActivity(), level);
                    File imageFile = createImageFile(imageDir);
                    FileUtils.saveBitmap(signaturePad.getSignatureBitmap(), imageFile);

                    Bundle result = new Bundle();
                    result.putString("data", imageFile.getAbsolutePath());
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(result);
                    // The result is set before finish so that the calling activity receives the
                    // path.
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();

                } catch (IOException e) {
                    ToastUtils.show(getActivity(), strings.translate("global.message.image_setting_failure"));
                }
            }
        });

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                // Each finished stroke enables save.
                enableSave();
            }

            @Override
            public void onClear() {

            }
        });

    }

    /**
     * A random UUID names each PNG so saves do not overwrite each other. The parent directory is
     * created if it is missing, and an empty file is made for saveBitmap to fill.
     */
    private File createImageFile(File imageDir) throws IOException {
        String imageFileName = UUID.randomUUID().toString() + ".png";
        File imageFile = new File(imageDir, imageFileName);
        imageFile.getParentFile().mkdirs();
        imageFile.createNewFile();
        return imageFile;
    }

    private void enableSave() {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1f);
    }

    /**
     * Puts save into its starting, disabled state.
     */
    private void resetSave() {
        disableSave();
    }

    private void disableSave() {
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);
    }

    @Override
    public void applyTheme() {
        getView().setBackgroundColor(styler.getBackgroundColor());
        styler.styleButtons(Arrays.asList(clearButton, saveButton));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.signature;
    }

    @Override
    protected void init() {
        // Save is disabled before the content is shown, so nothing can be saved until a signature
        // is drawn.
        this.resetSave();
        this.onContentLoaded();
    }

}
