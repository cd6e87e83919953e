/*
 * Lists the terms documents from TermsEntity.createTermsList and opens the tapped one in
 * TermsViewActivity. onCreate sets up the back action and the list view's layout manager, divider
 * and retry action, puts the list in the LOADING status, then calls requestTermsList, which
 * installs a fresh TermsListAdapter. Each row shows an entry's title, and its click passes only
 * the entry's id in a TermsParcel. The viewer rebuilds the list and looks that id up again, so
 * both screens rely on createTermsList yielding the same ids.
 */
package com.zenrovel.sdk.cashbutton.ui.common.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowTermsContentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyTermsListActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

internal class TermsListActivity : AppBaseActivity<AvtcbLyTermsListActivityBinding>() {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.avtCpTlaHeader.actionBack {
            finish()
        }
        binding.avtCpTlaWrapList.setListHasFixedSize(true)
        binding.avtCpTlaWrapList.setListLayoutManager(LinearLayoutManager(this))
        binding.avtCpTlaWrapList.setListAddItemDecoration(
            VerticalDividerItemDecoration(
                this,
                R.drawable.avtcb_d_v_l_dfe4e9_s24,
                1.toPX.toInt(),
                true
            )
        )
        // Status is set before any adapter is installed; the first load and the retry action both
        // go through requestTermsList.
        binding.avtCpTlaWrapList.status = ComplexListView.ComplexStatus.LOADING
        binding.avtCpTlaWrapList.actionRetry {
            requestTermsList()
        }
        requestTermsList()
    }

    /**
     * Builds the list synchronously from this context and replaces any earlier adapter, so each
     * retry starts from a newly created list.
     */
    private fun requestTermsList() {
        binding.avtCpTlaWrapList.setListAdapter(
            TermsListAdapter(
                terms = TermsEntity.createTermsList(this)
            )
        )
    }

    /**
     * An inner class so that its holders can reach the enclosing activity to launch the viewer;
     * adapter positions index straight into terms.
     */
    internal inner class TermsListAdapter(
        private val terms: List<TermsEntity>
    ) : RecyclerView.Adapter<TermsListAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = AvtcbLyListRowTermsContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = this.terms.count()

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(this.terms[position])
        }

        internal inner class ItemViewHolder(
            private val itemBinding: AvtcbLyListRowTermsContentBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bindView(entity: TermsEntity) {
                itemBinding.avtCpLrtclTvTitle.text = entity.title
                // The listener is set again on every bind, so a recycled row always opens the
                // entity it currently shows.
                itemBinding.root.setOnClickListener {
                    TermsViewActivity.start(
                        this@TermsListActivity.currentActivity,
                        TermsParcel(entity.id)
                    )
                }
            }
        }
    }

    companion object {
        const val CODE = "00100"
        const val NAME = "TermsListActivity"

        fun start(activity: Activity) {
            val intent = Intent(activity, TermsListActivity::class.java)
            // CLEAR_TOP clears any activities above an existing instance of this list in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }
}
