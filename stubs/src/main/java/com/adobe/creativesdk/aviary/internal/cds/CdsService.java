// Stand-in for the image-editor SDK's content service (the SDK is not served): there are no
// content packs to download here, so a started service stops itself at once.
package com.adobe.creativesdk.aviary.internal.cds;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CdsService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
