/*
 * Declares the class TaboolaMidView with no body, members or behavior.
 */
package com.renvidex.android.baseball.ad

class TaboolaMidView
