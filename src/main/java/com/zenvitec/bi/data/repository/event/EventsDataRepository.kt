/*
 * Stores each event locally, then uploads stored events in batches on a timer or once enough saves
 * pile up. saveEvent writes to the local source and pushes a signal into a processor. The pipeline
 * built in the constructor buffers those signals, purges stale rows and counts what remains. For
 * each batch it then reads from local, sends to remote and deletes what remote returned. The
 * upload period comes from app info at construction and stays fixed for the object's lifetime.
 */
package com.zenvitec.bi.data.repository.event

import com.zenvitec.bi.data.model.mapper.EventDataEntityMapper
import com.zenvitec.bi.data.repository.app.AppInfoHolder
import com.zenvitec.bi.domain.EventsRepository
import com.zenvitec.bi.entity.Event
import com.zenvitec.lib.BuzzLog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class EventsDataRepository(private val localDataSource: EventsDataSource,
                           private val remoteDataSource: EventsDataSource,
                           private val mapper: EventDataEntityMapper,
                           private val appInfoHolder: AppInfoHolder,
                           private val instanceName: String) :
        EventsRepository {

    /**
     * Serialized so that saves completing on different threads can emit signals safely.
     */
    private val eventProcessor: FlowableProcessor<EventType> = PublishProcessor.create<EventType>().toSerialized()
    private var eventDisposable: Disposable

    init {
        eventDisposable = subscribeToEvents(calculatePeriod())
    }

    override fun saveEvent(event: Event) {
        // A null mapping result drops the event, and the upload signal is sent only after the
        // local write succeeds.
        mapper.transform(event)?.let {
            localDataSource.saveEvents(setOf(it))
                    .subscribe({
                        eventProcessor.onNext(EventType.SaveEvent)
                    }, {
                        BuzzLog.w(TAG, "Failed to save the event.", it)
                    })
        }
    }

    private fun subscribeToEvents(period: Long): Disposable {
        return eventProcessor
                .observeOn(Schedulers.io())
                .buffer(period, TimeUnit.MILLISECONDS, MAX_EVENTS_BUFFER_SIZE)
                .map {
                    localDataSource.deleteStaleEvents().blockingAwait()
                }
                .map {
                    localDataSource.eventsCount.blockingGet()
                }
                .filter {
                    it > 0
                }.concatMap { eventsCount ->
                    Flowable.range(0, eventsCount / localDataSource.eventQueryLimit + 1)
                            .map {
                                localDataSource.getEvents().blockingGet()
                            }
                            .map { eventList ->
                                remoteDataSource.saveEvents(eventList).blockingGet()
                            }
                            .map { sentEventList ->
                                localDataSource.deleteEvents(sentEventList).blockingAwait()
                            }
                }
                .retry()
                .subscribe({}, {
                    // Not reached in practice: retry() resubscribes on error.
                })
    }

    private fun calculatePeriod(): Long {
        // the minimum period is 600 seconds(10 minutes), and the max is 10800 seconds(3 hours)
        return appInfoHolder.appInfo.let {
            if (it != null) {
                // Seconds become milliseconds and are then clamped, e.g. 60 s gives 600000 ms and
                // 20000 s gives 10800000 ms.
                min(max(MIN_PERIOD_MILLIS, it.period * 1000L), MAX_PERIOD_MILLIS)
            } else {
                MIN_PERIOD_MILLIS
            }
        }
    }

    enum class EventType {
        SaveEvent
    }

    companion object {
        private const val TAG = "EventsDataRepository"
        private const val MAX_EVENTS_BUFFER_SIZE = 500
        private const val MIN_PERIOD_MILLIS = 10 * 60 * 1000L
        private const val MAX_PERIOD_MILLIS = 60 * 60 * 3 * 1000L
    }
}
