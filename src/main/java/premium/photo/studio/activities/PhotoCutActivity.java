/*
 * Loads a photo, lets the user trace a region on it with a HandCropView, cuts that region out, and
 * returns the cut through SingletonUtils. The photo comes from the "imageUri" extra first, then
 * from a bitmap left in SingletonUtils, and otherwise from a gallery pick. The cropped flag
 * switches the screen between two modes. In tracing mode handCropView is visible; in preview mode
 * ivImageModifier shows resultBitmap, which the feather slider can recompute. A banner ad loads
 * alongside.
 */
package premium.photo.studio.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import premium.photo.studio.R;
import premium.photo.studio.databinding.ActivityPhotoCutBinding;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.FunctionUtils;
import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.crop.HandCropView;

public class PhotoCutActivity extends Activity {
    private ActivityPhotoCutBinding binding;

    /**
     * False while tracing, true after the first Done press. It decides whether Done publishes the
     * result and how far Reset rolls the screen back.
     */
    private boolean cropped;

    /**
     * Null until the first photo loads, and replaced on every load. onActivityResult treats null
     * as "no photo yet" and leaves the screen.
     */
    private HandCropView handCropView;

    private Uri photoCutUri;
    /**
     * Returned as flagWaiting together with the cut bitmap: stays 1 when the photo came from a URI
     * or the gallery, becomes 2 when it was taken from SingletonUtils.
     */
    private int flagWaiting = ConstantUtils.FlagWaiting.FLAG_CROPPED;
    /**
     * Holds the latest cut, overwritten by Done and by each slider move. The second Done press
     * hands it out.
     */
    private Bitmap resultBitmap;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_cut);
        mContext = this;
        binding.ivImageModifier.setRotateTouchCount(3);

        binding.toolChangePhoto.setOnClickListener(v -> pickFromGallery(ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY));

        //Reset
        binding.toolReset.setOnClickListener(v -> {
            if (cropped) {
                cropped = false;
                binding.AviaryAppCompatButtonDone.setText(getString(R.string.feather_crop));
                if (handCropView != null) {
                    binding.toolChangePhoto.setVisibility(View.VISIBLE);
                    binding.checkBoxNoneCrop.setVisibility(View.VISIBLE);
                    binding.viewToolFeather.setVisibility(View.GONE);
                    handCropView.resetView();
                    binding.ivImageModifier.setVisibility(View.GONE);
                    handCropView.setVisibility(View.VISIBLE);
                }
            } else {
                if (handCropView != null) {
                    handCropView.resetView();
                    binding.ivImageModifier.setVisibility(View.GONE);
                    handCropView.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.AviaryAppCompatButtonDone.setOnClickListener(v -> {
            // Done is two-step: the first press cuts, the second publishes resultBitmap and flagWaiting
            // and closes the activity.
            if (cropped) {
                SingletonUtils.getInstance().selectedBitmap = resultBitmap;
                SingletonUtils.getInstance().flagWaiting = flagWaiting;
                finish();
            } else {
                if (handCropView != null) {
                    // points is static on HandCropView; fewer than two points encloses nothing.
                    // Returning here leaves cropped false, so the screen stays in tracing mode.
                    if (HandCropView.points == null || HandCropView.points.size() < 2) {
                        Toast.makeText(PhotoCutActivity.this, "Please select some area to cut first", Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.toolChangePhoto.setVisibility(View.GONE);
                    binding.checkBoxNoneCrop.setVisibility(View.GONE);
                    binding.viewToolFeather.setVisibility(View.VISIBLE);
                    // The first argument is true when checkBoxNoneCrop is unchecked. The slider's
                    // current progress goes in as the second.
                    resultBitmap = handCropView.getResultBitmap(!binding.checkBoxNoneCrop.isChecked(),
                            binding.seekBarAlpha.getProgress());
                    binding.ivImageModifier.setImageBitmap(resultBitmap);
                    binding.ivImageModifier.setVisibility(View.VISIBLE);
                    handCropView.setVisibility(View.GONE);
                    binding.AviaryAppCompatButtonDone.setText(getString(R.string.feather_apply));
                }
                cropped = true;
            }
        });

        binding.seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so any progress change recomputes the preview. The cropped
                // flag is left untouched.
                if (handCropView != null) {
                    binding.checkBoxNoneCrop.setVisibility(View.GONE);
                    binding.viewToolFeather.setVisibility(View.VISIBLE);
                    // Each slider move recomputes the cut, which the next Done returns.
                    resultBitmap = handCropView.getResultBitmap(!binding.checkBoxNoneCrop.isChecked(),
                            binding.seekBarAlpha.getProgress());
                    binding.ivImageModifier.setImageBitmap(resultBitmap);
                    binding.ivImageModifier.setVisibility(View.VISIBLE);
                    handCropView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The URI arrives as a string extra and is parsed only when present.
        String strUri = getIntent().getStringExtra("imageUri");
        if (strUri != null) {
            photoCutUri = Uri.parse(strUri);
        }

        if (photoCutUri != null) {
            handleLoadPhoto(photoCutUri);
        } else if (SingletonUtils.getInstance().selectedBitmap != null) {
            flagWaiting = ConstantUtils.FlagWaiting.FLAG_EDIT_CROPPED;
            Bitmap bitmap = SingletonUtils.getInstance().selectedBitmap;
            SingletonUtils.getInstance().selectedBitmap = null;
            handleLoadPhoto(bitmap);
        } else {
            // With no source at all, the picker opens at once. If it is cancelled,
            // onActivityResult finds handCropView null and leaves.
            pickFromGallery(ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY);
        }

        // The banner is made visible only after an ad has loaded.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the screen through onBackPressed only when no photo is
        // loaded yet, so it never stays open without one; a cancelled change photo keeps the current.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY:
                    // A gallery pick always resets the flag to FLAG_CROPPED, even when the screen
                    // was opened with a shared bitmap.
                    flagWaiting = ConstantUtils.FlagWaiting.FLAG_CROPPED;
                    handleLoadPhoto(data.getData());
                    break;
                default:
                    break;
            }
        } else if (handCropView == null) {
            onBackPressed();
        }
    }

    private void handleLoadPhoto(Uri uri) {
        // The URI is decoded through FunctionUtils.getBitmap, then goes down the same path as a
        // shared bitmap.
        Bitmap bitmap = FunctionUtils.getBitmap(this, uri);
        handleLoadPhoto(bitmap);
    }

    private void handleLoadPhoto(Bitmap bitmap) {
        // The feather controls are hidden and the checkbox is shown again, because a fresh photo
        // starts in tracing mode.
        if (handCropView != null) {
            binding.checkBoxNoneCrop.setVisibility(View.VISIBLE);
            binding.viewToolFeather.setVisibility(View.GONE);
            // The old cropper leaves llRootCrop, so the new photo takes its place.
            binding.llRootCrop.removeView(handCropView);
            handCropView = null;
        }
        handCropView = new HandCropView(mContext, bitmap);
        binding.llRootCrop.addView(handCropView);
        // INVISIBLE, unlike GONE, keeps the preview's space in the layout while the new cropper is
        // shown.
        binding.ivImageModifier.setVisibility(View.INVISIBLE);
    }

    public void onApply() {
        binding.ivImageModifier.getCloneBitmap();
    }

    /**
     * The request code comes back to onActivityResult, where LOAD_PHOTO_GALLERY is the only code
     * acted on.
     */
    private void pickFromGallery(int pendingResult) {
        Intent intent = new Intent();
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.setType("image/*");
        // ACTION_GET_CONTENT lets any app that provides matching content answer, not just the
        // system gallery.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, pendingResult);
    }
}
