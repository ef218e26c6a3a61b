/*
 * Opens the birth details flow by letting the user pick a date no later than today. Next puts Day,
 * Month and Year into a new bundle and starts YourBirthTimeActivity, and later screens add to that
 * bundle. Back goes to DashboardActivity through gotoActivityClearAll instead of returning to the
 * previous screen.
 */
package com.zalmenex.japa.signup.ui.activity

import android.content.Intent
import android.os.Bundle
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityYourBirthDateBinding
import com.zalmenex.japa.setups.HelperActivity
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import java.util.Date

class YourBirthDateActivity : BaseActivity() {

    private lateinit var binding: ActivityYourBirthDateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYourBirthDateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        bindingViews()
    }

    private fun initViews() {

        binding.back.setOnClickListener { gotoActivityClearAll(DashboardActivity::class, null) }

        binding.txtSkip.setOnClickListener { gotoActivity(HelperActivity::class, null, true) }

        // Setting the maximum to the current time in milliseconds blocks future dates.
        binding.datePicker.maxDate = Date().time

        binding.txtNext.setOnClickListener {

            val day=binding.datePicker.dayOfMonth
            // DatePicker months start at zero, so adding one gives the calendar month. For
            // example, March is 2 and is stored as 3.
            val month=binding.datePicker.month + 1
            val year=binding.datePicker.year

            // A new bundle is created here, so the chain starts from this screen's values only.
            val bundle=Bundle()
            bundle.putInt("Day",day)
            bundle.putInt("Month",month)
            bundle.putInt("Year",year)

            val i=Intent(this, YourBirthTimeActivity::class.java)
            i.putExtras(bundle)
            startActivity(i)

            // These logs run after the next screen has been started.
            System.out.println(":// binding.txtNext "+day)
            System.out.println(":// binding.txtNext "+month)
            System.out.println(":// binding.txtNext "+year)

        }
    }

    private fun bindingViews() {}
}
