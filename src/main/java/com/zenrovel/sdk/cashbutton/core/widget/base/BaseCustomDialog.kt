/*
 * A base dialog that builds its content view from the view-binding class given as the subclass's
 * type argument. The constructor passes the activity and theme to Dialog and then inflates the
 * binding, so binding is ready once construction returns unless inflation failed.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseCustomDialog<B : ViewBinding> : Dialog {
    lateinit var binding: B
        protected set
    private val activity: Activity
    private val themeResId: Int

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        this.activity = activity
        this.themeResId = themeResId
        this.bindViewDialog()
    }

    // Inflates the binding class given as the subclass's type argument via its static inflate(LayoutInflater)
    private fun bindViewDialog() {
        val superType = javaClass.genericSuperclass
        // This requires the concrete class to extend BaseCustomDialog directly with a concrete
        // binding type. A deeper subclass or a type variable makes these casts throw
        // ClassCastException, which is not caught.
        val type = (superType as ParameterizedType).actualTypeArguments[0]
        val classType = type as Class<*>
        try {
            val inflateMethod = classType.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            binding = inflateMethod.invoke(null, layoutInflater) as B
            setContentView(binding.root)
        } catch (exception: InvocationTargetException) {
            exception.printStackTrace()
        } catch (exception: NoSuchMethodException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
    }

}
