/*
 * Acts as the home screen. onCreate picks the editor mode from the build flavor, sizes three
 * action tiles from the screen width, fills a horizontal trending-frames strip, starts a native ad
 * request, fills the small ad slot and preloads an interstitial. Each action stores a step code in
 * mAdFlag and shows the interstitial if one is loaded; closing it calls beginPlayingAction, which
 * runs the stored step, so the flag must be set before show(). Gallery and editor results come
 * back through onActivityResult. onResume reloads the native ad once a minute has passed since the
 * last recorded load.
 */
package premium.photo.studio.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Picasso;

import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent;

import java.util.ArrayList;

import premium.photo.studio.BuildConfig;
import premium.photo.studio.R;
import premium.photo.studio.adapters.FramesTrendingAdapter;
import premium.photo.studio.databinding.ActivityMainBinding;
import premium.photo.studio.objects.OnlineObject;
import premium.photo.studio.utils.AndroidUtils;
import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.DataUtils;
import premium.photo.studio.utils.SingletonUtils;

public class MainActivity extends AppCompatActivity {
	public static final int PERM_REQUEST_CODE_DRAW_OVERLAYS = 1234;


	/**
	 * Step run by beginPlayingAction: 0 opens the share screen, 1 picks a photo for a frame, 2
	 * picks a photo for the editor; any other value behaves like 0.
	 */
	private int mAdFlag = 0;
	/**
	 * Label put in the small ad slot when no small ad is configured; onActionIconAd compares the
	 * slot text against it to choose what to open.
	 */
	private String strRateUs = "Rate Us";
	private OnlineObject onlineObject;
	/**
	 * Time of the initial native request or of the last native ad arrival; 0 means none yet, and
	 * onResume then skips the reload.
	 */
	private long savedCurrentTimeMillis = 0;

	private ActivityMainBinding binding;

	private InterstitialAd mInterstitialAd;

	/**
	 * Built only after an edit changes the bitmap, and started by beginPlayingAction for step 0.
	 */
	private Intent intentPhotoShare;

	private AdLoader adLoader;

	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

		try {
			// Only the first character of the flavor picks the editor type; 'c' selects Cut, and
			// any character not listed falls back to Editor.
			switch (BuildConfig.FLAVOR.charAt(0)) {
				case 'c':
					SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Cut;
					break;
				case 'e':
					SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Editor;
					break;
				case 'i':
					SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Frame;
					break;
				case 'm':
					SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Makeup;
					break;
				default:
					SingletonUtils.getInstance().editorType = ConstantUtils.EnumEditor.EditorType.Editor;
					break;
			}
		} catch (Exception e) {
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		// Tile height leaves room for six 20dp paddings, e.g. at density 3 padding is 60px, height
		// 360, and on a 1080px screen each tile is (1080 - 360) / 3 = 240px.
		float padding = AndroidUtils.convertDpToPixel(20, this);
		int height = (int) (6 * padding);
		int heightThumb = (screenWidth - height) / 3;


		binding.vItem1.getLayoutParams().height = heightThumb;
		binding.vItem2.getLayoutParams().height = heightThumb;
		binding.vItem3.getLayoutParams().height = heightThumb;

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		ArrayList<String> dataTrending = DataUtils.loadTrendingFrames(this);
		// Each trending thumbnail gets a quarter of the screen width, e.g. 270px on a 1080px
		// screen.
		FramesTrendingAdapter framesTrendingAdapter = new FramesTrendingAdapter(this,
				dataTrending, screenWidth / 4);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

		binding.recyclerView.setAdapter(framesTrendingAdapter);

		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		// Either native format is rendered into viewNativeAd; if neither loads, the failure
		// callback falls back to the custom ad from the online config.
		adLoader = new AdLoader.Builder(this, getString(R.string.ad_native_advanced))
				.forAppInstallAd(appInstallAd -> {

					displayAppInstallAd(binding.viewNativeAd, appInstallAd);

					try {
						// Recording the arrival time lets onResume wait a full minute before
						// asking for another native ad.
						savedCurrentTimeMillis = System.currentTimeMillis();
					} catch (Exception e) {
					}
				})
				.forContentAd(contentAd -> {

					displayContentAd(binding.viewNativeAd, contentAd);

					try {
						savedCurrentTimeMillis = System.currentTimeMillis();
					} catch (Exception e) {
					}
				}).withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {

						Log.e("help", "err");

						// displayCustomAd reads onlineObject, which is assigned further down in
						// onCreate.
						displayCustomAd();
					}
				}).withNativeAdOptions(adOptions)
				.build();

		adLoader.loadAd(new AdRequest.Builder().build());

		try {
			savedCurrentTimeMillis = System.currentTimeMillis();
		} catch (Exception e) {
		}

		// displaySmallAd and displayCustomAd both read this object, so it must be set before
		// either runs.
		onlineObject = SingletonUtils.getInstance().getOnlineObject();
		displaySmallAd();

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		// Closing the interstitial preloads the next one and then runs the step saved in mAdFlag,
		// so the user always continues after the ad.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
				beginPlayingAction();
			}
		});
		// Preloading lets the first action tap show an interstitial if it has finished loading.
		requestNewInterstitial();

		int permissionCheck = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// When write access is missing, read and write storage access are requested together.
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this, new String[]
					{Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
		}

		// Labels and icon follow the mode chosen above; Makeup keeps the layout's icon, while
		// Editor and Cut tint theirs black.
		switch (SingletonUtils.getInstance().editorType) {
			case Editor:
				binding.tvFrameAction.setText(getString(R.string.center_action_editor));
				binding.tvTrendingDemo.setText(getString(R.string.editor_demo));
				binding.ivFrameAction.setImageResource(R.drawable.com_adobe_image_tool_ic_enhance);
				binding.ivFrameAction.setColorFilter(Color.BLACK);
				break;
			case Frame:
				binding.tvFrameAction.setText(getString(R.string.center_action_frame));
				binding.tvTrendingDemo.setText(getString(R.string.frame_demo));
				binding.ivFrameAction.setImageResource(R.mipmap.photo_frame);
				break;
			case Makeup:
				binding.tvFrameAction.setText(getString(R.string.makeup_text));
				binding.tvTrendingDemo.setText(getString(R.string.makeup_demo));
				break;
			case Cut:
				binding.tvFrameAction.setText(getString(R.string.center_action_cut_paste));
				binding.tvTrendingDemo.setText(getString(R.string.cut_paste_demo));
				binding.ivFrameAction.setImageResource(R.mipmap.icon_cut);
				binding.ivFrameAction.setColorFilter(Color.BLACK);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results stop here, so the cases below can read data without an OK
		// check.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case PERM_REQUEST_CODE_DRAW_OVERLAYS:
				if (Build.VERSION.SDK_INT >= 23) {
					if (!Settings.canDrawOverlays(MainActivity.this)) {
					}

				}
				break;

			// A photo picked for editing is opened in the image editor with login disabled, and
			// its result returns as LOAD_PHOTO_EDITOR.
			case ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY:
				Uri uriPhotoGallery = data.getData();

				Intent imageEditorIntent = new CustomAdobeImageIntent.Builder(this)
						.setData(uriPhotoGallery).disableUserLogin()
						.build();

				startActivityForResult(imageEditorIntent, ConstantUtils.ActivityResult.LOAD_PHOTO_EDITOR);
				break;
			case ConstantUtils.ActivityResult.LOAD_PHOTO_EDITOR:

				// The editor returns the saved image location under "extra-output-uri".
				Uri editedImageUri = data.getParcelableExtra("extra-output-uri");

				Bundle extra = data.getExtras();
				if (extra != null) {
					boolean changed =
							extra.getBoolean("bitmap-changed");
					// An edit that left the bitmap unchanged ends here without opening the share
					// screen.
					if (changed) {
						intentPhotoShare = new Intent(this, PhotoShareActivity.class);
						intentPhotoShare.putExtra("imageUri", editedImageUri.toString());

						// Step 0 makes both the interstitial close path and the direct path open
						// the share screen.
						mAdFlag = 0;

						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							beginPlayingAction();
						}
					}
				}
				break;

			// A photo picked for a frame goes straight to EditorActivity as a URI string under
			// "imageUri".
			case ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY_FRAME:

				Uri uriPhotoGalleryFrame = data.getData();
				Intent intent = new Intent(this, EditorActivity.class);
				intent.putExtra("imageUri", uriPhotoGalleryFrame.toString());
				startActivity(intent);

				break;
		}
	}

	/**
	 * Shows the cover image, then fills the custom ad card from the online config only when its
	 * URL is non-empty; otherwise the card is hidden.
	 */
	private void displayCustomAd() {
		binding.ivCoverApp.setVisibility(View.VISIBLE);

		if (onlineObject.getAdObject().getUrl().length() > 0) {

			try {
				binding.customAd.setVisibility(View.VISIBLE);
				binding.tvHeadline.setText(onlineObject.getAdObject().getAppName());
				binding.tvAdvertiser.setText(onlineObject.getAdObject().getPublisherName());

				binding.tvHeadline2.setText(onlineObject.getAdObject().getAppName());
				binding.tvAdvertiser2.setText(onlineObject.getAdObject().getPublisherName());

				Picasso.with(this)
						.load(onlineObject.getAdObject().getIcon())
						.into(binding.ivLogo);

				Picasso.with(this)
						.load(onlineObject.getAdObject().getCover())
						.into(binding.ivCoverPhoto);
			} catch (Exception e) {
			}
		} else {
			binding.customAd.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the small ad slot with the configured app's icon and name when a package name is set;
	 * with an empty package name the slot reads strRateUs.
	 */
	private void displaySmallAd() {
		if (onlineObject.getSmallAd().getPackageName().length() > 0) {

			try {
				Picasso.with(this)
						.load(onlineObject.getSmallAd().getIcon())
						.into(binding.ivIconAdSmall);
				binding.tvAppNameAdSmall.setText(onlineObject.getSmallAd().getAppName());

			} catch (Exception e) {
			}
		} else {
			binding.tvAppNameAdSmall.setText(strRateUs);
		}
	}

	/**
	 * Replaces the container's content with an app-install ad view and hides the fallback cover
	 * and custom card. Each asset is filled in its own try block, so a missing asset skips only
	 * that view; the view is then bound to the ad and added.
	 */
	private void displayAppInstallAd(ViewGroup container, NativeAppInstallAd appInstallAd) {
		container.removeAllViews();

		binding.ivCong.setVisibility(View.GONE);
		binding.ivCoverApp.setVisibility(View.GONE);
		binding.customAd.setVisibility(View.GONE);

		try {
			LayoutInflater inflater = (LayoutInflater) container.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			NativeAppInstallAdView adView = (NativeAppInstallAdView) inflater
					.inflate(R.layout.admob_native_app_install_ad, null);

			try {
				ImageView ivLogo = adView.findViewById(R.id.ivLogo);
				ivLogo.setImageDrawable(appInstallAd.getIcon().getDrawable());
				adView.setIconView(ivLogo);
			} catch (Exception e) {
			}
			try {
				TextView tvHeadline = adView.findViewById(R.id.tvHeadline);
				tvHeadline.setText(appInstallAd.getHeadline());
				adView.setHeadlineView(tvHeadline);
			} catch (Exception e) {
			}
			try {
				TextView tvAdvertiser = adView.findViewById(R.id.tvAdvertiser);
				tvAdvertiser.setText(appInstallAd.getStore());
				adView.setStoreView(tvAdvertiser);
			} catch (Exception e) {
			}
			try {
				TextView tvActionCall = adView.findViewById(R.id.tvActionCall);
				// The call to action is lowercased, its first letter capitalised and a space
				// appended, e.g. "INSTALL NOW" becomes "Install now ". An empty text makes charAt
				// throw, and the catch leaves the button unset.
				String strActionCall = appInstallAd.getCallToAction().toString().toLowerCase();
				strActionCall = String.valueOf(strActionCall.charAt(0)).toUpperCase()
						+ strActionCall.subSequence(1, strActionCall.length());
				tvActionCall.setText(strActionCall + " ");
				adView.setCallToActionView(tvActionCall);

				Typeface type = Typeface.createFromAsset(getAssets(), "fonts/SVN-Amperzand.ttf");
				tvActionCall.setTypeface(type);
			} catch (Exception e) {
			}
			try {
				TextView tvBody = adView.findViewById(R.id.tvBody);
				tvBody.setText(appInstallAd.getBody());
				adView.setBodyView(tvBody);
			} catch (Exception e) {
			}
			try {
				com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.media);
				ImageView mainImageView = adView.findViewById(R.id.ivCoverPhoto);

				// Video ads use the MediaView and hide the image; otherwise the MediaView is
				// hidden and the first image is shown.
				if (appInstallAd.getVideoController().hasVideoContent()) {
					mainImageView.setVisibility(View.GONE);
					adView.setMediaView(mediaView);
				} else {
					mediaView.setVisibility(View.GONE);

					adView.setImageView(mainImageView);
					mainImageView.setImageDrawable(
							appInstallAd.getImages().get(0).getDrawable());
					adView.setImageView(mainImageView);
				}
			} catch (Exception e) {
			}

			// Binding happens after the asset views are registered, so the ad links to the views
			// set above.
			adView.setNativeAd(appInstallAd);

			container.addView(adView);
		} catch (Exception e) {
		}
	}

	/**
	 * Same flow as displayAppInstallAd for content ads, using the content layout and the
	 * advertiser view instead of the store view.
	 */
	private void displayContentAd(ViewGroup container, NativeContentAd nativeContentAd) {
		container.removeAllViews();

		binding.ivCong.setVisibility(View.GONE);
		binding.ivCoverApp.setVisibility(View.GONE);
		binding.customAd.setVisibility(View.GONE);

		try {
			LayoutInflater inflater = (LayoutInflater) container.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			NativeContentAdView adView = (NativeContentAdView) inflater
					.inflate(R.layout.admob_native_content_ad, null);


			try {
				ImageView ivLogo = adView.findViewById(R.id.ivLogo);
				// Without a logo, the second image is used when there is more than one, else the
				// first; only a real logo is registered as the logo view.
				if (nativeContentAd.getLogo() != null) {
					ivLogo.setImageDrawable(nativeContentAd.getLogo().getDrawable());
					adView.setLogoView(ivLogo);
				} else {
					if (nativeContentAd.getImages().size() > 1) {
						ivLogo.setImageDrawable(
								nativeContentAd.getImages().get(1).getDrawable());
					} else {
						ivLogo.setImageDrawable(
								nativeContentAd.getImages().get(0).getDrawable());
					}
				}
			} catch (Exception e) {
			}
			try {
				TextView tvHeadline = adView.findViewById(R.id.tvHeadline);
				tvHeadline.setText(nativeContentAd.getHeadline());
				adView.setHeadlineView(tvHeadline);
			} catch (Exception e) {
			}
			try {
				TextView tvAdvertiser = adView.findViewById(R.id.tvAdvertiser);
				tvAdvertiser.setText(nativeContentAd.getAdvertiser());
				adView.setAdvertiserView(tvAdvertiser);
			} catch (Exception e) {
			}
			try {
				TextView tvActionCall = adView.findViewById(R.id.tvActionCall);
				tvActionCall.setText(nativeContentAd.getCallToAction());
				adView.setCallToActionView(tvActionCall);

				Typeface type = Typeface.createFromAsset(getAssets(), "fonts/SVN-Amperzand.ttf");
				tvActionCall.setTypeface(type);
			} catch (Exception e) {
			}
			try {
				TextView tvBody = adView.findViewById(R.id.tvBody);
				tvBody.setText(nativeContentAd.getBody());
				adView.setBodyView(tvBody);
			} catch (Exception e) {
			}
			// The media block has no try of its own, so a failure here drops to the outer catch,
			// and the container stays empty after removeAllViews.
			com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.media);
			ImageView mainImageView = adView.findViewById(R.id.ivCoverPhoto);

			if (nativeContentAd.getVideoController().hasVideoContent()) {
				mainImageView.setVisibility(View.GONE);
				adView.setMediaView(mediaView);
			} else {
				mediaView.setVisibility(View.GONE);

				adView.setImageView(mainImageView);
				mainImageView.setImageDrawable(
						nativeContentAd.getImages().get(0).getDrawable());
				adView.setImageView(mainImageView);
			}

			adView.setNativeAd(nativeContentAd);

			container.addView(adView);
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the advertised app's store page when a package name is set, otherwise opens the ad's
	 * URL.
	 */
	public void onCustomAdClick(View v) {
		if (onlineObject.getAdObject().getPackageName().length() > 0) {
			AndroidUtils.openAppPlayStore(this, onlineObject.getAdObject().getPackageName());
		} else {
			AndroidUtils.openUrl(this, onlineObject.getAdObject().getUrl());
		}
	}

	/**
	 * Frame flow: step 1 opens the gallery for LOAD_PHOTO_GALLERY_FRAME, after the interstitial if
	 * one is loaded.
	 */
	public void onActionFrames(View view) {
		mAdFlag = 1;

		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			beginPlayingAction();
		}
	}

	/**
	 * Without a loaded interstitial the gallery opens here directly, matching what
	 * beginPlayingAction does for step 2.
	 */
	public void onActionEditor(View view) {
		mAdFlag = 2;

		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY);
		}
	}

	/**
	 * The "Rate Us" label and a small ad with an empty package name both open this app's own store
	 * page.
	 */
	public void onActionIconAd(View view) {
		if (binding.tvAppNameAdSmall.getText().toString().equals(strRateUs)) {
			AndroidUtils.openAppPlayStore(this, getPackageName());
		} else {
			if (onlineObject.getSmallAd().getPackageName().length() > 0) {
				AndroidUtils.openAppPlayStore(this, onlineObject.getSmallAd().getPackageName());
			} else {
				AndroidUtils.openAppPlayStore(this, getPackageName());
			}
		}
	}

	/**
	 * On API 23 and above, opens the overlay settings screen for this package when overlays are
	 * not yet allowed; the result returns under PERM_REQUEST_CODE_DRAW_OVERLAYS.
	 */
	public void permissionToDrawOverlays() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(MainActivity.this)) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, PERM_REQUEST_CODE_DRAW_OVERLAYS);
			}
		}
	}

	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Runs the step stored in mAdFlag, either directly from an action or from the interstitial's
	 * close callback.
	 */
	private void beginPlayingAction() {
		switch (mAdFlag) {
			case 0:
				startActivity(intentPhotoShare);
				break;
			case 1:
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY_FRAME);
				break;
			case 2:
				Intent intent2 = new Intent();
				intent2.setType("image/*");
				intent2.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent2, ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY);
				break;
			default:
				startActivity(intentPhotoShare);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		long currentTimeMillis = System.currentTimeMillis();

		// Elapsed time in minutes, e.g. 90,000 ms gives 1.5 and triggers a reload, while 30,000 ms
		// gives 0.5 and does not.
		float min = (float) (currentTimeMillis - savedCurrentTimeMillis) / 60000;

		if (min >= 1.f && savedCurrentTimeMillis != 0) {
			adLoader.loadAd(new AdRequest.Builder().build());
		}
	}
}
