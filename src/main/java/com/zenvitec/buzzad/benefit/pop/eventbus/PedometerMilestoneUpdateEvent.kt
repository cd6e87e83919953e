/*
 * Bus event that carries a list of pedometer milestones to listeners.
 */
package com.zenvitec.buzzad.benefit.pop.eventbus

import com.zenvitec.pedometer.model.Milestone

class PedometerMilestoneUpdateEvent(val milestones: List<Milestone>): RxEvent
