package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.view.View

/**
 * Abstract base class for handling the behavior of an OptIn and ShowPop Button.
 * Subclasses should implement the abstract methods to define their specific behavior.
 */
abstract class OptInAndShowPopButtonHandler {
    /**
     * Initializes the handler with the necessary data and command.
     *
     * @param feedUnitId The ID of the current feed unit.
     * @param optInAndShowPopCommand The command to be executed when the button is clicked.
     */
    open fun init(
        feedUnitId: String,
        optInAndShowPopCommand: OptInAndShowCommand,
    ) = Unit

    /**
     * Provides the text to be displayed on the OptIn and ShowPop Button.
     *
     * @param context The context used to access resources.
     * @return The string to be used as the button's text.
     */
    abstract fun getOptInAndShowPopButtonText(context: Context): String

    /**
     * Defines the behavior when the OptIn and ShowPop Button is clicked.
     *
     * @param view The view that was clicked.
     */
    abstract fun onOptInAndShowPopButtonClick(view: View)
}
