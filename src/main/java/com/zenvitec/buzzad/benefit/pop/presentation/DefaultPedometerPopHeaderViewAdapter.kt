/*
 * Builds the pedometer header view. createView inflates an outer layout, but only in pedometer pop
 * mode does it inflate the step and progress content, cache its child views and fill them from
 * pedometerPopIconParams. It then applies the texts, colours and icons from buildPopHeaderConfig.
 * In any other mode the pedometer container is hidden and no views are cached. The listener from
 * getPopPedometerHeaderEventListener refreshes those cached views on every step or milestone
 * event, switching between the in-progress and rewardable panels.
 */
package com.zenvitec.buzzad.benefit.pop.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderConfig
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderViewAdapter
import com.zenvitec.buzzresource.BuzzCircleProgressView
import com.zenvitec.pedometer.model.Milestone

open class DefaultPedometerPopHeaderViewAdapter : PedometerPopHeaderViewAdapter() {

    /**
     * These views are assigned only by setUpHeader in pedometer pop mode, and reading any of them
     * before then throws.
     */
    private lateinit var stepsLayout: ViewGroup
    private lateinit var stepCountDescription: TextView
    private lateinit var stepCountText: TextView
    private lateinit var inProgressDescription: TextView
    private lateinit var rewardableDescription: TextView
    private lateinit var progressView: BuzzCircleProgressView
    private lateinit var progressViewIcon: ImageView
    private lateinit var inProgressDescriptionIcon: ImageView
    private lateinit var dashboardBoundary: ImageView
    private lateinit var descriptionLayout: ViewGroup
    private lateinit var inProgressLayout: ViewGroup
    private lateinit var rewardableLayout: ViewGroup

    /**
     * Step, milestone-reached and milestone-updated events all take the same path: a full refresh
     * from pedometerPopIconParams that ignores the event's own arguments.
     */
    override fun getPopPedometerHeaderEventListener(): PopPedometerHeaderEventListener {
        return object: PopPedometerHeaderEventListener {
            override fun onStepChanged(step: Long) {
                updatePedometerStat()
            }

            override fun onMilestoneReached(milestones: List<Milestone>) {
                updatePedometerStat()
            }

            override fun onMilestoneUpdated(milestones: List<Milestone>) {
                updatePedometerStat()
            }
        }
    }

    public override fun createView(context: Context, parent: ViewGroup): View {
        // Inflated without attaching, so the caller is responsible for adding the returned view to
        // parent.
        val pedometerLayout: View = LayoutInflater.from(context).inflate(R.layout.bz_view_pop_pedometer_feed_header, parent, false)

        setUpHeader(context, parent, pedometerLayout)

        return pedometerLayout
    }

    /**
     * Open so a subclass can supply its own header texts, colours and icons; the default takes
     * every value unchanged from the builder.
     */
    open fun buildPopHeaderConfig(context: Context): PedometerPopHeaderConfig {
        return PedometerPopHeaderConfig.Builder(context).build()
    }

    private fun setUpHeader(context: Context, parent: ViewGroup, pedometerLayout: View) {
        // The content is inflated detached and is added to the pedometer container only in
        // pedometer pop mode; otherwise it is dropped.
        val contentView = LayoutInflater.from(context).inflate(R.layout.bz_pop_view_pedometer_pop_header_view, parent, false)

        val parentLayout: ViewGroup = pedometerLayout.findViewById(R.id.pedometerLayout)

        var shouldBindViews = false
        if (popConfig.popMode == PopConfig.PopMode.PEDOMETER_POP) {
            parentLayout.visibility = View.VISIBLE

            stepsLayout = contentView.findViewById(R.id.layoutSteps)
            stepsLayout.setOnClickListener { view -> onStepsClicked(view) }

            stepCountDescription = contentView.findViewById(R.id.pedometerStepCountDescription)
            stepCountText = contentView.findViewById(R.id.textStepCount)
            // Shows the pedometer's own count first; updatePedometerStat below then replaces it
            // with pedometerPopIconParams.step.
            stepCountText.text = BuzzAdPopPedometer.getStepCount().toString()

            progressView = contentView.findViewById(R.id.buzzCircleProgressView)
            progressView.setProgressSettings(0, pedometerPopIconParams.maxProgress)
            progressView.progress = pedometerPopIconParams.progress

            progressViewIcon = contentView.findViewById(R.id.buzzCircleProgressViewIcon)
            inProgressDescriptionIcon = contentView.findViewById(R.id.pedometerInProgressDescriptionIcon)

            descriptionLayout = contentView.findViewById(R.id.pedometerDescription)
            descriptionLayout.setOnClickListener { view -> onDescriptionClicked(view) }
            inProgressLayout = contentView.findViewById(R.id.pedometerInProgress)
            rewardableLayout = contentView.findViewById(R.id.pedometerRewardable)
            inProgressDescription = contentView.findViewById(R.id.pedometerInProgressDescription)
            rewardableDescription = contentView.findViewById(R.id.pedometerRewardableDescription)

            dashboardBoundary = contentView.findViewById(R.id.pedometerDashboardBoundary)

            parentLayout.addView(contentView)

            // Runs only after all the views it reads are assigned: inProgressLayout,
            // rewardableLayout, progressView and stepCountText.
            updatePedometerStat()

            shouldBindViews = true
        } else {
            parentLayout.visibility = View.GONE
        }

        // Config is applied only when the views were bound above, since bindConfig writes into the
        // cached views.
        if (shouldBindViews) {
            bindConfig(pedometerLayout)
        }
    }

    private fun onDescriptionClicked(view: View) {
        navigateToPedometer()
    }

    private fun onStepsClicked(view: View) {
        navigateToPedometerHistory()
    }

    private fun bindConfig(pedometerLayout: View) {
        // Rechecks the mode, so a call outside pedometer pop mode leaves every view untouched.
        if (popConfig.popMode === PopConfig.PopMode.PEDOMETER_POP) {
            val context = pedometerLayout.context
            // The config is rebuilt on each call from the layout's context, so an override of
            // buildPopHeaderConfig takes effect here.
            val config = buildPopHeaderConfig(context)

            stepCountDescription.text = config.stepCountDescription

            progressView.setProgressColor(config.progressChartColor, config.progressChartGuideColor)

            progressViewIcon.setImageResource(config.progressIconResId)
            inProgressDescriptionIcon.setImageResource(config.descriptionIconResId)

            inProgressDescription.text = config.inProgressDescription
            rewardableDescription.text = config.rewardableDescription

            dashboardBoundary.setImageResource(config.dashboardBoundaryImageResId)
        }
    }

    /**
     * Needs the cached views from setUpHeader. The event listener also calls it, so it may run
     * only after createView has completed in pedometer pop mode.
     */
    fun updatePedometerStat() {
        // Exactly one of the two panels is visible: the rewardable panel when isRewardable is set,
        // the in-progress panel otherwise.
        if (pedometerPopIconParams.isRewardable) {
            inProgressLayout.visibility = View.GONE
            rewardableLayout.visibility = View.VISIBLE
        } else {
            inProgressLayout.visibility = View.VISIBLE
            rewardableLayout.visibility = View.GONE
        }
        // Progress and step text are re-read on each call, so they track the latest parameters
        // rather than the values set during setup.
        progressView.progress = pedometerPopIconParams.progress
        stepCountText.text = pedometerPopIconParams.step.toString()
    }
}
