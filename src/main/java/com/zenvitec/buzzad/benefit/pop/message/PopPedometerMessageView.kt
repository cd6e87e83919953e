/*
 * Keeps the last pedometer state so that countdown ticks can redraw the view with it.
 * setPedometerInfo stores the state and draws it right away with the full duration. The
 * remainSeconds-only updateView reuses the stored values.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import com.zenvitec.pedometer.model.Milestone

internal abstract class PopPedometerMessageView(context: Context) : PopMessageView(context) {

    /**
     * These are used as 0 steps and no milestones if a countdown tick arrives before
     * setPedometerInfo is called.
     */
    private var currentStep: Long = 0
    private var targetMilestone: Milestone? = null
    private var rewardableMilestone: Milestone? = null

    fun setPedometerInfo(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?) {
        this.currentStep = currentStep
        this.targetMilestone = targetMilestone
        this.rewardableMilestone = rewardableMilestone
        updateView(currentStep, targetMilestone, rewardableMilestone, getDurationInSeconds())
    }

    override fun updateView(remainSeconds: Int) {
        updateView(currentStep, targetMilestone, rewardableMilestone, remainSeconds)
    }

    abstract fun updateView(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?, remainSeconds: Int)
}
