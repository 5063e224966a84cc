/*
 * Hosts a square workspace where photos, stickers, text and a frame are stacked as layers over a
 * background, then renders the result to a file and opens a share screen. onCreate picks the
 * starting content from the editor type held in the SingletonUtils instance. Tool buttons launch
 * pickers or helper activities whose answers come back either through onActivityResult, keyed by
 * request code, or through the shared singleton, which onResume reads. Saving runs
 * SaveViewBitmapUtils, and its callback shows a loaded interstitial ad first; closing that ad
 * opens the share screen, so intentPhotoShare must be built before either path runs.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adobe.android.ui.utils.UIUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;

import library.photoshop.views.PhotoView;
import library.photoshop.views.WorkspacePhotoView;

import premium.photo.studio.MainApplication;
import premium.photo.studio.R;
import premium.photo.studio.adapters.BackgroundsAdapter;
import premium.photo.studio.databinding.ActivityEditorBinding;
import premium.photo.studio.utils.AndroidUtils;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.DataUtils;
import premium.photo.studio.utils.FunctionUtils;
import premium.photo.studio.utils.SaveViewBitmapUtils;
import premium.photo.studio.utils.SingleMediaScannerUtils;
import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.ToolsView;

public class EditorActivity extends AppCompatActivity {
    /**
     * Generated binding for the activity_editor layout, set once in onCreate; every view access in
     * this class, including AutoFitSize, goes through it.
     */
    public ActivityEditorBinding binding;

    /**
     * Layer canvas added to regionEditor in onCreate; photos, stickers, text and the frame are all
     * added to it, and the Done button renders it to a file.
     */
    public WorkspacePhotoView workspacePhotoView;
    /**
     * Set only when the activity opens in Frame mode, so the first photo load also opens the frame
     * picker; it is cleared there, so later photo loads do not.
     */
    private boolean isFrameFirst = false;
    /**
     * Set in Cut mode; onResume clears it the first time a cut bitmap arrives and then runs the
     * one-time scroll of the background strip.
     */
    private boolean isCutPasteFirst = false;
    /**
     * Copied from toolsView on every activity result; both editor result branches delete the file
     * behind it.
     */
    private Uri temporaryUri;
    /**
     * Side of the square workspace in pixels, equal to the screen width; onClickSize and autoFit
     * compare current sizes against it to recognise the square mode.
     */
    private int itemSize;

    /**
     * Holds the same value as itemSize; autoFit multiplies it by a frame's height/width ratio.
     */
    public int screenWidth;

    BackgroundsAdapter backgroundsAdapter;
    /**
     * Asset paths from DataUtils.loadBackgrounds, read through toString; the same list is handed
     * to the adapter and used for the scroll target in onResume.
     */
    ArrayList dataBackgrounds;

    /**
     * Built in the save callback and launched by startPhotoShare, either directly or from
     * onAdClosed.
     */
    private Intent intentPhotoShare;
    /**
     * Interstitial shown between saving and sharing; a new ad is requested each time one closes.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Its layer-change listener is attached to the workspace, and its temporaryUri is read back in
     * onActivityResult.
     */
    private ToolsView toolsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);
        UIUtils.setIndeterminateProgressBarTint(binding.mainImageProgress,
                getResources().getColor(R.color.adobe_csdk_activity_common_color_accent));
        toolsView = new ToolsView(this);
        // The workspace starts as a square as wide as the screen; on a 1080 px wide screen
        // regionScreen becomes 1080 x 1080.
        itemSize = SingletonUtils.getInstance().getScreenWidth(this);
        screenWidth = SingletonUtils.getInstance().getScreenWidth(this);
        binding.regionScreen.getLayoutParams().height = itemSize;
        binding.regionScreen.getLayoutParams().width = itemSize;

        workspacePhotoView = new WorkspacePhotoView(this);
        binding.regionEditor.addView(workspacePhotoView);



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Closing the ad queues the next load before continuing to the share screen, so a later
        // save can show a fresh ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                startPhotoShare();
            }
        });
        // First ad load, so one may be ready by the time the user presses Done.
        requestNewInterstitial();

        binding.adView.loadAd(new AdRequest.Builder().build());

        // Layer changes in the workspace are reported to toolsView.
        workspacePhotoView.setLayerChangeListener(toolsView.onLayerChangeListenerCanvas);

        binding.AviaryAppCompatButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is cleared before rendering, so the saved bitmap is taken with no
                // layer selected.
                workspacePhotoView.releaseSelected();
                binding.viewLoading.setVisibility(View.VISIBLE);
                // Renders the workspace and saves it through execute(); the UI work inside onSaved
                // is wrapped in runOnUiThread.
                new SaveViewBitmapUtils(workspacePhotoView, new SaveViewBitmapUtils.SaveBitmapListener() {
                    @Override
                    public void onSaved(boolean isSuccess, File file, Uri uri) {
                        if (isSuccess) {
                            // Stores this activity in the singleton before the share screen is
                            // launched.
                            SingletonUtils.getInstance().temporaryActivity = EditorActivity.this;
                            intentPhotoShare = new Intent(EditorActivity.this, PhotoShareActivity.class);
                            intentPhotoShare.putExtra("imageUri", uri.toString());

                            intentPhotoShare.putExtra("framesEditor", true);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With no ad loaded the share screen opens at once; otherwise
                                    // it opens from onAdClosed after the ad is dismissed.
                                    if (mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        startPhotoShare();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(EditorActivity.this, "Something wrong! Please try again...", Toast.LENGTH_SHORT).show();
                        }
                        // The loading overlay is hidden on both success and failure.
                        runOnUiThread(() -> binding.viewLoading.setVisibility(View.GONE));
                    }
                }).execute();
            }
        });

        // All seven tool buttons share one listener that dispatches on the view id.
        binding.toolFrame.setOnClickListener(onToolClick);
        binding.tooSticker.setOnClickListener(onToolClick);
        binding.toolText.setOnClickListener(onToolClick);
        binding.toolPhoto.setOnClickListener(onToolClick);
        binding.toolSize.setOnClickListener(onToolClick);
        binding.toolBackground.setOnClickListener(onToolClick);
        binding.toolCutPaste.setOnClickListener(onToolClick);

        // The launching intent must carry an imageUri string, since Uri.parse rejects null.
        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        // The editor type decides whether the image becomes a photo layer (Frame), becomes the
        // background (Makeup, Editor), or is sent to PhotoCutActivity first (Cut).
        switch (SingletonUtils.getInstance().editorType) {
            case Frame:
                isFrameFirst = true;
                onLoadPhotoGallery(imageUri);
                binding.toolFrame.setVisibility(View.VISIBLE);
                break;
            case Makeup:
                onLoadBackgroundGallery(imageUri);
                binding.toolSize.setVisibility(View.VISIBLE);
                binding.regionScreen.setBackgroundResource(R.drawable.background_dotted);
                binding.tvSticker.setText(getString(R.string.makeup_text));
                break;
            case Editor:
                binding.toolSize.setVisibility(View.VISIBLE);
                onLoadBackgroundGallery(imageUri);
                binding.toolSize.setVisibility(View.VISIBLE);
                break;
            // In Cut mode nothing is loaded here. The cut bitmap arrives later through
            // selectedBitmap with flagWaiting set to 1.
            case Cut:
                binding.toolSize.setVisibility(View.VISIBLE);
                Intent intentPhotoCut = new Intent(this, PhotoCutActivity.class);
                binding.regionScreen.setBackgroundResource(R.drawable.background_dotted);
                intentPhotoCut.putExtra("imageUri", imageUri.toString());
                startActivity(intentPhotoCut);
                isCutPasteFirst = true;
                break;
        }

        // The background strip shows only when at least one asset exists; its first entry is
        // applied through setImageBackground after the mode switch above has run.
        dataBackgrounds = DataUtils.loadBackgrounds(this);
        if (dataBackgrounds != null && dataBackgrounds.size() > 0) {
            binding.backgroundContain.setVisibility(View.VISIBLE);
            loadBackgrounds(dataBackgrounds.get(0).toString());
            binding.recyclerViewBackgrounds.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerViewBackgrounds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            backgroundsAdapter = new BackgroundsAdapter(this, dataBackgrounds);
            binding.recyclerViewBackgrounds.setAdapter(backgroundsAdapter);
        } else {
            binding.backgroundContain.setVisibility(View.GONE);
        }

        // Tapping the area outside the editor deselects the current layer.
        binding.regionNoneEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workspacePhotoView.releaseSelected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // flagWaiting tells onResume what a helper activity left in selectedBitmap. 1 adds it as a
        // new photo layer. 2 replaces the bitmap of the current layer.
        switch (SingletonUtils.getInstance().flagWaiting) {
            case ConstantUtils.FlagWaiting.FLAG_CROPPED:
                // The bitmap and the flag are cleared after use, so a later resume does not add
                // the same layer twice.
                if (SingletonUtils.getInstance().selectedBitmap != null) {
                    workspacePhotoView.addPhotoView(SingletonUtils.getInstance().selectedBitmap, PhotoView.PhotoViewType.PHOTO);
                    workspacePhotoView.releaseSelected();
                    SingletonUtils.getInstance().selectedBitmap = null;
                    SingletonUtils.getInstance().flagWaiting = -1;
                    // Steps run about 100 ms, 600 ms and 1600 ms after resume: refresh the strip,
                    // scroll to its last item, then back to the first. Each step swallows its
                    // exceptions, so a null adapter when no backgrounds exist stops nothing.
                    if (isCutPasteFirst) {
                        isCutPasteFirst = false;
                        binding.recyclerViewBackgrounds.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    backgroundsAdapter.notifyDataSetChanged();
                                    binding.recyclerViewBackgrounds.invalidate();
                                } catch (Exception ignored) {
                                }
                                binding.recyclerViewBackgrounds.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            binding.recyclerViewBackgrounds.smoothScrollToPosition(dataBackgrounds.size() - 1);
                                        } catch (Exception ignored) {
                                        }
                                        binding.recyclerViewBackgrounds.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    binding.recyclerViewBackgrounds.smoothScrollToPosition(0);
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }, 1000);
                                    }
                                }, 500);
                            }
                        }, 100);
                    }
                }
                break;
            case ConstantUtils.FlagWaiting.FLAG_EDIT_CROPPED:
                // Replaces the bitmap of whichever layer is current and clears selectedBitmap, so
                // a later resume with no new bitmap changes nothing here.
                if (SingletonUtils.getInstance().selectedBitmap != null) {
                    workspacePhotoView.getCurrentLayer().setBitmap(SingletonUtils.getInstance().selectedBitmap);
                    SingletonUtils.getInstance().selectedBitmap = null;
                }
                break;
        }
    }

    private void onBackgroundToolClick(View view) {
        onClickBackground();
    }

    /**
     * Maps each tool button id to one action; ids not listed do nothing.
     */
    private View.OnClickListener onToolClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.toolSize:
                    onClickSize();
                    break;
                case R.id.toolFrame:
                    onClickFrame();
                    break;
                case R.id.tooSticker:
                    onClickSticker();
                    break;
                case R.id.toolText:
                    onClickText();
                    break;
                case R.id.toolPhoto:
                    onClickPhoto();
                    break;
                case R.id.toolBackground:
                    onClickBackground();
                    break;
                case R.id.toolCutPaste:
                    // Started with no request code and no image extra, so any bitmap it leaves is
                    // picked up in onResume through the singleton flag.
                    startActivity(new Intent(EditorActivity.this, PhotoCutActivity.class));
                    break;
            }
        }
    };

    /**
     * Decodes the uri with FunctionUtils.getBitmap and passes the result to the bitmap overload.
     */
    private void onLoadPhotoGallery(Uri uri) {
        Bitmap bitmap = FunctionUtils.getBitmap(this, uri);
        onLoadPhotoGallery(bitmap);
    }

    /**
     * A null bitmap adds no layer but still lets the one-time frame picker open; any exception
     * from adding the layer is swallowed.
     */
    private void onLoadPhotoGallery(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                workspacePhotoView.addPhotoView(bitmap, PhotoView.PhotoViewType.PHOTO);
            }
            if (isFrameFirst) {
                isFrameFirst = false;
                onClickFrame();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the decoded image as the workspace background and then runs onHandlingBackground; a
     * null bitmap leaves the background as it was.
     */
    private void onLoadBackgroundGallery(Uri uri) {
        Bitmap bitmap = FunctionUtils.getBitmap(this, uri);
        if (bitmap != null) {
            try {
                workspacePhotoView.setImageBackground(bitmap);
                workspacePhotoView.onHandlingBackground();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ToolsView wrote the image editor's input for 10002 and 10007; the clean-up deletes it.
        temporaryUri = toolsView.temporaryUri;
        // Canceled results change nothing; every branch below runs only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantUtils.ActivityResult.LOAD_PHOTO_EDITOR: {
                    // edited bitmap for the current layer
                    Uri editedImageUri;
                    // If the output uri or its bitmap cannot be read, the catch leaves the switch
                    // before either clean-up step runs.
                    try {
                        editedImageUri = data.getParcelableExtra("extra-output-uri");
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            boolean bitmapChanged = extras.getBoolean("bitmap-changed");
                            // The layer is updated only when the editor reports bitmap-changed,
                            // but the output and input files are removed below either way.
                            if (bitmapChanged) {
                                Bitmap bitmapResult = MediaStore.Images.Media.getBitmap(getContentResolver(), editedImageUri);
                                workspacePhotoView.getCurrentLayer().updateBitmap(bitmapResult);
                            }
                        }
                    } catch (Exception ignored) {
                        break;
                    }

                    // Deletes the output file, runs the media scanner on its path and removes its
                    // content-provider row; failures are ignored, so the second clean-up still
                    // runs.
                    try {
                        File editedImageFile = new File(AndroidUtils.getPath(this, editedImageUri));
                        if (editedImageFile.exists()) {
                            editedImageFile.delete();
                        }
                        new SingleMediaScannerUtils(MainApplication.getInstance(), editedImageFile);
                        getContentResolver().delete(editedImageUri, null, null);
                    } catch (Exception ignored) {
                    }
                    // The same clean-up for the input file that ToolsView prepared.
                    try {
                        File temporaryFile = new File(AndroidUtils.getPath(this, temporaryUri));
                        if (temporaryFile.exists()) {
                            temporaryFile.delete();
                        }
                        new SingleMediaScannerUtils(MainApplication.getInstance(), temporaryFile);
                        getContentResolver().delete(temporaryUri, null, null);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case ConstantUtils.ActivityResult.LOAD_BACKGROUND_EDITOR: {
                    // edited bitmap for the background
                    Uri editedImageUri;
                    // Mirrors the branch above, except the result replaces the workspace
                    // background instead of the current layer's bitmap.
                    try {
                        editedImageUri = data.getParcelableExtra("extra-output-uri");
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            boolean bitmapChanged = extras.getBoolean("bitmap-changed");
                            if (bitmapChanged) {
                                Bitmap bitmapResult = MediaStore.Images.Media.getBitmap(getContentResolver(), editedImageUri);
                                workspacePhotoView.setImageBackground(bitmapResult);
                            }
                        }
                    } catch (Exception ignored) {
                        break;
                    }

                    try {
                        File editedImageFile = new File(AndroidUtils.getPath(this, editedImageUri));
                        if (editedImageFile.exists()) {
                            editedImageFile.delete();
                        }
                        new SingleMediaScannerUtils(MainApplication.getInstance(), editedImageFile);
                        getContentResolver().delete(editedImageUri, null, null);
                    } catch (Exception ignored) {
                    }
                    try {
                        File temporaryFile = new File(AndroidUtils.getPath(this, temporaryUri));
                        if (temporaryFile.exists()) {
                            temporaryFile.delete();
                        }
                        new SingleMediaScannerUtils(MainApplication.getInstance(), temporaryFile);
                        getContentResolver().delete(temporaryUri, null, null);
                    } catch (Exception ignored) {
                    }

                    break;
                }
                // Gallery picks arrive as the intent's data uri; the request code decides layer or
                // background.
                case ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY:
                    Uri selectedImage = data.getData();
                    onLoadPhotoGallery(selectedImage);
                    break;
                case ConstantUtils.ActivityResult.LOAD_BACKGROUND_GALLERY:
                    Uri selectedBackground = data.getData();

                    onLoadBackgroundGallery(selectedBackground);
                    break;
                case ConstantUtils.ActivityResult.LOAD_PHOTO_STICKER:
                    // The sticker result is an asset path, decoded from assets.
                    String result = data.getStringExtra("result");
                    addCanvasSticker(result);
                    break;
                case ConstantUtils.ActivityResult.LOAD_PHOTO_FRAME:
                    // The frame result is a url, loaded asynchronously through Picasso.
                    String frameUrl = data.getStringExtra("result");
                    loadFrame(frameUrl);
                    break;
            }
        }
    }

    /**
     * Decodes the sticker from assets and adds it as a STICKER layer.
     */
    private void addCanvasSticker(String assetsPath) {
        Bitmap stickerBitmap = FunctionUtils.getBitmapFromAsset(this, assetsPath);
        addCanvasSticker(stickerBitmap);
    }

    private void addCanvasSticker(Bitmap bm) {
        workspacePhotoView.addPhotoView(bm, PhotoView.PhotoViewType.STICKER);
    }

    /**
     * Toggles the workspace size. If it is exactly itemSize square it becomes MATCH_PARENT both
     * ways, labelled "1 : 1"; any other size, including the -1 x -1 of MATCH_PARENT or a height
     * set by autoFit, returns it to itemSize square, labelled "Fit".
     */
    public void onClickSize() {
        if (binding.regionScreen.getLayoutParams().width == binding.regionScreen.getLayoutParams().height && binding.regionScreen.getLayoutParams().height == itemSize) {
            binding.regionScreen.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            binding.tvSize.setText("1 : 1");
            binding.ivSize.setImageResource(R.mipmap.icon_square);
        } else {
            binding.regionScreen.getLayoutParams().width = itemSize;
            binding.regionScreen.getLayoutParams().height = itemSize;
            // Mutating the existing layout params does not trigger a layout pass by itself, so one
            // is requested here.
            binding.regionScreen.requestLayout();
            binding.tvSize.setText("Fit");
            binding.ivSize.setImageResource(R.mipmap.icon_extend);
        }
    }

    /**
     * Starts a gallery picker whose result becomes a new photo layer.
     */
    public void onClickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY);
    }

    /**
     * Starts the same picker under a different request code, so its result becomes the background.
     */
    public void onClickBackground() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_BACKGROUND_GALLERY);
    }

    public void onClickFrame() {
        Intent intent = new Intent(this, FramesActivity.class);
        startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_FRAME);
    }

    public void onClickSticker() {
        Intent intent = new Intent(this, StickersActivity.class);
        startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_STICKER);
    }

    /**
     * Started with no request code, so no text result arrives in onActivityResult; this activity
     * is stored in the singleton after TextActivity starts.
     */
    public void onClickText() {
        Intent intent = new Intent(this, TextActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        SingletonUtils.getInstance().temporaryActivity = this;

    }

    /**
     * Adds a text bitmap as a TEXT layer.
     */
    public void onResultTextBitmap(Bitmap textBitmap) {
        workspacePhotoView.addPhotoView(textBitmap, PhotoView.PhotoViewType.TEXT);
    }

    /**
     * Decodes an asset and sets it directly as the background, without the onHandlingBackground
     * step used for gallery images.
     */
    public void loadBackgrounds(String assetsPath) {
        Bitmap bitmap = FunctionUtils.getBitmapFromAsset(this, assetsPath);
        workspacePhotoView.setImageBackground(bitmap);
    }

    /**
     * Picasso target that sets the loaded bitmap as the background, posted through the workspace
     * view so the change runs on its UI thread.
     */
    private Target targetBackground = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            workspacePhotoView.post(new Runnable() {
                @Override
                public void run() {
                    workspacePhotoView.setImageBackground(bitmap);
                }
            });
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }
    };

    /**
     * Picasso keeps only a weak reference to a Target, so the field below keeps it alive until the
     * frame has loaded.
     */
    private void loadFrame(String url) {
        Picasso.with(this).load(url).into(target);
    }

    /**
     * Sets the workspace height from a frame's height/width ratio, capped by the height
     * regionNoneEditor has.
     */
    private class AutoFitSize {
        private View regionNoneEditor;
        private View regionSizeFit;

        public AutoFitSize(View regionNoneEditor, View regionSizeFit) {
            this.regionNoneEditor = regionNoneEditor;
            this.regionSizeFit = regionSizeFit;
        }

        public void generate(final float ratio) {
            // A height under 1 means regionNoneEditor has not been laid out yet, so the fit waits
            // for the next layout change; the listener removes itself so the fit runs once.
            if (regionNoneEditor.getHeight() < 1) {
                regionNoneEditor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        regionNoneEditor.removeOnLayoutChangeListener(this);
                        autoFit(ratio);
                    }
                });
            } else {
                autoFit(ratio);
            }
        }

        private void autoFit(float ratio) {
            binding.tvSize.setText("Custom");
            // Only the height changes. With screenWidth 1080 and ratio 1.5 the wanted height is
            // 1620; if regionNoneEditor is 1400 high and that is not itemSize, the height is
            // capped at 1400. With ratio 0.75 it is 810.
            if (screenWidth * ratio > regionNoneEditor.getHeight() && regionNoneEditor.getHeight() != itemSize) {
                regionSizeFit.getLayoutParams().height = regionNoneEditor.getHeight();
            } else {
                regionSizeFit.getLayoutParams().height = (int) (screenWidth * ratio);
            }
        }
    }

    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Height over width, e.g. a 1200 x 1600 frame gives 1.333.
            float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
            new AutoFitSize(binding.regionNoneEditor, binding.regionScreen).generate(ratio);

            // The frame bitmap is applied after the size fit has started, which may still be
            // waiting for layout.
            workspacePhotoView.setFrame(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Each request builds a new AdRequest; the result is reported through the listener set in
     * onCreate.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Launches the share intent built in the save callback; it must be set before this runs.
     */
    private void startPhotoShare() {
        startActivity(intentPhotoShare);
    }
}
