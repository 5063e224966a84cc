// Stand-in for the image-editor SDK's billing service (the SDK is not served): nothing is sold
// here, so no client can bind to it and every pack stays unpaid.
package com.adobe.creativesdk.aviary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdobeImageBillingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
