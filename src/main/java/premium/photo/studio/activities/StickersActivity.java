/*
 * Shows stickers in swipeable pages with tabs. DataUtils.loadListStickers supplies the list,
 * StickersFragmentPagerAdapter turns it into fragment pages in the ViewPager, and the
 * SmartTabLayout is bound to that pager. An indicator layout is inflated into the tab container,
 * and a banner ad appears once loaded.
 */
package premium.photo.studio.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.adapters.StickersFragmentPagerAdapter;
import premium.photo.studio.databinding.ActivityStickersBinding;
import premium.photo.studio.utils.DataUtils;

public class StickersActivity extends AppCompatActivity {
    private ActivityStickersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers);
        // Inflated without attaching, so the parent only supplies layout parameters. addView then
        // attaches it once.
        binding.tab.addView(LayoutInflater.from(this).inflate(R.layout.indicator, binding.tab, false));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        ArrayList<String> data = DataUtils.loadListStickers(this);
        // The fragment pages are managed through the support fragment manager of this activity.
        viewPager.setAdapter(new StickersFragmentPagerAdapter(getSupportFragmentManager(), data));
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        viewPagerTab.setViewPager(viewPager);

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is shown only after an ad has loaded.
                binding.adView.setVisibility(View.VISIBLE);
            }
        });
        binding.adView.loadAd(new AdRequest.Builder().build());
    }
}
