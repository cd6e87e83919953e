/*
 * Hosts a content fragment under an optional toolbar with a title and a back button. newInstance
 * puts the title resource and toolbar flag in the arguments, which are read in onCreate and
 * applied in onViewCreated. The content fragment is passed through a setter and kept only in a
 * field. onAttach adds that fragment to the child container, and the binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.zenvitec.buzzad.benefit.pop.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.buzzad.benefit.pop.databinding.BzFragmentCustomInappLandingBinding

class CustomInAppLandingFragment : Fragment() {

    private var _binding: BzFragmentCustomInappLandingBinding? = null
    /**
     * Throws if read outside the view lifecycle, when _binding is null.
     */
    private val binding get() = _binding!!

    private var titleResId: Int = 0
    private var contentFragment: Fragment? = null
    /**
     * The default of true applies only when there are no arguments at all.
     */
    private var showToolbar: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null content fragment adds no child. The add goes onto the child back stack, and
        // commitAllowingStateLoss lets it proceed instead of throwing if the host state was
        // already saved.
        contentFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.customContentContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            titleResId = getInt(TITLE_RES_ID)
            showToolbar = getBoolean(SHOW_TOOLBAR)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = BzFragmentCustomInappLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; binding must not be
        // read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { handleBackButton() }
        // Zero means no title was given, so the layout's own title text stays.
        if (titleResId != 0) {
            binding.title.text = context?.getString(titleResId)
        }
        binding.layoutToolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    private fun handleBackButton() {
        // Pops the activity's fragment manager, not the child one, so this leaves the landing
        // screen instead of stepping back within its content.
        activity?.supportFragmentManager?.popBackStack()
    }

    fun setContentFragment(fragment: Fragment) {
        this.contentFragment = fragment
    }

    companion object {
        private const val TITLE_RES_ID = "TITLE_RES_ID"
        private const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        @JvmStatic
        fun newInstance(customInAppLandingInfo: CustomInAppLandingInfo): CustomInAppLandingFragment {
            return CustomInAppLandingFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE_RES_ID, customInAppLandingInfo.titleResId)
                    putBoolean(SHOW_TOOLBAR, customInAppLandingInfo.showToolbar)
                }
                // The content fragment is set directly rather than through the arguments, since a
                // Fragment cannot be placed in a Bundle.
                setContentFragment(customInAppLandingInfo.fragment)
            }
        }

        val TAG = CustomInAppLandingFragment::class.java.simpleName
    }

}
