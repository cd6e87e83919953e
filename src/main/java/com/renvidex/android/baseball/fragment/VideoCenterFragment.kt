/*
 * Shows a paged list of videos for one team or for all teams, chosen by the string given to
 * newInstance. onViewCreated reads that string in setLogo, builds the adapter over the shared
 * mData list, attaches the scroll listener and asks for page 1. Each later page is requested when
 * mScrollListener fires onNextPaging. setData appends every loaded page to mData together with
 * title and marker items, and a failed or empty response rolls mPage back. Clicks on items open
 * any link they carry.
 */
package com.renvidex.android.baseball.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvidex.android.baseball.R
import com.renvidex.android.baseball.VideoCenterActivity
import com.renvidex.android.baseball.adapter.VideoListAdapter
import com.renvidex.android.baseball.adapter.VideoTitleItem
import com.renvidex.android.baseball.api.API
import com.renvidex.android.baseball.common.Constants
import com.renvidex.android.baseball.common.PageScrollListener
import com.renvidex.android.baseball.databinding.FragmentVideoCenterBinding
import com.renvidex.android.baseball.model.VideoCenterResponse
import com.renvidex.android.baseball.utils.GlideUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Acts as its own HolderClickListener, which is handed to the adapter in onViewCreated.
 */
class VideoCenterFragment : Fragment(), HolderClickListener {

    private var _binding: FragmentVideoCenterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window this getter throws,
     * which is why the network callbacks check _binding first.
     */
    private val binding get() = _binding!!
    protected var logging: HttpLoggingInterceptor? = null
    private lateinit var mAdapter: VideoListAdapter
    private lateinit var mHolderClickListener: HolderClickListener
    /**
     * Copied from the last page's is_more flag; decides whether paging stays enabled and whether
     * the end marker is appended.
     */
    private var mIsMore = false
    /**
     * Page number sent with each request. onNextPaging raises it before a request, and
     * restorePaging lowers it again when that request yields nothing.
     */
    private var mPage = 1
    /**
     * True until the first response or failure arrives; only that first result can show the
     * empty-list message.
     */
    private var isFirstLoad = true
    /**
     * Backing list shared with mAdapter, holding video items, VideoTitleItem headers and Int
     * markers; it is changed here and followed by notifyDataSetChanged.
     */
    private var mData = ArrayList<Any>()
    /**
     * Team key read from the fragment arguments in setLogo, compared with TEAM_ALL and sent as the
     * last request parameter.
     */
    private var mSeq = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        _binding =
            FragmentVideoCenterBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        logging = HttpLoggingInterceptor()
        logging!!.level = HttpLoggingInterceptor.Level.BODY
        mHolderClickListener = this
        // setLogo assigns mSeq, so it has to run before the adapter is told whether this is the
        // all-teams list and before the first request.
        setLogo()
        isFirstLoad = true

        mAdapter = VideoListAdapter(requireActivity(), mData, mHolderClickListener)
        mAdapter.setAllVideo(mSeq == TEAM_ALL)
        binding.videoCenterRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.videoCenterRecyclerView.setHasFixedSize(true)

        binding.videoCenterRecyclerView.adapter = mAdapter
        setPaging()
        // Only on page 1 is the list cleared and fetched; if the view is recreated after later
        // pages have loaded, mData and mPage are kept and no request is made here.
        if (mPage == 1) {
            mData.clear()
            requestVideoList()
        }
    }

    private fun requestVideoList() {
        binding.videoCenterProgress.visibility = View.VISIBLE
        // A new client and Retrofit instance are built for every page request, with a 10 second
        // connect timeout and a 30 second read timeout.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl((activity as VideoCenterActivity).apiURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val restApi = retrofit.create(API::class.java)
        // mPage is sent as a string and mSeq as the team filter.
        val call = restApi.requestVideoCenter(
            "a", Constants.VERSION, Constants.LANG, mPage.toString(), mSeq
        )

        call.enqueue(object : Callback<VideoCenterResponse?> {
            override fun onResponse(
                call: Call<VideoCenterResponse?>,
                response: Response<VideoCenterResponse?>
            ) {
                // The callback can arrive after onDestroyView has cleared the binding.
                if (_binding == null) return
                val videoCenterResponse = response.body()
                val data = videoCenterResponse?.data
                // Only the first load shows the empty message for a response without a video list;
                // on later pages the same response goes to setData, which updates paging but adds
                // nothing.
                if (data != null && data.Video_list == null && isFirstLoad) {
                    binding.tvEmptyList.visibility = View.VISIBLE
                } else {
                    // A missing body or data is treated like a failed page and rolls the page
                    // counter back.
                    if (data != null) setData(data) else restorePaging()
                }
                isFirstLoad = false
                if (binding.videoCenterProgress != null) {
                    binding.videoCenterProgress.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<VideoCenterResponse?>, t: Throwable) {
                // Runs before the binding check so the page counter is restored even when the view
                // is gone.
                restorePaging()
                if (_binding == null) return
                if (isFirstLoad) {
                    binding.tvEmptyList.visibility = View.VISIBLE
                }
                isFirstLoad = false
                if (binding.videoCenterProgress != null) {
                    binding.videoCenterProgress.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Undoes the increment from onNextPaging. On page 3, a failed request sets mPage back to 2 and
     * re-enables paging, so the next scroll retries page 3. Page 1 is left as it is.
     */
    private fun restorePaging() {
        if (mPage > 1) {
            mPage--
            mScrollListener.setPagingEnable(true)
        }
    }

    /**
     * Appends one page to mData. For a team list on page 1 with videos v1, v2 and v3, addAll gives
     * [v1, v2, v3] and the title makes it [title, v1, v2, v3]. Then 200 at index 2 and the
     * subtitle at index 3 give [title, v1, 200, subtitle, v2, v3]. If is_more is false, 100 is
     * appended at the end.
     */
    private fun setData(data: VideoCenterResponse.Data) {
        mIsMore = data.is_more
        // Paging stays off after the last page, so onNextPaging cannot fire again.
        mScrollListener.setPagingEnable(mIsMore)
        val items = data.Video_list
        if (items != null) {
            mData.addAll(items)
            // Headers are added only once, on the first page of a single team's list; the
            // all-teams list gets none.
            if (mSeq != TEAM_ALL && mPage == 1) {
                mData.add(
                    0, VideoTitleItem(
                        if (isAdded) resources
                            .getString(R.string.video_list_title) else "", mSeq
                    )
                )
                // The size check keeps index 2 inside the list. With a single video the list is
                // [title, v1], so no marker or subtitle is inserted.
                if (mData.size > 2) {
                    // marker item for the adapter
                    mData.add(2, 200)
                    mData.add(
                        3, VideoTitleItem(
                            if (isAdded) resources.getString(R.string.video_list_sub_title) else "",
                            mSeq
                        )
                    )
                }
            }
            if (!mIsMore) {
                // marker item appended when there are no more pages
                mData.add(100)
            }
            // Only reached when the page had a video list; a page without one changes neither the
            // data nor the adapter.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * onNextPaging turns paging off before raising mPage, so further scrolling cannot start a
     * second request until setData or restorePaging turns it on again.
     */
    private val mScrollListener: PageScrollListener = object : PageScrollListener() {
        override fun onNextPaging() {
            setPagingEnable(false)
            mPage++
            requestVideoList()
        }

        override fun onTop(isTop: Boolean) {}
    }

    private fun setPaging() {
        // The listener is set up with 10 before it is attached to the RecyclerView.
        mScrollListener.setPreLoading(10)
        binding.videoCenterRecyclerView.addOnScrollListener(mScrollListener)
    }

    override fun onClick(data: String?) {
        // Only strings containing http are opened, through a view intent for the parsed URI.
        if (data != null && data.contains("http")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending network callbacks see the null binding and stop before touching views.
        _binding = null
    }

    private fun setLogo() {
        // Reads the team key that newInstance stored in the arguments.
        mSeq = arguments?.getString(VIDEO_FRAGMENT_TYPE) ?: ""
        // Defaults kept for any key that matches no branch below.
        var drawable = R.drawable.teamlogo_3_ssg
        var bgColor = R.color.color_ssg
        when (mSeq) {
            TEAM_SSG -> {
                drawable = R.drawable.teamlogo_3_ssg
                bgColor = R.color.color_ssg
            }

            TEAM_DOOSAN -> {
                drawable = R.drawable.teamlogo_4_doosan
                bgColor = R.color.color_doosan
            }

            TEAM_LOTTE -> {
                drawable = R.drawable.teamlogo_2_lotte
                bgColor = R.color.color_lotte
            }

            TEAM_SAMSUNG -> {
                drawable = R.drawable.teamlogo_5_samsung
                bgColor = R.color.color_samsung
            }

            TEAM_HANHWA -> {
                drawable = R.drawable.teamlogo_1_hanhwa
                bgColor = R.color.color_hanhwa
            }

            TEAM_KIA -> {
                drawable = R.drawable.teamlogo_6_kia
                bgColor = R.color.color_kia
            }

            TEAM_KIWOOM -> {
                drawable = R.drawable.teamlogo_7_kiwoom
                bgColor = R.color.color_kiwoom
            }

            TEAM_LG -> {
                drawable = R.drawable.teamlogo_8_lg
                bgColor = R.color.color_lg
            }

            TEAM_NC -> {
                drawable = R.drawable.teamlogo_9_nc
                bgColor = R.color.color_nc
            }

            TEAM_KT -> {
                drawable = R.drawable.teamlogo_10_kt
                bgColor = R.color.color_kt
            }

            else -> {
                // TEAM_ALL matches none of the branches above, so the all-teams list hides the
                // title area.
                binding.layoutTitleImage.visibility = View.GONE
            }
        }
        // The logo and color are applied after the when, whichever branch ran.
        GlideUtil.loadImage(binding.ivTitle, drawable)
        binding.layoutTitleImage.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                bgColor,
                null
            )
        )
    }

    companion object {
        /**
         * Argument key under which newInstance stores the team key that setLogo reads.
         */
        const val VIDEO_FRAGMENT_TYPE = "fragment_type"
        const val TEAM_ALL = ""
        const val TEAM_SSG = "315"
        const val TEAM_DOOSAN = "316"
        const val TEAM_LOTTE = "317"
        const val TEAM_SAMSUNG = "318"
        const val TEAM_HANHWA = "319"
        const val TEAM_KIA = "320"
        const val TEAM_KIWOOM = "321"
        const val TEAM_LG = "322"
        const val TEAM_NC = "2107"
        const val TEAM_KT = "2674"

        /**
         * Stores team in the fragment arguments, which the platform keeps when it recreates the
         * fragment.
         */
        fun newInstance(team: String): VideoCenterFragment {
            val fragment = VideoCenterFragment()
            val bundle = Bundle()
            bundle.putString(VIDEO_FRAGMENT_TYPE, team)
            fragment.arguments = bundle
            return fragment
        }
    }
}
