/*
 * Shows the frame list in a vertical staggered grid of COL_COUNT columns, filled from
 * DataUtils.loadFrames through FramesAdapter, and requests a banner ad that is made visible only
 * after an ad loads.
 */
package premium.photo.studio.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.adapters.FramesAdapter;
import premium.photo.studio.databinding.ActivityFramesBinding;
import premium.photo.studio.utils.DataUtils;

/**
 * Hiển thị danh sách Frame
 */

public class FramesActivity extends AppCompatActivity {
	/**
	 * Number of spans in the vertical staggered grid, so frames are laid out two per row band.
	 */
	public static final int COL_COUNT = 2;

	private ActivityFramesBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_frames);

		ArrayList<String> dataFrames = DataUtils.loadFrames(this);
		binding.recyclerFrames.setAdapter(new FramesAdapter(this, dataFrames));
		binding.recyclerFrames.setLayoutManager(new StaggeredGridLayoutManager(COL_COUNT, StaggeredGridLayoutManager.VERTICAL));


		binding.adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// The banner is revealed only on a successful load; a failed load leaves its
				// visibility unchanged.
				binding.adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		binding.adView.loadAd(new AdRequest.Builder().build());
	}
}
