package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseFrameLayout<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    lateinit var binding: B
        protected set

    init {
        this.bindViewLayout()
    }

    // Inflates the binding class given as the subclass's type argument via its static
    // inflate(LayoutInflater, ViewGroup, Boolean) into this layout
    private fun bindViewLayout() {
        val superType = javaClass.genericSuperclass
        val type = (superType as ParameterizedType).actualTypeArguments[0]
        val classType = type as Class<*>
        try {
            val inflateMethod = classType.getDeclaredMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            @Suppress("UNCHECKED_CAST")
            binding = inflateMethod.invoke(null, LayoutInflater.from(context), this, true) as B
        } catch (exception: InvocationTargetException) {
            exception.printStackTrace()
        } catch (exception: NoSuchMethodException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
    }
}
