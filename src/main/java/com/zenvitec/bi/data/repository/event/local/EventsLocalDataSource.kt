/*
 * Wraps the events DAO as the local event source, running every query on the io scheduler and
 * limiting reads and counts to events from the last day. Stale-row deletion uses the same one-day
 * cutoff, and inserts pass through an event filter first.
 */
package com.zenvitec.bi.data.repository.event.local

import android.text.format.DateUtils
import com.zenvitec.bi.data.filter.EventFilter
import com.zenvitec.bi.data.model.EventData
import com.zenvitec.bi.data.repository.event.EventsDataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EventsLocalDataSource(private val dao: EventsDao,
                            private val eventFilter: EventFilter) : EventsDataSource {

    companion object {
        const val TAG = "EventsLocalDataSource"
        /**
         * Caps a single read and sets the batch size the repository uses to split uploads.
         */
        const val MAX_EVENTS_COUNT = 900
    }

    override val eventQueryLimit: Int
        get() = MAX_EVENTS_COUNT

    override fun deleteEvents(events: Collection<EventData>): Completable {
        val eventIds: MutableList<Int> = mutableListOf()
        events.forEach { event ->
            eventIds.add(event.id)
        }

        // An empty input passes an empty id list to the DAO.
        return dao.deleteEvents(eventIds)
                .subscribeOn(Schedulers.io())
    }

    override fun deleteStaleEvents(): Completable {
        // The cutoff is now minus 86400000 ms, computed again at each call.
        val toTimeMillis = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
        return dao.deleteEventsTo(toTimeMillis)
                .subscribeOn(Schedulers.io())
    }

    override fun getEvents(): Single<List<EventData>> {
        val fromTimeMillis = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
        return dao.getEvents(fromTimeMillis, MAX_EVENTS_COUNT)
                .subscribeOn(Schedulers.io())
    }

    override val eventsCount: Single<Int>
        get() {
            val fromTimeMillis = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
            return dao.getEventsCount(fromTimeMillis)
                    .subscribeOn(Schedulers.io())
        }

    override fun saveEvents(events: Collection<EventData>): Single<Collection<EventData>> {
        val filteredEvents = eventFilter.filterOut(events)

        return dao.insertEvent(filteredEvents)
                .subscribeOn(Schedulers.io())
                .toSingle { events }
    }
}
