/*
 * Moves the upstream subscription onto the RxJava io scheduler and delivers results on the Android
 * main thread, so an api Observable passed through compose() does its network work off the UI
 * thread.
 */
package cn.torvorio.randomrings.api.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ApiCallAdapter implements ObservableTransformer {
    public ObservableSource apply(Observable observable) {
        // an installed scheduler hook replaces the default scheduler
        Scheduler scheduler = Schedulers.io();
        return observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
