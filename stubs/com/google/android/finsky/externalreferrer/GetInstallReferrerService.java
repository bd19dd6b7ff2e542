// Stand-in for the Play Store's install-referrer service, which the real install-referrer client
// (com.android.installreferrer) binds to and which can't be had here. It answers the client's AIDL
// call with the referrer given in the system property stubs.installReferrer (an organic Play
// install's referrer when unset).
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GetInstallReferrerService extends Service {
    public static final String REFERRER_PROPERTY = "stubs.installReferrer";

    @Override
    public IBinder onBind(Intent intent) {
        return new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                // Only install_referrer is set; the Play Store also sends click and install-begin
                // timestamps.
                answer.putString("install_referrer",
                        System.getProperty(REFERRER_PROPERTY, "utm_source=google-play&utm_medium=organic"));
                return answer;
            }
        };
    }
}
