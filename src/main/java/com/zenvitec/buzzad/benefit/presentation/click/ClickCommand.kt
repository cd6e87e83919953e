/*
 * execute takes nothing and returns nothing; any continuation is up to each command.
 */
package com.zenvitec.buzzad.benefit.presentation.click

/** What an ad click runs before the click goes on (for example a login first). */
interface ClickCommand {
    fun execute()
}
