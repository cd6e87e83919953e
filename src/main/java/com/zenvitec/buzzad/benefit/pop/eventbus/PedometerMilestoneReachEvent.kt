/*
 * Event type carrying a list of pedometer milestones to bus subscribers.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.pedometer.model.Milestone

class PedometerMilestoneReachEvent(val milestones: List<Milestone>): RxEvent
