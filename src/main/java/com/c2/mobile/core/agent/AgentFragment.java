/*
 * Starts activities for callers and routes each result back by request code, either to a
 * PublishSubject exposed as an Observable or to a plain callback. Both maps are keyed by request
 * code, so a second request with the same code replaces the first one still waiting.
 * onActivityResult checks both maps, removes any entry it finds and delivers to it once; a subject
 * gets one onNext and then onComplete.
 */
package com.c2.mobile.core.agent;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The headless fragment AgentOnResult starts activities from; each request code's result goes to
 * its subject or callback once.
 */
public class AgentFragment extends Fragment {
    private final SparseArray<PublishSubject<ActivityResultInfo>> subjects = new SparseArray<>();
    private final SparseArray<AgentOnResult.Callback> callbacks = new SparseArray<>();

    public AgentFragment() {
        // Retaining the instance keeps both pending maps across configuration changes, so a result
        // arriving after a rotation still finds its subject or callback.
        setRetainInstance(true);
    }

    public Observable<ActivityResultInfo> startForResult(Intent intent, int requestCode) {
        PublishSubject<ActivityResultInfo> subject = PublishSubject.create();
        subjects.put(requestCode, subject);
        // The activity is started only on subscription, so the subscriber is in place before the
        // PublishSubject, which replays nothing, can emit; each further subscription starts the
        // activity again.
        return subject.doOnSubscribe(d -> startActivityForResult(intent, requestCode));
    }

    public void startForResult(Intent intent, int requestCode, AgentOnResult.Callback callback) {
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishSubject<ActivityResultInfo> subject = subjects.get(requestCode);
        if (subject != null) {
            subjects.remove(requestCode);
            subject.onNext(new ActivityResultInfo(requestCode, resultCode, data));
            subject.onComplete();
        }
        AgentOnResult.Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
