package com.zenvitec.buzzad.benefit.presentation.feed.game

import android.app.Activity
import android.content.Context
import io.reactivex.Single

/**
 * [FeedGame]은 피드에 하단 배너 기능을 구현한 인터페이스 입니다.
 */
interface FeedGame {

    /**
     * 게임 출시(SDK연동) 여부 입니다.
     */
    fun isAvailable(): Boolean

    /**
     * 게임에 대한 커스텀 프로필 설정 여부 입니다.
     */
    fun isProfileSet(): Boolean

    /**
     * 게임의 읽지 않은 메시지 수를 Rx 형태로 반환 합니다.
     */
    fun getNotificationCount(): Single<Int>

    /**
     * 배너를 피드에서 런칭 합니다.
     */
    fun launch(context: Context): Single<Boolean>

    /**
     * 게임 앱을 런칭 합니다.
     */
    fun start(context: Activity, feedGameStartListener: FeedGameStartListener? = null)
}
