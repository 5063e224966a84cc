/*
 * Shows the app name in an asset font for three seconds, then replaces itself with MainActivity.
 * Online data loading through MainApplication starts as the screen opens. If the privacy-policy
 * link is opened, the timer skips navigation; onResume moves on instead, once the user comes back.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import premium.photo.studio.MainApplication;
import premium.photo.studio.R;
import premium.photo.studio.utils.AndroidUtils;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Set only when openUrl returns without throwing. Both the delayed task and onResume read it.
     */
    private boolean privacyPolicyOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        MainApplication.getInstance().loadOnlineData();

        String customFont = "fonts/SVN-Amperzand.ttf";
        Typeface typeface = Typeface.createFromAsset(getAssets(), customFont);
        TextView textView = (TextView) findViewById(R.id.app_name);
        textView.setTypeface(typeface);

        TextView tvPrivacyPolicy = (TextView) findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(v -> {
            try {
                // A thrown exception is swallowed, so the flag stays false and the timer still
                // navigates.
                AndroidUtils.openUrl(this, getString(R.string.online_privacy_policy));
                privacyPolicyOpened = true;
            } catch (Exception e) {

            }
        });

        // A 3000 ms delay on the main thread's looper.
        new Handler().postDelayed(() -> {
            if (!privacyPolicyOpened) {
                Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }

    /**
     * Empty on purpose, so the back key cannot leave the splash early.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, but the flag is still false then.
        if (privacyPolicyOpened){
            Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }
}
