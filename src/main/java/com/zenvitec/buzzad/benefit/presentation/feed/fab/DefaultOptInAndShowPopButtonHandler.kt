package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.view.View

import com.zenvitec.buzzad.benefit.presentation.feed.R

/**
 * Default implementation of [OptInAndShowPopButtonHandler] for the OptIn And ShowPop Button.
 *
 * This class provides a standard behavior for the OptIn And ShowPop Button within the feed.
 * It defines default text and handles the click action by delegating to an [OptInAndShowCommand].
 */
open class DefaultOptInAndShowPopButtonHandler : OptInAndShowPopButtonHandler() {
    /**
     * Both fields are lateinit: a click before init throws UninitializedPropertyAccessException.
     */
    private lateinit var feedUnitId: String
    private lateinit var optInAndShowPopCommand: OptInAndShowCommand

    /**
     * Initializes the handler with the necessary data and command.
     *
     * @param feedUnitId The ID of the current feed unit.
     * @param optInAndShowPopCommand The command to be executed when the button is clicked.
     */
    override fun init(
        feedUnitId: String,
        optInAndShowPopCommand: OptInAndShowCommand,
    ) {
        // Calling init again replaces the unit id and command used by later clicks.
        this.feedUnitId = feedUnitId
        this.optInAndShowPopCommand = optInAndShowPopCommand
    }

    /**
     * Provides the default text for the OptIn And ShowPop Button.
     *
     * @param context The context used to access resources.
     * @return The default string for the button's text.
     */
    override fun getOptInAndShowPopButtonText(context: Context): String =
        context.resources.getString(R.string.bz_pop_opt_in_pop_button_text)

    /**
     * Handles the click event for the OptIn And ShowPop Button.
     * It executes the [OptInAndShowCommand] to perform the associated action.
     *
     * @param view The view that was clicked.
     */
    override fun onOptInAndShowPopButtonClick(view: View) {
        // The clicked view's context is used, so the command runs against the host that shows the
        // button.
        val context = view.context
        optInAndShowPopCommand.execute(context, feedUnitId = feedUnitId)
    }
}
