/*
 * A callback interface; ContinueCommand.execute calls onContinue right away.
 */
package com.zenvitec.buzzad.benefit.presentation.click

/** Lets the click go on once its command is done. */
interface ContinueListener {
    fun onContinue()
}
