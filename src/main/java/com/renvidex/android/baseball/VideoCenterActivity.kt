/*
 * Shows a pager of video tabs: one for all teams, then one per team flagged for the video center.
 * onCreate binds the layout, sets up the toolbar and starts an asynchronous team request. The
 * request callback calls initTab, which builds tab views and fragments in parallel lists and
 * attaches them to the pager. A selection listener keeps tab highlights in step and logs a page
 * per team.
 */
package com.renvidex.android.baseball

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.renvidex.android.baseball.api.API
import com.renvidex.android.baseball.common.Constants
import com.renvidex.android.baseball.databinding.ActivityVideoCenterBinding
import com.renvidex.android.baseball.fragment.VideoCenterFragment
import com.renvidex.android.baseball.model.TeamResponse
import com.renvidex.android.baseball.view.TabVideo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VideoCenterActivity : UpBaseActivity() {
    private lateinit var binding : ActivityVideoCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_center)
        // Setting the lifecycle owner lets LiveData used in the layout bindings update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this

        initToolbar()
        // The binding must already exist here, because the response callback builds tabs into
        // binding views.
        requestVideoList()
        logFirebasePage("영상_전체")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button, shown as a close icon by initToolbar, ends the screen; other items return
        // false.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    fun initToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_close)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.option_text_4)
        binding.toolbar.setTitleTextColor(Color.WHITE)
    }

    private fun initTab(contractTeam:ArrayList<String>?){
        val myTeamSeq = Preferences.getMyTeamSeq(applicationContext)

        val fragments = ArrayList<Fragment>()
        val arrViewTabs =  ArrayList<TabVideo>()

        // ALL 팀 영상
        arrViewTabs.add(TabVideo(this, ""))
        // An empty team sequence stands for the all-teams tab, which stays at index 0.
        fragments.add(VideoCenterFragment.newInstance(""))

        // MY팀 영상을 1번째로.
        if(contractTeam != null) {
            for (teamSeq in contractTeam) {
                // The user's team is inserted at index 1, whatever its place in contractTeam; e.g.
                // [A, B, C] with my team B gives tabs ["", B, A, C]. Both lists get the same
                // insert, so index i of one matches index i of the other.
                if (myTeamSeq == teamSeq) {
                    val viewTab =  TabVideo(this, myTeamSeq)
                    viewTab.setMyTeam()
                    arrViewTabs.add(1, viewTab)
                    fragments.add(1, VideoCenterFragment.newInstance(myTeamSeq))
                } else {
                    arrViewTabs.add(TabVideo(this, teamSeq))
                    fragments.add(VideoCenterFragment.newInstance(teamSeq))
                }
            }
        }

        val pagerAdapter = VideoPagerAdapter(supportFragmentManager, fragments)

        binding.viewPagerVideo.setAdapter(pagerAdapter)
        // setupWithViewPager creates one tab per adapter page, so custom views can only be
        // attached after this call.
        binding.tabVideoCenter.setupWithViewPager(binding.viewPagerVideo)

        for(i in 0..(fragments.size-1)) {
            binding.tabVideoCenter.getTabAt(i)?.customView = arrViewTabs[i]

            // The first tab is highlighted by hand because the listener below is registered only
            // after the tabs exist.
            if(i== 0){
                (binding.tabVideoCenter.getTabAt(i)?.customView as? TabVideo)?.setSelect(true)
            }
        }

        binding.tabVideoCenter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val viewTab  = tab?.customView as TabVideo
                viewTab.setSelect(false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val viewTab  = tab?.customView as TabVideo
                viewTab.setSelect(true)
                logFirebasePage("영상_${viewTab.teamName}")
            }
        })
    }

    private fun requestVideoList(){
        val httpClient = OkHttpClient.Builder()

        httpClient.connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)

        httpClient.addInterceptor(logging)
        val retrofit = Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl(apiURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(API::class.java).teamSelect("a", Constants.VERSION, Constants.LANG).enqueue(object : Callback<TeamResponse> {
            override fun onResponse(call: Call<TeamResponse>, response: Response<TeamResponse>) {
                val responseBody = response.body()
                val data = responseBody?.data
                // When the body or its data is null, initTab is not called and the pager gets no
                // adapter.
                if (data != null) {
                    // Only teams whose videocenter value is "y" get tabs; their team_ifno_seq
                    // values become the tab keys.
                    val contractTeams = data.team_info.filter { it.videocenter=="y" }
                    initTab(contractTeams.map { it.team_ifno_seq } as ArrayList<String>?)
                }
            }

            override fun onFailure(call: Call<TeamResponse>, t: Throwable) {
               // On failure, initTab(null) still builds the all-teams tab.
               initTab(null)
            }
        })
    }

    /**
     * Returns the prebuilt fragments by position; its count equals the list size, so pages line up
     * with the tab views built alongside.
     */
    class VideoPagerAdapter(fm: FragmentManager, private val mFragments: ArrayList<Fragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        override fun getCount(): Int {
            return mFragments.size
        }
    }
}
