// Stand-in for the image-editor SDK's editor screen (the SDK is not served): it shows the picture
// of the intent's data and has one tool, a 90° turn that Apply applies; Done saves a PNG and returns it.
package com.adobe.creativesdk.aviary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.adobe.creativesdk.aviary.utils.EventBusUtils;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class AdobeImageEditorActivity extends AppCompatActivity {
    private ImageView imageView;
    private Bitmap bitmap;
    private boolean changed;
    // Tool bar events may be posted from any thread (a subclass posts Done from a worker), so they
    // are acted on in the UI thread.
    private final EventBusUtils.Listener listener = event -> runOnUiThread(() -> onToolBarEvent(event));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_adobe_image_editor_activity);
        imageView = (ImageView) findViewById(R.id.com_adobe_image_editor_image);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        imageView.setImageBitmap(bitmap);
        findViewById(R.id.AviaryAppCompatButtonApply).setOnClickListener(
                v -> EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarApplyEvent()));
        findViewById(R.id.AviaryAppCompatButtonDone).setOnClickListener(
                v -> EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarDoneEvent()));
        EventBusUtils.getInstance().register(listener);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.getInstance().unregister(listener);
        super.onDestroy();
    }

    private void onToolBarEvent(Object event) {
        if (isFinishing()) {
            return;
        }
        if (event instanceof AdobeImageToolBar.ToolBarApplyEvent) {
            // The one tool, whatever quick-launch tool the intent names.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
            changed = true;
        } else if (event instanceof AdobeImageToolBar.ToolBarDoneEvent) {
            save();
        }
    }

    /**
     * Writes the picture to the intent's "output" Uri, or to a new file when none is given.
     */
    private void save() {
        Uri output = getIntent().getParcelableExtra("output");
        try {
            if (output == null) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                output = Uri.fromFile(new File(dir != null ? dir : getCacheDir(),
                        "edited_" + System.currentTimeMillis() + ".png"));
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().setData(output)
                    .putExtra("extra-output-uri", output)
                    .putExtra("bitmap-changed", changed));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
