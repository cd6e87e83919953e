/*
 * Shows a pedometer pop preview whose title depends on the step and milestone state, with a
 * countdown description below it.
 */
package com.zenvitec.buzzad.benefit.pop.message

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.pedometer.model.Milestone

internal open class DefaultPopPedometerMessageView(context: Context) : PopPedometerMessageView(context) {

    private lateinit var titleText: TextView
    private lateinit var descriptionText: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.bz_view_custom_pedometer_preview_message, this)

        titleText = findViewById(R.id.textTitle)
        descriptionText = findViewById(R.id.textDescription)
    }

    override fun getDurationInSeconds(): Int = 5

    override fun getMessage(): String = titleText.text.toString()

    override fun updateView(currentStep: Long, targetMilestone: Milestone?, rewardableMilestone: Milestone?, remainSeconds: Int) {
        // A rewardable milestone takes priority and shows its points. Otherwise, with a target of
        // 10000 steps and 7500 current steps, the title shows 2500 remaining. If neither case
        // applies, for example when the target is already reached without a rewardable milestone,
        // the title is left unchanged.
        if (rewardableMilestone != null) {
            titleText.text = context.getString(R.string.pop_pedometer_preview_done, rewardableMilestone.point.toString())
        } else if (targetMilestone != null && currentStep < targetMilestone.step) {
            titleText.text = context.getString(R.string.pop_pedometer_preview_todo, (targetMilestone.step - currentStep).toString())
        }
        // The description is updated in every case, even when the title is not.
        descriptionText.text = context.getString(R.string.bz_pop_message_view_description, remainSeconds)
    }
}
