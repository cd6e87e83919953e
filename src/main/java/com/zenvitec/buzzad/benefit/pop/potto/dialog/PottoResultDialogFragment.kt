/*
 * Shows the result of a Potto draw in a dialog with a title, a description and a row of ball
 * views. newInstance packs the result type, numbers and completion flag into the fragment
 * arguments. onCreate reads them back, and onViewCreated fills the views and wires the OK button,
 * which removes the fragment. The binding exists only between onCreateView and onDestroyView. Each
 * result type picks one of three mapper objects that turn a number into a ball status.
 */
package com.zenvitec.buzzad.benefit.pop.potto.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.databinding.BzFragmentPottoResultDialogBinding
import com.zenvitec.buzzad.benefit.pop.potto.PottoBallView
import com.zenvitec.buzzad.benefit.pop.potto.PottoBallView.PottoBallStatus
import com.zenvitec.buzzresource.setImageViewSaturation

class PottoResultDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            resultType: PottoResultType,
            resultNumbers: List<Int>,
            isComplete: Boolean,
        ): PottoResultDialogFragment {
            val pottoResultDialogFragment = PottoResultDialogFragment()
            val bundle = Bundle()
            // Bundles store int arrays, so the list is converted. Because it is kept in the
            // arguments, it survives fragment recreation together with the type and flag.
            bundle.putIntArray(RESULT_NUMBERS, resultNumbers.toIntArray())
            bundle.putSerializable(RESULT_TYPE, resultType)
            bundle.putBoolean(RESULT_COMPLETE, isComplete)
            pottoResultDialogFragment.arguments = bundle
            return pottoResultDialogFragment
        }

        private fun onOkButtonClick(
            fragment: PottoResultDialogFragment,
            view: View,
        ) {
            // Goes through the host activity's fragment manager. This does nothing if the fragment
            // is detached, and allowing state loss lets the removal commit even after the activity
            // saved its state.
            fragment.activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.remove(fragment)
                ?.commitAllowingStateLoss()
        }

        private const val RESULT_NUMBERS = "RESULT_NUMBERS"
        private const val RESULT_TYPE = "RESULT_TYPE"
        private const val RESULT_COMPLETE = "RESULT_COMPLETE"
        val TAG: String = "PottoResultDialog"
    }

    enum class PottoResultType {
        DRAWING,
        WIN,
        LOSE,
    }

    private var _binding: BzFragmentPottoResultDialogBinding? = null
    /**
     * Throws if used outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private var resultType: PottoResultType? = null
    private var resultNumbers: IntArray? = null
    /**
     * Stays null until onCreate reads the arguments. Only an explicit true selects the "lose"
     * texts.
     */
    private var isComplete: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            resultNumbers = getIntArray(RESULT_NUMBERS)
            // newInstance always stores the type. Arguments without it make this cast of null
            // fail.
            resultType = getSerializable(RESULT_TYPE) as PottoResultType
            isComplete = getBoolean(RESULT_COMPLETE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Clears the window background and the title bar so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = BzFragmentPottoResultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a type or numbers, the dialog stays unfilled and the OK button gets no listener.
        val resultType = resultType ?: return
        // Widened to nullable entries so setBallStatuses can also take the all-null list used for
        // DRAWING.
        val numbers = resultNumbers?.toCollection(ArrayList<Int?>()) ?: return

        updateResultView(resultType, numbers)
        binding.okButton.setOnClickListener { onOkButtonClick(this@PottoResultDialogFragment, it) }
    }

    private fun updateResultView(
        resultType: PottoResultType,
        numbers: ArrayList<Int?>,
    ) {
        when (resultType) {
            PottoResultType.WIN -> {
                binding.apply {
                    titleView.text = context?.getString(R.string.pop_potto_dialog_result_title_win)
                    descriptionView.text = context?.getString(R.string.pop_potto_dialog_result_description_win)
                }
                setBallStatuses(numbers, ActiveStatusMapper)
            }

            PottoResultType.LOSE -> {
                // A false or missing completion flag shows the "uncollected" texts instead.
                if (isComplete == true) {
                    binding.apply {
                        titleView.text = context?.getString(R.string.pop_potto_dialog_result_title_lose)
                        descriptionView.text = context?.getString(R.string.pop_potto_dialog_result_description_lose)
                    }
                } else {
                    binding.apply {
                        titleView.text = context?.getString(R.string.pop_potto_dialogue_result_title_uncollected)
                        descriptionView.text =
                            context?.getString(R.string.pop_potto_dialogue_result_description_uncollected)
                    }
                }
                // A LOSE result greys out the background, and the balls show their numbers as
                // disabled.
                binding.pottoBackground.setImageViewSaturation(0.0f)
                setBallStatuses(numbers, DisabledStatusMapper)
            }

            PottoResultType.DRAWING -> {
                binding.apply {
                    titleView.text = context?.getString(R.string.pop_potto_dialogue_result_title_pending)
                    descriptionView.text =
                        context?.getString(R.string.pop_potto_dialogue_result_description_pending)
                }
                // Six empty balls while the draw is still pending
                val list =
                    arrayListOf<Int?>().apply {
                        // The range 0..5 is inclusive, giving six null entries. The pending mapper
                        // ignores the values, so only the count matters.
                        for (i in 0..5) {
                            add(null)
                        }
                    }
                setBallStatuses(list, PendingStatusMapper)
            }
        }
    }

    /**
     * Each child of resultNumbersView must be a PottoBallView. An index past the last child
     * returns null, and the cast then throws.
     */
    private fun getBallView(index: Int): PottoBallView = binding.resultNumbersView.getChildAt(index) as PottoBallView

    private fun setBallStatuses(
        numbers: ArrayList<Int?>,
        pottoStatus: (Int?) -> PottoBallStatus,
    ) {
        // Ball i gets the status for number i. For example, [3, 17] with ActiveStatusMapper gives
        // Active("3") and Active("17") to the first two balls, and the remaining balls keep their
        // status. The number count must not exceed the ball count.
        numbers.forEachIndexed { i, number ->
            getBallView(i).status = pottoStatus(number)
        }
    }

    private object PendingStatusMapper : (Int?) -> PottoBallStatus {
        override fun invoke(p1: Int?): PottoBallStatus = PottoBallStatus.Pending
    }

    private object DisabledStatusMapper : (Int?) -> PottoBallStatus {
        /**
         * Kotlin's toString on a null Int yields the text "null".
         */
        override fun invoke(p1: Int?): PottoBallStatus = PottoBallStatus.Disabled(p1.toString())
    }

    private object ActiveStatusMapper : (Int?) -> PottoBallStatus {
        override fun invoke(p1: Int?): PottoBallStatus = PottoBallStatus.Active(p1.toString())
    }
}
