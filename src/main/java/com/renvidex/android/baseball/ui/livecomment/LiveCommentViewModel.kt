/*
 * Loads one game's live commentary and top score from DetailRepository and exposes them through
 * observable fields for data binding. requestLiveComment fetches on the io scheduler. Back on the
 * main thread it copies the top info into topScoreInfo, posts statusLive when the status changes,
 * and replaces listItems, tagging each item with "bs" and the team seqs so the adapter draws it as
 * a commentary row. refresh repeats the request every five seconds until checkRefresh sees a state
 * other than "i" and disposes the timer. setRequestParam should run first, since the request reads
 * sportsParam and seqParam.
 */
package com.renvidex.android.baseball.ui.livecomment

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvidex.android.baseball.base.BaseViewModel
import com.renvidex.android.baseball.model.DetailRecordModel.TopInfo
import com.renvidex.android.baseball.network.repository.DetailRepository
import com.renvidex.android.baseball.network.response.LiveCommentResponse
import com.renvidex.android.baseball.utils.ScoreUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LiveCommentViewModel : BaseViewModel() {

    var topScoreInfo = TopScoreInfo()
    var isLoading = ObservableField(false)
    var listItems = ObservableArrayList<LiveCommentResponse.LiveCommentListItem>()
    var isEmptyList = ObservableField(false)
    var statusLive = MutableLiveData<TopInfo>()

    var sportsParam = ""
    var seqParam = ""

    /**
     * Last status pushed to statusLive; it starts empty so the first response carrying a status
     * posts it.
     */
    var currentStatus: String? = ""
    /**
     * Assigned only by refresh, which is why checkRefresh checks isInitialized before disposing
     * it.
     */
    lateinit var monitorOb: Disposable

    fun requestLiveComment() {
        isEmptyList.set(false)
        disposables.add(
            DetailRepository().getLiveComment(sportsParam, seqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        var homeSeq = ""
                        var awaySeq = ""
                        // Team seqs are captured here so the comment loop below can stamp them on
                        // each item.
                        it.data?.top_info?.apply {
                            setTopScoreInfo(this)
                            checkRefresh(this)
                            homeSeq = this.homeTeamInfoSeq
                            awaySeq = this.awayTeamInfoSeq
                            if (currentStatus != this.status) {
                                statusLive.postValue(this)
                                currentStatus = this.status
                            }
                        }
                        it.data?.comment?.list?.apply {
                            // An empty list leaves the previous items in place, while a missing
                            // list clears them.
                            if (this.size != 0) {
                                listItems.clear()
                                listItems.addAll(this)
                                // listItems was just cleared and refilled from this list, so index
                                // i in both refers to the same item. Setting sports to "bs" makes
                                // the adapter choose the commentary row instead of the footer.
                                this.forEachIndexed { index, item ->
                                    listItems[index].sports = "bs"
                                    listItems[index].homeSeq = homeSeq
                                    listItems[index].awaySeq = awaySeq
                                }
                            }
                        } ?: listItems.clear()
                    }
                    // Runs for unsuccessful responses too, so isEmptyList follows whatever
                    // listItems holds afterwards.
                    if (listItems.size == 0) {
                        isEmptyList.set(true)
                    } else {
                        isEmptyList.set(false)

                    }
                }, {
                    // On an error the list is emptied but isEmptyList keeps its previous value.
                    listItems.clear()
                })
        )
    }

    // Stop polling once the game is no longer in progress
    private fun checkRefresh(topInfo: TopInfo) {
        // Any state other than "i" stops polling, but only once refresh has created the timer.
        if (topInfo.state != "i" && ::monitorOb.isInitialized) {
            monitorOb?.dispose()
        }
    }

    fun refresh() {
        // Emits first after 5000 ms and then every 5000 ms, and each tick runs a full
        // requestLiveComment.
        monitorOb = Observable
            .interval(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requestLiveComment()
            }

        // Tracked with the other subscriptions in disposables.
        disposables.add(monitorOb)
    }

    private fun setTopScoreInfo(info: TopInfo) {
        with(topScoreInfo) {
            awayNameField.set(info.awayTeamName)
            awayScoreField.set(info.awayScore)
            awaySeqField.set(info.awayTeamInfoSeq)
            homeNameField.set(info.homeTeamName)
            homeScoreField.set(info.homeScore)
            homeSeqField.set(info.homeTeamInfoSeq)
            dateField.set(info.gameDate)
            stateField.set(info.state)

            // mBoldState holds the higher score as text, or "s" for a tie; for example, home 5 and
            // away 3 give "5".
            val homeScore = ScoreUtil.getHomeScore(info)
            val awayScore = ScoreUtil.getAwayScore(info)

            val home = homeScore.toString()
            val away = awayScore.toString()

            when {
                homeScore > awayScore -> {
                    mBoldState = home
                }
                homeScore < awayScore -> {
                    mBoldState = away
                }
                else -> {
                    mBoldState = "s"
                }
            }
        }

    }

    /**
     * A sports value of "bs" is sent as an empty parameter, and any other value passes through
     * unchanged.
     */
    fun setRequestParam(sports: String, seq: String) {
        sportsParam = sports
        seqParam = seq
        if (sportsParam == "bs")
            sportsParam = ""
    }

    override fun onClickListener(view: View) {
    }

}
