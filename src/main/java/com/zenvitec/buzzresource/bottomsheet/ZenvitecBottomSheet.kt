/*
 * Hosts a fragment made by reflection from a provider class passed in the intent, inside a
 * bottom-aligned container within a full-screen frame. startActivity packs the provider class, its
 * argument bundle and the cancelable flag, and onCreate reads them back.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A screen that shows, at its bottom, the fragment its [FragmentProvider] makes from the extras.
 */
class ZenvitecBottomSheet : AppCompatActivity() {
    interface FragmentProvider {
        fun create(extra: Bundle): Fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(FrameLayout(this).apply {
            addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            // When cancelable, which is the default if the extra is missing, a tap that no child
            // view consumes finishes the activity.
            if (intent.getBooleanExtra(EXTRA_CANCELABLE, true)) setOnClickListener { finish() }
        })
        // On recreation the fragment manager restores the fragment, so it is created only once.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val providerClass = intent.getSerializableExtra(EXTRA_PROVIDER) as Class<out FragmentProvider>
            // newInstance needs a public no-argument constructor on the provider, and a missing
            // bundle becomes an empty one; commitNow adds the fragment before onCreate returns.
            val fragment = providerClass.newInstance().create(intent.getBundleExtra(EXTRA_BUNDLE) ?: Bundle())
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }

    companion object {
        private const val EXTRA_PROVIDER = "com.zenvitec.buzzresource.bottomsheet.EXTRA_PROVIDER"
        private const val EXTRA_BUNDLE = "com.zenvitec.buzzresource.bottomsheet.EXTRA_BUNDLE"
        private const val EXTRA_CANCELABLE = "com.zenvitec.buzzresource.bottomsheet.EXTRA_CANCELABLE"

        @JvmStatic
        fun startActivity(context: Context, providerClass: Class<out FragmentProvider>, extra: Bundle, cancelable: Boolean) {
            // NEW_TASK is always added, so a non-activity context may call this.
            context.startActivity(Intent(context, ZenvitecBottomSheet::class.java)
                .putExtra(EXTRA_PROVIDER, providerClass)
                .putExtra(EXTRA_BUNDLE, extra)
                .putExtra(EXTRA_CANCELABLE, cancelable)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
