/*
 * Keeps weather data refreshed and a floating window in step with system property switches, all
 * through static state shared by a main-thread-style Handler, the static start() entry and the
 * service instance. start() stores the context, sets up the float window, registers the locale
 * receiver and GPS listener, starts the once-per-second message 2 loop and, the first time only,
 * the one-minute broadcast loop (message 3). It then either enqueues a WorkManager worker (API
 * 31+) or starts this service directly. When onStartCommand gets a real intent it sets
 * gServiceInstance, which makes later start() calls return after refreshing mContext, and starts
 * the message 1 loop; onDestroy clears all handler messages.
 */
package com.teldavan.weather.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.teldavan.weather.R;
import com.teldavan.weather.app.EasyFloatManager;
import com.teldavan.weather.model.AllModel;
import com.teldavan.weather.ui.receiver.LocaleChangeReceiver;
import com.teldavan.weather.util.CityConfig;
import com.teldavan.weather.util.ContextUtilsKt;
import com.teldavan.weather.util.GpsUtils;
import com.teldavan.weather.util.SystemPropertyExtKt;
import com.teldavan.weather.util.WeatherUtilKt;
import com.hs.App;

import kotlin.Unit;

public class StartService extends Service {
    private static  String TAG="StartService";
    /**
     * Set only in onStartCommand and never cleared here.
     */
    private static boolean gServiceInstance;
    private static String currentTop="";
    private static Boolean currentShow=true;
    /**
     * Becomes true once getCityAll returns a non-empty list; from then on neither loop asks for
     * cities again.
     */
    private static Boolean haveValue=false;
    private static Long timeRecord=0l;
    /**
     * Overwritten on every start() call, even when start() returns early, and read by all handler
     * loops.
     */
    private static Context mContext;


    /**
     * Bound to the looper of the thread that initializes this class, since Looper.myLooper() reads
     * the calling thread.
     */
    private static Handler mHandler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1: when either switch property reads "1", the float window layout is updated
            // with all flags false and no data work is done; otherwise data is refreshed and,
            // until a city is stored, a city lookup runs while the network is up.
            if (msg.what==1){
                if (SystemPropertyExtKt.systemPropertyValueString("ro.zeasn.weather.switch.off","0").equals("1")||
                SystemPropertyExtKt.systemPropertyValueString("persist.zeasn.weather","0").equals("1")){
                    EasyFloatManager.INSTANCE.updateFloatWindowLayout(false,false,false);
                }else{
                    WeatherUtilKt.checkAndUpdateData(mContext);
                    if (haveValue==false&&ContextUtilsKt.checkNetConnect(mContext)){
                        AllModel.INSTANCE.getCityAll(list->{
                            if (list.isEmpty()){
                                if (ContextUtilsKt.checkNetConnect(mContext)){
                                    AllModel.INSTANCE.getCityInfo(null);
                                }
                            }else {
                                // The first list entry is taken as the city.
                                CityConfig.INSTANCE.setCity( list.get(0));
                                haveValue=true;
                            }
                            return null;
                        });
                    }
                }
                // Re-posts itself every 1000 ms, so the loop only stops when onDestroy removes all
                // messages.
                this.sendEmptyMessageDelayed(1,1000);
            }else if (msg.what==2){
                WeatherUtilKt.checkAndUpdateData(mContext);
                if (haveValue==false&&ContextUtilsKt.checkNetConnect(mContext)){
                    AllModel.INSTANCE.getCityAll(list->{
                        if (list.isEmpty()){
                            // Unlike message 1, no second network check guards this call.
                            AllModel.INSTANCE.getCityInfo(null);
                        }else {
                            CityConfig.INSTANCE.setCity( list.get(0));
                            WeatherUtilKt.sendBroadcast(mContext);
                            haveValue=true;
                        }
                        return null;
                    });
                }
                this.sendEmptyMessageDelayed(2,1000);
            }else if (msg.what==3){
             // Each message 3 waits 60,000 ms, broadcasts, then sends 3 again to schedule the next
             // wait, giving one broadcast per minute.
             this.postDelayed(() -> {
                 WeatherUtilKt.sendBroadcast(mContext);
                 this.sendEmptyMessage(3);
             }, 1*60*1000);
            }
        }

        // Sets currentShow false when the same name arrives twice in a row and true when it
        // changes: "a" then "a" gives false, "a" then "b" gives true. Returns null as the Kotlin
        // Unit result.
        private static Unit onTopChanged(String topName) {
            if (currentTop.equals(topName)){
                currentShow=false;
            }else {
                currentShow=true;
            }
            currentTop=topName;
            return null;
        }
    };
    /**
     * Handed to every binder, with no interface of its own.
     */
    public static final Binder BINDER = new Binder();
    /**
     * One shared instance, so start() registration and onDestroy unregistration act on the same
     * object.
     */
    static LocaleChangeReceiver localeChangeReceiver = new LocaleChangeReceiver();
    public static void start(Context context,int index) {
        mContext = context;
        // Only the context update above happens once the service has flagged itself running.
        if (gServiceInstance) {
            return;
        }
        EasyFloatManager.INSTANCE.getEasyFloat(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        context.getApplicationContext().registerReceiver(localeChangeReceiver, intentFilter);
        GpsUtils.INSTANCE.registerListener(mContext,60);
        mHandler.sendEmptyMessage(2);
        // isSend keeps the one-minute loop to a single chain per process, even if start() gets
        // past the early return more than once.
        if (isSend){
            mHandler.sendEmptyMessage(3);
            isSend=false;
        }

        Intent intent = new Intent();
        intent.setClass(context,StartService.class);
        intent.putExtra("index",index);
        // On API 31+ the index travels as worker input data and this intent is not used.
        if (Build.VERSION.SDK_INT >= 31) {
            OneTimeWorkRequest startServiceWorkerRequestAndroidS = new OneTimeWorkRequest.Builder(StartServiceWorkerAndroidS.class)
                    .addTag("BACKUP_WORKER_TAG")
                    .setInputData(new Data.Builder().putInt("index", index).build())
                    .build();
            // If WorkManager is not initialized, nothing is started on API 31+.
            if (WorkManager.isInitialized()) {
                WorkManager.getInstance(context).enqueue(startServiceWorkerRequestAndroidS);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                // The service must then call startForeground, which onCreate does.
                context.startForegroundService(intent);
            } else {
                try {
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app name string serves as both channel id and channel name.
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(mChannel);
            builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // Title and text are a single space each.
        builder.setContentTitle(" ")
                .setContentText(" ")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        Notification notification = builder.build();
        startForeground(1, notification);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart; the flag and message 1 loop are left
        // untouched in that case.
        if (intent == null) {
            return START_STICKY;
        }
        gServiceInstance = true;
        // The running service starts the message 1 loop, which follows the switch properties.
        mHandler.sendEmptyMessage(1);
        App.init(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and post, ending loops 1, 2 and 3.
        mHandler.removeCallbacksAndMessages(null);
        // start() registered it on the application context.
        getApplicationContext().unregisterReceiver(localeChangeReceiver);
    }




    /**
     * Cleared by start() after the first message 3 is sent.
     */
    private static boolean  isSend = true;
    public static class StartServiceWorkerAndroidS extends Worker {
        private Context mContext;
        public StartServiceWorkerAndroidS(Context context, WorkerParameters param) {
            super(context, param);
            mContext = context;
        }
        @Override
        public Result doWork() {
            App.init(this.mContext);
            return Result.success();
        }
    }
}
