/*
 * Names each toolbar menu item a factory builds or a tap reports.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu

enum class MenuType { ROULETTE, SETTINGS, INQUIRY }
