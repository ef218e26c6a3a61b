/*
 * Lets the user name a new routine and passes that name on to AddRoutineActivity. A VIEW intent
 * carrying data sets a push flag in onCreate. For users with neither a subscription nor an
 * insights purchase, that flag redirects them to SubscriptionActivity. The flag also routes back
 * presses to DashboardActivity through gotoActivityClearAll.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityCreateRoutineBinding
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.showKeyboard

class CreateRoutineActivity : BaseActivity() {

    lateinit var binding: ActivityCreateRoutineBinding

    /**
     * Set only in onCreate. Both the subscription redirect and onBackPressed read it.
     */
    private var isOpenedFromPush: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRoutineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("create_routine", true)

        // A failure while reading the intent is only logged, so the flag stays false and the
        // screen acts as a normal launch.
        try {
            // A VIEW intent carrying data means the screen was opened from a push link
            if (intent != null && intent.data != null && intent.action != null && intent.action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                isOpenedFromPush = true
            }
        } catch (e: Exception) {
            print(e)
        }

        binding.back.setOnClickListener { onBackPressed() }

        binding.EdtRoutineName.requestFocus()
        // Delayed 200 ms so the keyboard request runs after the focus request above.
        binding.EdtRoutineName.postDelayed({
            showKeyboard(binding.EdtRoutineName)
        }, 200)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        binding.tvNext.setOnClickListener {
            // Trimming rejects names made only of spaces. The extra still carries the untrimmed
            // text, so " Morning " is sent with its spaces.
            if (binding.EdtRoutineName.text.trim().isNotEmpty()) {
                startActivity(Intent(this, AddRoutineActivity::class.java)
                    .putExtra("RoutineName", binding.EdtRoutineName.text.toString())
                )
            } else Toast.makeText(
                baseContext,
                getString(R.string.must_enter_routine_name),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (isOpenedFromPush) {
            // The redirect needs both checks to fail. finishAffinity runs first, which finishes
            // this task's activities before SubscriptionActivity opens with fromPush=Y.
            if (!Pricing.hasSubscription() && !getPrefs().isInsightsPurchased) {
                finishAffinity()
                gotoActivity(
                    SubscriptionActivity::class
                    , mapOf("fromPush" to "Y")
                )
            }
        }

    }

    override fun onBackPressed() {
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else super.onBackPressed()
    }
}
