/*
 * Shows a layout and finishes at once in onCreate, so it is visible only briefly.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.extauth.R

class ExternalAuthComebackDummyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bz_external_auth_comeback_dummy_activity)

        // Finishing here removes the activity right after creation, returning to whatever lies
        // beneath it.
        finish()
    }
}
