/*
 * Callback by which a list holder hands one nullable string to its owner.
 */
package com.renvidex.android.baseball.fragment

interface HolderClickListener {
    fun onClick(data: String?)
}
