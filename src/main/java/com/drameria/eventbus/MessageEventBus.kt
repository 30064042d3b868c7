package com.drameria.eventbus

import com.drameria.eventbus.eventmodels.EventModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus. Subscribers get only the events sent after they subscribed.
 */
object MessageEventBus {

    private val publisher = PublishSubject.create<EventModel>()

    fun send(event: EventModel) {
        publisher.onNext(event)
    }

    fun toObservable(): Observable<EventModel> = publisher
}
