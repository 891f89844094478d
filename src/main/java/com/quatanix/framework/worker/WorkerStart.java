package com.quatanix.framework.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app's periodic work: the monthly FCM token sync, once per install (KEEP), when a
 * network is there. The app calls it when it starts.
 */
public final class WorkerStart {
    public static final String FCM_TOKEN_SYNC = "MonthlyFcmTokenSyncWorker";

    public static void start(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MonthlyFcmTokenSyncWorker.class, 30, TimeUnit.DAYS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(FCM_TOKEN_SYNC, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
