// Stand-in for the device id helper library (not served here): the ANDROID_ID that the ad request
// sends, empty where the host has none.
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class DeviceIDHelper {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
