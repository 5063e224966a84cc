/*
 * Decodes the image named by the "imageUri" extra into the preview and wires four buttons: a
 * Facebook share, a share through the system chooser, back to the editor, and home. Both shares
 * build their ACTION_SEND intent in getShareIntent, which reads the typed text at the moment of
 * the click. Home finishes the waiting editor when "framesEditor" is set, then returns to
 * MainActivity and finishes itself.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import premium.photo.studio.R;
import premium.photo.studio.databinding.ActivityPhotoShareBinding;
import premium.photo.studio.utils.FunctionUtils;
import premium.photo.studio.utils.SingletonUtils;

/**
 * Shows a finished image ("imageUri") and shares it with the typed text. "framesEditor" tells that
 * EditorActivity opened it and waits in SingletonUtils.temporaryActivity.
 */
public class PhotoShareActivity extends AppCompatActivity {
    private ActivityPhotoShareBinding binding;
    private Uri imageUri;
    private boolean framesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_share);

        // The caller must pass "imageUri"; a missing extra is null and Uri.parse does not accept
        // null.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        framesEditor = getIntent().getBooleanExtra("framesEditor", false);
        // getBitmap samples the picture down to the screen's longer side, or gives null when the
        // Uri can't be read.
        binding.ivPhoto.setImageBitmap(FunctionUtils.getBitmap(this, imageUri));

        binding.ivShareFacebook.setOnClickListener(v -> {
            // Pinning the package sends the share straight to the Facebook app, and
            // resolveActivity checks that one is installed so startActivity is not called with no
            // handler.
            Intent intent = getShareIntent().setPackage("com.facebook.katana");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "Facebook app is not installed!", Toast.LENGTH_SHORT).show();
            }
        });
        binding.ivShareOther.setOnClickListener(v -> startActivity(Intent.createChooser(getShareIntent(), "Share via")));
        // Back to the editing screen that is still open under this one.
        binding.ivEdit.setOnClickListener(v -> finish());
        binding.imageView.setOnClickListener(v -> {
            // The editor is closed here too, so the home screen is not left with it on top.
            if (framesEditor && SingletonUtils.getInstance().temporaryActivity != null) {
                SingletonUtils.getInstance().temporaryActivity.finish();
                SingletonUtils.getInstance().temporaryActivity = null;
            }
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // finished rather than a second copy stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    private Intent getShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Read at click time, so text typed after the screen opened is included.
        intent.putExtra(Intent.EXTRA_TEXT, binding.editTextContentShare.getText().toString());
        return intent;
    }
}
