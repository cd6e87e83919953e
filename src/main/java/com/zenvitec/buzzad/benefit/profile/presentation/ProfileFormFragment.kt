/*
 * Builds a bottom-sheet form bound to a ProfileFormViewModel created per unit id. Spinner and
 * radio changes write the view model's birthYear and gender, the buttons call submit and skip, and
 * LiveData observers colour the dividers and dismiss the sheet. A dismissal that a configuration
 * change did not cause is reported to the view model, and the host activity is finished.
 */
package com.zenvitec.buzzad.benefit.profile.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.base.databinding.BzProfileFormBirthYearSpinnerDropdownItemBinding
import com.zenvitec.buzzad.benefit.base.databinding.BzProfileFormBirthYearSpinnerItemBinding
import com.zenvitec.buzzad.benefit.base.databinding.BzProfileFormFragmentBinding
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModelFactory

/**
 * The profile form: a birth year (spinner) and a gender; submit sends them, skip closes the form.
 * An invalid field shows in its divider's colour. Closing the form in any way tells the opener.
 */
class ProfileFormFragment : BottomSheetDialogFragment() {
    private lateinit var viewModel: ProfileFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes an empty unit id rather than null.
        val unitId = requireArguments().getString(ARG_UNIT_ID).orEmpty()
        // ViewModelProvider keeps the same view model across recreation, so init runs only when
        // there is no saved state, once per form and not after rotation.
        viewModel = ViewModelProvider(this, ProfileFormViewModelFactory(requireContext(), unitId))
            .get(ProfileFormViewModel::class.java)
        if (savedInstanceState == null) viewModel.init()
        val binding = BzProfileFormFragmentBinding.inflate(inflater, container, false)
        // Position 0 is the hint, so spinner positions are one ahead of birthYears: with
        // birthYears such as ["1920", "1921"], position 1 gives "1920".
        val years = listOf(getString(R.string.bz_profile_form_birth_year_hint)) + viewModel.birthYears
        binding.birthYear.adapter = BirthYearAdapter(years)
        binding.birthYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selecting the hint clears the year instead of storing the hint text.
                viewModel.birthYear = if (position == 0) null else years[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.birthYear = null
            }
        }
        // Any other checked id, including -1 when the group is cleared, leaves no gender.
        binding.gender.setOnCheckedChangeListener { _, checkedId ->
            viewModel.gender = when (checkedId) {
                R.id.radioMan -> ProfileFormViewModel.Gender.MALE
                R.id.radioWoman -> ProfileFormViewModel.Gender.FEMALE
                else -> null
            }
        }
        binding.submitButton.setOnClickListener { viewModel.submit() }
        binding.skipButton.setOnClickListener { viewModel.skip() }
        // The observers use the view's lifecycle, so they stop with the view while the view model
        // lives on.
        viewModel.isBirthYearInvalid.observe(viewLifecycleOwner) { binding.birthYearDivider.setBackgroundColor(dividerColor(it)) }
        viewModel.isGenderInvalid.observe(viewLifecycleOwner) { binding.genderDivider.setBackgroundColor(dividerColor(it)) }
        // Only a true close value dismisses; false leaves the sheet open.
        viewModel.close.observe(viewLifecycleOwner) { if (it) dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A rotation dismisses the dialog too; returning here keeps the view model and the
        // activity alive, so the restored fragment shows the form again.
        if (activity?.isChangingConfigurations == true) return
        // Reached for submit, skip, back and outside taps alike, so the view model learns of every
        // real close before the host activity ends.
        viewModel.onDismiss()
        activity?.finish()
    }

    /**
     * Maps the invalid flag to the error colour or the normal divider colour.
     */
    private fun dividerColor(invalid: Boolean) = ContextCompat.getColor(requireContext(),
        if (invalid) R.color.bz_profile_form_divider_invalid else R.color.bz_profile_form_divider)

    /**
     * Adapter over the year strings; each view reuses convertView by binding it and inflates only
     * when there is none.
     */
    private class BirthYearAdapter(private val years: List<String>) : BaseAdapter() {
        override fun getCount() = years.size

        override fun getItem(position: Int) = years[position]

        // Positions double as ids, since the list has no other stable key.
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = convertView?.let { BzProfileFormBirthYearSpinnerItemBinding.bind(it) }
                ?: BzProfileFormBirthYearSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.text1.text = years[position]
            return binding.root
        }

        // The drop-down list uses its own item layout; its text is set the same way.
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = convertView?.let { BzProfileFormBirthYearSpinnerDropdownItemBinding.bind(it) }
                ?: BzProfileFormBirthYearSpinnerDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.text1.text = years[position]
            return binding.root
        }
    }

    companion object {
        const val TAG = "ProfileFormFragment"
        private const val ARG_UNIT_ID = "unitId"

        @JvmStatic
        fun newInstance(unitId: String) = ProfileFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_UNIT_ID, unitId) }
        }
    }
}
