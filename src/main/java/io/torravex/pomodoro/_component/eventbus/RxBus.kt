/*
 * Routes events between components by integer code. publish pushes a message into a PublishSubject
 * that is created lazily for each code, and subscribe attaches a callback to that same subject.
 * Each resulting Disposable is filed under a caller-supplied lifecycle key, and unregister
 * disposes everything filed under that key at once.
 */
package io.torravex.pomodoro._component.eventbus

import android.util.SparseArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

object RxBus {

    const val ADDING_FREE_TRIAL_TIME = 0
    const val DATE_CHANGE = 1
    const val REFRESH_SETTING = 2
    const val REFRESH_FONT_SIZE = 3
    const val REFRESH_PREMIUM_EXPIRED_TIME = 4
    const val REFRESH_THEME = 5
    const val END_SYNC = 6

    /**
     * Holds one subject per event code. It is filled on first use by either publish or subscribe,
     * and entries are never removed.
     */
    private val sSubjectMap = SparseArray<PublishSubject<Any>>()

    /**
     * Groups Disposables by owner. The map keeps a strong reference to each owner until unregister
     * removes it.
     */
    private val sSubscriptionsMap = HashMap<Any, CompositeDisposable>()

    private fun getSubject(subjectCode: Int): PublishSubject<Any> {
        var subject: PublishSubject<Any>? = sSubjectMap.get(subjectCode)
        if (subject == null) {
            subject = PublishSubject.create()
            subject!!.subscribeOn(AndroidSchedulers.mainThread())
            sSubjectMap.put(subjectCode, subject)
        }

        return subject
    }

    private fun getCompositeDisposable(lifecycle: Any): CompositeDisposable {
        var compositeDisposable: CompositeDisposable? = sSubscriptionsMap.get(lifecycle)
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            sSubscriptionsMap.put(lifecycle, compositeDisposable)
        }
        return compositeDisposable
    }

    /**
     * 이벤트 구독신청
     */
    fun subscribe(subject: Int, lifecycle: Any, action: (Any) -> Unit) {
        // The callback runs on whichever thread calls publish for this code.
        val disposable = getSubject(subject).subscribe(action)
        getCompositeDisposable(lifecycle).add(disposable)
    }

    /**
     * 이벤트 구독해지
     */
    fun unregister(lifecycle: Any) {
        sSubscriptionsMap.remove(lifecycle)?.dispose()
    }

    /**
     * 이벤트 발행
     */
    fun publish(subject: Int, message: Any = Any()) {
        // The message defaults to a fresh Any() for events that carry no payload. A PublishSubject
        // delivers only to current subscribers, so a publish made before anyone subscribes is
        // lost.
        getSubject(subject).onNext(message)
    }
}
