/*
 * Base class for fragments whose view binding type B is inflated by reflection from the subclass's
 * generic type argument. onCreateView inflates the binding and then calls onCompleteViewBinding.
 * onDestroyView clears it again, so binding can only be used while the view exists. onDestroy sets
 * isDestroyed, and isAvailable combines that flag with the activity and isAdded checks so callers
 * can test the fragment before touching it. Subclasses share one Glide request manager built from
 * the application context.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.reflect.ParameterizedType

abstract class AppBaseFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView.
     */
    val binding: B get() = _binding!!
    private var isDestroyed = false
    /**
     * Because the request manager is built from the application context, its requests follow the
     * application lifecycle, not this fragment's.
     */
    protected val glider: RequestManager = Glide.with(ZenrovelSDK.appContext)
    abstract fun onCompleteViewBinding()
    private var TAG = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that log lines carry the concrete subclass name.
        TAG = javaClass.simpleName
        LogTracer.i { "$TAG -> LifeCycle -> onCreate(isDestroyed:$isDestroyed)" }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindViewFragment(inflater, container)
        // This relies on bindViewFragment having set _binding; if inflation threw, it is still
        // null and this access throws.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the old view hierarchy while the
        // instance lives on without a view.
        _binding = null
        LogTracer.i { "$TAG -> LifeCycle -> onDestroyView(isDestroyed:$isDestroyed)" }
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        LogTracer.i { "$TAG -> LifeCycle -> onDestroy(isDestroyed:$isDestroyed)" }
    }

    // Inflates the binding type B via its static inflate(LayoutInflater, ViewGroup, Boolean) method.
    private fun bindViewFragment(inflater: LayoutInflater, container: ViewGroup?) {
        // genericSuperclass is only the direct superclass, so the concrete fragment must extend
        // AppBaseFragment<SomeBinding> itself. For example, class X :
        // AppBaseFragment<FooBinding>() yields FooBinding here.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        try {
            val method = bindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            _binding = (method.invoke(null, inflater, container, false) ?: throw NullPointerException(
                "null cannot be cast to non-null type B of com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment"
            )) as B
            LogTracer.i { "$TAG -> bindViewFragment -> $type  $method" }
            onCompleteViewBinding()
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> bindViewFragment -> ${e.cause}, ${e.message}" }
        }
    }

    fun isAvailable(): Boolean {
        if (isDestroyed) {
            return false
        }
        return try {
            // activity is null once the fragment is detached, and isAdded is false after it is
            // removed.
            activity != null && isAdded
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> isAvailable -> Exception:{ ${e.message} }" }
            false
        }
    }
}
