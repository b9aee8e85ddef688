// Stand-in for the head unit's host SDK entry point (com.hs, not served here): StartService and its
// worker call init; it has nothing to set up on this host.
package com.hs;

import android.content.Context;
import android.util.Log;

public class App {
    public static void init(Context context) {
        Log.i("HS", "init " + context.getPackageName());
    }
}
