// Stand-in for Firebase's FirebaseMessagingService, because the Firebase push service can't run
// here: a plain Service whose onMessageReceived/onNewToken a host calls with a RemoteMessage or
// token, as Firebase would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
