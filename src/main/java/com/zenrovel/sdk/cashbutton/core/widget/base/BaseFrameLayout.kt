/*
 * Finds, at construction, the binding class named as the subclass's type argument and calls its
 * static inflate with this layout as parent and attach set to true. It keeps the result as
 * binding, so a subclass's init block can already use it.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A FrameLayout holding the layout of its binding B (the subclass's type argument), inflated into
 * itself by B's static inflate(LayoutInflater, ViewGroup, Boolean).
 */
abstract class BaseFrameLayout<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: B

    init {
        // Works only when the concrete class extends BaseFrameLayout directly with a class as its
        // type argument; a deeper subclass fails this cast.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = inflate.invoke(null, LayoutInflater.from(context), this, true) as B
    }
}
