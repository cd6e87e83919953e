/*
 * Hosts ProfileFormFragment in an activity so the form can be opened from any Context. The
 * fragment finishes this activity when the form is dismissed, and a missing unit id extra becomes
 * an empty string.
 */
package com.zenvitec.buzzad.benefit.profile.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.base.databinding.BzProfileFormDummyActivityBinding

/**
 * A see-through screen that shows the profile form over the screen that opened it and ends with it.
 */
class ProfileFormDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BzProfileFormDummyActivityBinding.inflate(layoutInflater).root)
        // After recreation the fragment manager restores the sheet, so showing it again would add
        // a second one.
        if (savedInstanceState == null) {
            ProfileFormFragment.newInstance(intent.getStringExtra(EXTRA_UNIT_ID).orEmpty())
                .show(supportFragmentManager, ProfileFormFragment.TAG)
        }
    }

    companion object {
        private const val EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.profile.EXTRA_UNIT_ID"

        @JvmStatic
        fun getIntent(context: Context, unitId: String): Intent {
            val intent = Intent(context, ProfileFormDummyActivity::class.java).putExtra(EXTRA_UNIT_ID, unitId)
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
