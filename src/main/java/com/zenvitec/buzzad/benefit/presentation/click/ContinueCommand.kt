/*
 * A ClickCommand whose execute calls onContinue directly, with nothing run first.
 */
package com.zenvitec.buzzad.benefit.presentation.click

/** The click goes on at once. */
class ContinueCommand(private val continueListener: ContinueListener) : ClickCommand {
    override fun execute() {
        continueListener.onContinue()
    }
}
