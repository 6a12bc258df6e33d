package com.belmevex.mytest.view.dialog;

import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.adapter.dict.AdapterWriteDict;

import app.callback2.Command;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import app.work.BackgroundTask;
import app.work.WriteCallback;

import java.util.ArrayList;

/**
 * Stroke changes start recognition, accept receives the candidates, and execute closes the sheet.
 */
public final class WriteSearchCallback implements WriteCallback, Command, Consumer {

    public final BsWriteSearchFragment fragment;

    public WriteSearchCallback(BsWriteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInksUpdated(ArrayList strokes) {
        // The container is created on the first change and reused afterwards. Each later change
        // calls clear on it (dropping the previous
        // observer) before adding the new one.
        if (fragment.disposable == null) {
            fragment.disposable = new CompositeDisposable();
        } else {
            fragment.disposable.clear();
        }
        CompositeDisposable disposable = fragment.disposable;
        // Recognize the strokes in the background and deliver the candidates on the main thread
        io.reactivex.internal.operators.single.SingleFromCallable source =
                new io.reactivex.internal.operators.single.SingleFromCallable<>(new BackgroundTask(strokes, 0));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.operators.single.SingleSubscribeOn subscribed =
                new io.reactivex.internal.operators.single.SingleSubscribeOn<>(source, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // A missing main-thread scheduler throws before anything is subscribed.
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single single = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribed, mainThread);
        // A fresh WriteSearchCallback for the same fragment consumes the recognition result.
        io.reactivex.internal.observers.ConsumerSingleObserver observer =
                new io.reactivex.internal.observers.ConsumerSingleObserver<>(new WriteSearchCallback(fragment), new CallbackDispatcher(9));
        single.subscribe(observer);
        // Keeping the observer in the fragment's container lets the next stroke change reach it
        // through clear.
        disposable.add(observer);
    }

    @Override
    public void accept(Object list) {
        ArrayList items = (ArrayList) list;
        // A null result leaves the list as it is. Otherwise the adapter takes this list object
        // itself and redraws fully.
        if (items != null) {
            AdapterWriteDict adapter = fragment.adapter;
            if (adapter != null) {
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void execute() {
        fragment.dismiss();
    }
}
