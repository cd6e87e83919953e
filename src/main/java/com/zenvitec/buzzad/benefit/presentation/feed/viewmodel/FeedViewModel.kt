/*
 * Starts three streams at construction, so the config, the total reward and the new-UI switch
 * begin loading as soon as the screen's view model exists, each delivered to LiveData on the main
 * thread. The point balance loads only when loadPoint is called. Tab fragments reach this instance
 * through the parent fragment's ViewModelProvider.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.point.PointManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The feed screen's state above its lists: the tabs the server configures, the reward the listed
 * ads still pay, the user's point balance and whether the server turns the new UI on.
 */
class FeedViewModel(
    val feedConfig: FeedConfig,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    val baseRewardUseCase: BaseRewardUseCase,
    val userProfile: UserProfile?,
    private val pointManager: PointManager?,
    private val totalRewardUseCase: TotalRewardUseCase,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Holds no value until the first config arrives; an error in its stream leaves it unset, so
     * the tabs' observers keep waiting.
     */
    private val _remoteConfig = MutableLiveData<FeedRemoteConfig>()
    private val _totalReward = MutableLiveData<Int>()
    private val _point = MutableLiveData<Int>()
    private val _newUiEnabled = MutableLiveData<Boolean>()

    val remoteConfig: LiveData<FeedRemoteConfig> get() = _remoteConfig
    val totalReward: LiveData<Int> get() = _totalReward
    val point: LiveData<Int> get() = _point
    val newUiEnabled: LiveData<Boolean> get() = _newUiEnabled

    init {
        disposables.add(feedRemoteConfigService.getFeedRemoteConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _remoteConfig.value = it }, { }))
        disposables.add(totalRewardUseCase.totalReward
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _totalReward.value = it }, { }))
        disposables.add(feedRemoteConfigService.isNewUiEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _newUiEnabled.value = it }, { }))
    }

    fun loadPoint() {
        // Without a PointManager the call does nothing, and point keeps its value.
        val manager = pointManager ?: return
        // Each call adds a new balance fetch, and the last one to finish sets point.
        disposables.add(manager.getBalance()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _point.value = it }, { }))
    }

    override fun onCleared() {
        // Stops every stream and any balance fetch that is still running.
        disposables.clear()
    }
}
