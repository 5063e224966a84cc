/*
 * Sets up the application process: multidex loading in attachBaseContext, then in onCreate a
 * static self reference, the Prefs store named after the package, the creative SDK foundation and
 * a service started from its CDS init intent. It also supplies the SDK's client credentials and
 * can fetch the online data document into preferences on demand.
 */
package premium.photo.studio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent;
import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pixplicity.easyprefs.library.Prefs;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import premium.photo.studio.utils.ConstantUtils;
import premium.photo.studio.utils.SingletonUtils;

public class MainApplication extends Application implements IAdobeAuthClientCredentials {
    private static final String CREATIVE_SDK_SCOPES[] = {
            "email",
            "profile",
            "address",
    };

    private static final String CREATIVE_SDK_CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CREATIVE_SDK_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String CREATIVE_SDK_REDIRECT_URI = "YOUR_REDIRECT_URI";

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MainApplication application;

    private boolean isLoading;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Prefs must be built here, before any Prefs.putString call such as the one in
        // loadOnlineData.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext());
        Intent cdsIntent = CustomAdobeImageIntent.createCdsInitIntent(getBaseContext(), "CDS");
        startService(cdsIntent);
    }

    public void loadOnlineData() {
        // isLoading stops a second request while one is in flight; both callbacks clear it, so a
        // later call can fetch again.
        if (!isLoading) {
            try {
                isLoading = true;
                final AsyncHttpClient client = new AsyncHttpClient();
                client.get(getString(R.string.online_url), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        isLoading = false;
                        try {
                            // The response body is stored as a UTF-8 string under the
                            // ONLINE_OBJECT key, and the shared online object's version is then
                            // set to 1.
                            String responseString = new String(responseBody, "UTF-8");
                            Prefs.putString(ConstantUtils.Prefs.ONLINE_OBJECT, responseString);
                            SingletonUtils.getInstance().getOnlineObject().setVersion(1);
                        } catch (UnsupportedEncodingException ignored) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        isLoading = false;
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String getClientID() {
        return CREATIVE_SDK_CLIENT_ID;
    }

    @Override
    public String getClientSecret() {
        return CREATIVE_SDK_CLIENT_SECRET;
    }

    @Override
    public String[] getAdditionalScopesList() {
        // Returns the shared constant array itself, not a copy.
        return CREATIVE_SDK_SCOPES;
    }

    @Override
    public String getRedirectURI() {
        return CREATIVE_SDK_REDIRECT_URI;
    }

    public static MainApplication getInstance() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by onCreate and everything after it.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
