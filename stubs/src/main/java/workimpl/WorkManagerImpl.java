package workimpl;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for WorkManager's WorkManagerImpl under the name the files use, taking the request the
 * app's merged request builder makes (p2.OneTimeWorkRequest): enqueueUniqueWork builds the real request from it
 * (same id, worker class, tags and backoff) and hands it on to the real WorkManager.
 */
public final class WorkManagerImpl {
    public final WorkManager workManager;

    private WorkManagerImpl(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManagerImpl getInstance(Context context) {
        return new WorkManagerImpl(WorkManager.getInstance(context));
    }

    public void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, p2.OneTimeWorkRequest request) {
        Class<? extends ListenableWorker> worker;
        try {
            worker = Class.forName(request.workSpec.c).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker)
                .setId(request.id)
                .setBackoffCriteria(request.workSpec.l, request.workSpec.m, TimeUnit.MILLISECONDS);
        for (String tag : request.tags) {
            builder.addTag(tag);
        }
        workManager.enqueueUniqueWork(uniqueWorkName, policy, builder.build());
    }
}
