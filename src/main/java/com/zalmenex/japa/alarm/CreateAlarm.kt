/*
 * Shows three wheel pickers for hour, five-minute step and AM/PM, and turns the choice into an
 * alarm time. Each change listener copies the string at the new index from its list into hrs_st,
 * mins_st or type_st. The done button joins these into a 12-hour string, converts it to 24-hour
 * form, stores both forms in prefs and calls createAlarm. The lists are filled at the end of
 * onCreate, before any user change can fire a listener.
 */
package com.zalmenex.japa.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.NumberPicker
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.SettingActivity
import com.zalmenex.japa.utils.createAlarm
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CreateAlarm : Activity() {

    var inflater: LayoutInflater? = null
    var lstView: ListView? = null
    var mTimeVal: String? = null
    private lateinit var wheelLeft: NumberPicker
    private lateinit var wheelCenter: NumberPicker
    private lateinit var wheelRight: NumberPicker

    /**
     * Picker indices look these lists up, so their order must match the displayedValues arrays;
     * index 9 of hrs is "10", as on screen.
     */
    var hrs = ArrayList<String>()
    var mins = ArrayList<String>()
    var type = ArrayList<String>()

    var days = ArrayList<HashMap<String, String>>()

    /**
     * Listeners fire only on change, so these defaults must equal each list's first entry, which
     * the pickers show at value 0 until touched.
     */
    var mins_st = "00"
    var hrs_st = "1"
    var type_st = "AM"

    /**
     * The pattern parses the picker text with English AM/PM markers. For example,
     * "7:05:00 PM" gives "19:05:00" and "12:00:00 AM" gives "00:00:00".
     */
    var format12 = SimpleDateFormat("h:mm:ss aaa", Locale.ENGLISH)
    /**
     * Hours run 00 to 23 in the stored form.
     */
    var format24ss = SimpleDateFormat("HH:mm:ss")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_reminder)

        event("CreateAlarm", true)

        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        wheelLeft = findViewById(R.id.main_wheel_left)
        wheelLeft.setOnValueChangedListener { picker, oldVal, newVal -> hrs_st = hrs[newVal] }
        wheelCenter = findViewById(R.id.main_wheel_center)
        wheelCenter
                .setOnValueChangedListener { picker, oldVal, newVal -> mins_st = mins[newVal] }
        wheelRight = findViewById(R.id.main_wheel_right)
        wheelRight.setOnValueChangedListener { picker, oldVal, newVal -> type_st = type[newVal] }

        var close = findViewById<View>(R.id.reminder_cancel)
        close.setOnClickListener { finish() }

        var done = findViewById<View>(R.id.reminder_add_tv)
        done.setOnClickListener {
            try {
                // Example: hour index 9, minute index 3 and PM give "10:15:00 PM", which format12
                // parses and format24ss writes as "22:15:00".
                val time12 = "$hrs_st:$mins_st:00 $type_st"
                println("set Alaram ==> $time12")
                // convert 12 hours to 24 hours time format
                val date = format12.parse(time12)
                mTimeVal = format24ss.format(date)
                // Both forms are saved before createAlarm runs, so they stay stored even when it
                // returns false.
                prefs.alarmTimeIn24Ft = mTimeVal
                prefs.alarmTimeIn12Ft = time12
                try {
                    println("12 Hour Format ==> ${prefs.alarmTimeIn12Ft}")
                    println("24 Hour Format ==> ${prefs.alarmTimeIn24Ft}")
                } catch (e: Exception) {
                    println("Exception $e")
                }
                // The screen closes only when createAlarm returns true; otherwise it stays open
                // for another try.
                val alarmCreated = createAlarm(this, mTimeVal.toString())
                if (alarmCreated) {
                    finish()
                }
            } catch (e: ParseException) {
                // An unparsable time string is only logged; nothing is saved and the screen stays
                // open.
                print(e)
            }
        }


        hrs.add("1")
        hrs.add("2")
        hrs.add("3")
        hrs.add("4")
        hrs.add("5")
        hrs.add("6")
        hrs.add("7")
        hrs.add("8")
        hrs.add("9")
        hrs.add("10")
        hrs.add("11")
        hrs.add("12")
        // Values 0 to 11 index the twelve entries of hrs, and displayedValues must hold at least
        // maxValue - minValue + 1 labels.
        wheelLeft.minValue = 0
        wheelLeft.maxValue = 11
        val hourArray = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
        wheelLeft.displayedValues = hourArray

        setNumberPickerDividerColor(wheelLeft)

        mins.add("00")
        mins.add("05")
        mins.add("10")
        mins.add("15")
        mins.add("20")
        mins.add("25")
        mins.add("30")
        mins.add("35")
        mins.add("40")
        mins.add("45")
        mins.add("50")
        mins.add("55")
        wheelCenter.minValue = 0
        wheelCenter.maxValue = 11
        val minArray = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        wheelCenter.displayedValues = minArray

        setNumberPickerDividerColor(wheelCenter)


        type.add("AM")
        type.add("PM")
        wheelRight.minValue = 0
        wheelRight.maxValue = 1
        val dayArray = arrayOf("AM", "PM")
        wheelRight.displayedValues = dayArray

        setNumberPickerDividerColor(wheelRight)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Opens SettingActivity after the default back handling and then finishes, so leaving this
        // screen by back lands on settings.
        val settingIntent = Intent(this, SettingActivity::class.java)
        startActivity(settingIntent)
        finish()
    }

    // Swaps the picker's private selection divider drawable through reflection
    private fun setNumberPickerDividerColor(numberPicker: NumberPicker) {
        try {
            // The private field is looked up by name; if it is absent or access is refused, the
            // catch below logs it and the picker keeps its own divider.
            val selectionDivider = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            selectionDivider.isAccessible = true
            selectionDivider.set(numberPicker, this.getDrawable(R.drawable.custom_divider))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
