/*
 * First step of creating a challenge: it asks for a name with the keyboard raised, then passes
 * that name to MantraCountChallengeActivity as the "ChallengeName" extra. An empty name shows a
 * failure toast and keeps the user here.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraCreateChallengeBinding
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.toastFailed

class MantraCreateChallengeActivity : BaseActivity() {
    private lateinit var binding: ActivityMantraCreateChallengeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMantraCreateChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("CreateChallenge", true)
        // Focusing the field waits 200 ms after layout inflation; the forced toggle below asks the
        // input manager to show the keyboard right away as well.
        binding.EdtChallengeName.postDelayed({
            showKeyboard(binding.EdtChallengeName)
        }, 200)
        val inputManager =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.tvNext.setOnClickListener {
            // Only empty input is rejected; a name made of spaces passes and is sent as typed.
            if (binding.EdtChallengeName.length() > 0) {
                val intent = Intent(this, MantraCountChallengeActivity::class.java)
                intent.putExtra("ChallengeName", binding.EdtChallengeName.text.toString())
                startActivity(intent)
                // Finishing here means back from the count screen skips this one.
                finish()
            } else {
                toastFailed(
                    this,
                    " ${getString(R.string.challenge_name_required)}"
                )
            }
        }
    }
}
