/*
 * Schedules a wakeup alarm after boot that rebroadcasts a custom action to this same receiver
 * every 30 minutes. Every broadcast it gets, boot or alarm, ends in StartService.start with index
 * 0, which returns early once the service has flagged itself as running.
 */
package com.teldavan.weather.ui.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.teldavan.weather.ui.service.StartService;

public class BootReceiver extends BroadcastReceiver {
    private static  String TAG="BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction() != null && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final Intent alarmIntent = new Intent();
            alarmIntent.setAction("android.reboot.REQUEST_WEATHER");
            alarmIntent.setClass(context, BootReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes a later boot reuse and update the same
            // PendingIntent rather than add a second one; FLAG_IMMUTABLE is added on API 31+,
            // where a mutability flag is required.
            final PendingIntent sender = PendingIntent.getBroadcast(context, 0, alarmIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            // Fires first at the current time, then every 30 * 60 * 1000 = 1,800,000 ms.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 30 * 60 * 1000, sender);
        }
        // Runs for any action, so each alarm firing also reaches start().
        StartService.start(context,0);
    }
}
