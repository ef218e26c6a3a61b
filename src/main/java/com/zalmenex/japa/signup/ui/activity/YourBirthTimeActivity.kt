/*
 * Second step of the birth details flow. It reads the hour and minute from the time picker, adds
 * them to the extras received from the date screen, and forwards everything to LocationActivity.
 */
package com.zalmenex.japa.signup.ui.activity

import android.content.Intent
import android.os.Bundle
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityYourBirthTimeBinding
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.utils.gotoActivity

class YourBirthTimeActivity : BaseActivity() {

    private lateinit var binding: ActivityYourBirthTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYourBirthTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        bindingViews()
    }

    private fun initViews() {
        // Falls back to an empty bundle when the screen is started without extras, and then only
        // Hour and Minutes are passed on.
        val args = if (intent.extras != null) intent.extras else Bundle()

        binding.back.setOnClickListener { onBackPressed() }

        binding.txtSkip.setOnClickListener { gotoActivity(HelperActivity::class, null, true) }

        binding.txtNext.setOnClickListener {

            // TimePicker reports the hour from 0 to 23 whatever the display mode, so 2:30 PM gives
            // 14 and 30.
            val hour=binding.timePicker.hour
            val minutes=binding.timePicker.minute

            System.out.println(":// binding.timePicker "+hour)
            System.out.println(":// binding.timePicker "+minutes)

            // Repeated Next taps overwrite these keys in the same bundle.
            args?.putInt("Hour", hour)
            args?.putInt("Minutes", minutes)

            startActivity(
                Intent(this, LocationActivity::class.java).apply {
                    args?.let {
                        putExtras(it)
                    }
                }
            )
        }

    }

    private fun bindingViews() {}

}
