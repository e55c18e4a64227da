// Stand-in for androidx.work.RxWorker (androidx.work:work-rxjava2). The only served work-rxjava2
// (2.11.2) calls WorkManager internals that the build's work-runtime 2.7.1 lacks
// (TaskExecutor.getSerialTaskExecutor), so its startWork would fail when a worker runs. This is the
// same bridge against work-runtime 2.7.1: the Single from createWork, run on the worker's
// background executor, completes the worker's future; cancelling the worker disposes the Single.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        Disposable work = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) work.dispose();
        }, getTaskExecutor().getBackgroundExecutor());
        return future;
    }
}
