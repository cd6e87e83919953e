package com.zenvitec.buzzad.benefit.pop.navigation

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * toolbar를 보일지 여부와 보일 경우 title을 적는 용도
 * @param fragment 화면에 보일 fragment
 * @param titleResId title의 ${@link androidx.annotation.StringRes} 입니다. (option)
 * @param showToolbar toolbar를 노출 여부 입니다. (option)
*/
class CustomInAppLandingInfo @JvmOverloads constructor(val fragment: Fragment,
                             @StringRes val titleResId: Int = 0,
                             val showToolbar: Boolean = true)
