/*
 * Hosts a four-tab statistics screen: tapping one of four labels swaps the matching fragment into
 * the frag_holder container and recolours every label and underline so that only the chosen pair
 * is highlighted. onCreate first reads the launch intent to note whether the screen came from an
 * ACTION_VIEW intent or a widget. It then binds the views and either installs the default overall
 * tab or, after recreation, recolours the tabs to match the fragment the framework restored. Tab
 * clicks compare the container's current fragment with the target type, so a repeat tap only logs
 * an event. The two launch flags are read again in onBackPressed.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.fragments.AwardsFragment
import com.zalmenex.japa.fragments.DailyFragment
import com.zalmenex.japa.fragments.OverAllMontlyFragment
import com.zalmenex.japa.fragments.WeeklyFragment
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.setLocale

/**
 * The type Statics activity.
 */
class StaticsActivity : BaseActivity() {

    /**
     * Each tab pairs a label (the …_txt click target) with an underline view (…_line). All are
     * lateinit and assigned in onCreate before any listener can run, so reading them earlier would
     * throw.
     */
    private lateinit var awards_line: TextView
    private lateinit var awards_txt: TextView
    private lateinit var daily_line: TextView
    private lateinit var daily_txt: TextView
    /**
     * Holds only the most recent transaction. Each tab switch and loadIntial overwrite it, so it
     * carries no state from one switch to the next.
     */
    var fragmentTransaction: FragmentTransaction? = null
    /**
     * Assigned from supportFragmentManager in onCreate before loadIntial or any click listener
     * runs; the !! uses below depend on that order.
     */
    var mFragmentManager: FragmentManager? = null
    private lateinit var overall_line: TextView
    private lateinit var overall_txt: TextView
    private lateinit var weekly_line: TextView
    private lateinit var weekly_txt: TextView
    /**
     * Both flags are set only in onCreate and read only in onBackPressed.
     */
    private var isOpenedFromPush = false
    private var IsFromWidget = false

    /**
     * On Create of this activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statics)
        // The back arrow goes through onBackPressed, so it also gets the launch-dependent redirect
        // there.
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }
        setLocale(this@StaticsActivity, prefs.selectlanguagecode)

        // The flag is set only when the intent carries both a data URI and an action, and the
        // action equals ACTION_VIEW ignoring case. An intent with data but no action leaves it
        // false.
        val i = intent
        if (i != null) {
            if (i.data != null && i.action != null) {
                if (i.action!!.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                    isOpenedFromPush = true
                }
            }
        }

        // A missing extra yields null, which the elvis turns into an empty string so the
        // comparison cannot throw. Both "Y" and "y" match.
        val refreshDash = (intent.getStringExtra("IsFromWidget") ?: "")
        if (refreshDash.equals("Y", ignoreCase = true)) {
            // Besides marking the widget launch, this clears the stored dashboard cache version
            // name in prefs.
            prefs.dashboardCacheVersionName = ""
            IsFromWidget = true
        }
        // Logged on every onCreate, including recreation after a configuration change.
        event("Statistics", true)

        // The layout ids do not follow the field names: the daily tab uses me_*, weekly uses
        // friends_*, and overall uses everyone_*.
        daily_line = findViewById(R.id.me_line)
        weekly_line = findViewById(R.id.friends_line)
        overall_line = findViewById(R.id.everyone_line)
        awards_line = findViewById(R.id.awards_line)
        weekly_txt = findViewById(R.id.friends_txt)
        overall_txt = findViewById(R.id.everyone_txt)
        daily_txt = findViewById(R.id.me_txt)
        awards_txt = findViewById(R.id.awards_txt)

        mFragmentManager = supportFragmentManager
        // On recreation the restored fragment is kept and only the tab colours follow it.
        val restored = if (savedInstanceState == null) null else mFragmentManager!!.findFragmentById(R.id.frag_holder)
        if (restored == null) {
            loadIntial()
        } else {
            // Colours are resolved once here. Each tab gets the "on" colour only if the restored
            // fragment is of its type, so exactly one pair lights up when the restored fragment is
            // one of the four types, and none otherwise.
            val txtOn = resources.getColor(R.color.colorBlack)
            val txtOff = resources.getColor(R.color.colorBlack50)
            val lineOn = resources.getColor(R.color.colorStatSelect)
            val lineOff = resources.getColor(R.color.colorStatUnSelect)
            overall_txt.setTextColor(if (restored is OverAllMontlyFragment) txtOn else txtOff)
            daily_txt.setTextColor(if (restored is DailyFragment) txtOn else txtOff)
            weekly_txt.setTextColor(if (restored is WeeklyFragment) txtOn else txtOff)
            awards_txt.setTextColor(if (restored is AwardsFragment) txtOn else txtOff)
            overall_line.setBackgroundColor(if (restored is OverAllMontlyFragment) lineOn else lineOff)
            daily_line.setBackgroundColor(if (restored is DailyFragment) lineOn else lineOff)
            weekly_line.setBackgroundColor(if (restored is WeeklyFragment) lineOn else lineOff)
            awards_line.setBackgroundColor(if (restored is AwardsFragment) lineOn else lineOff)
        }

        // All four listeners follow the same pattern. Each logs its own analytics event, then does
        // nothing more if the container already holds the target fragment type. Otherwise it
        // highlights its own tab, dims the other three and replaces the container's fragment with
        // a fresh instance.
        overall_txt.setOnClickListener {
            event("insights_overall", true)
            if (supportFragmentManager.findFragmentById(R.id.frag_holder) is OverAllMontlyFragment) {
            }
            else {
                weekly_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                overall_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack))
                daily_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                awards_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                weekly_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                overall_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatSelect))
                daily_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                awards_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))

                fragmentTransaction = mFragmentManager!!.beginTransaction()
                fragmentTransaction!!.replace(R.id.frag_holder, OverAllMontlyFragment())
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state has been saved, at the cost that such a switch may not survive recreation.
                // The restore branch in onCreate then derives the colours from whatever fragment
                // was actually kept.
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }


        daily_txt.setOnClickListener {
            event("insights_daily", true)
            // Tapping daily while a DailyFragment is showing keeps the existing instance and its
            // state, since no transaction is made.
            if (supportFragmentManager.findFragmentById(R.id.frag_holder) is DailyFragment) {
            }
            else {
                weekly_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                overall_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                awards_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                daily_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack))

                weekly_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                overall_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                daily_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatSelect))
                awards_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))

                fragmentTransaction = mFragmentManager!!.beginTransaction()
                fragmentTransaction!!.replace(R.id.frag_holder, DailyFragment())
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }

        weekly_txt.setOnClickListener {
            event("insights_weekly", true)
            // The type check uses the fragment currently in frag_holder, not the label colours, so
            // it stays correct even if colours and content ever disagree.
            if (supportFragmentManager.findFragmentById(R.id.frag_holder) is WeeklyFragment) {
            }
            else {
                weekly_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack))
                overall_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                daily_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                awards_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))

                weekly_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatSelect))
                overall_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                daily_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                awards_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))

                fragmentTransaction = mFragmentManager!!.beginTransaction()
                fragmentTransaction!!.replace(R.id.frag_holder, WeeklyFragment())
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }

        awards_txt.setOnClickListener {
            event("insights_awards", true)
            // The awards tab can only be reached by tapping; neither loadIntial nor any launch
            // extra selects it.
            if (supportFragmentManager.findFragmentById(R.id.frag_holder) is AwardsFragment) {
            }
            else {
                awards_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack))
                weekly_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                overall_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                daily_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
                weekly_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                overall_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                daily_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
                awards_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatSelect))

                fragmentTransaction = mFragmentManager!!.beginTransaction()
                fragmentTransaction!!.replace(R.id.frag_holder, AwardsFragment())
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Load Intial fragments
     */
    private fun loadIntial() {
        // Called only when nothing was restored into frag_holder, which covers a first start. It
        // highlights the overall tab and dims weekly and daily; the awards label and underline
        // keep the colours the layout gives them.
        weekly_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
        overall_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack))
        daily_txt.setTextColor(this@StaticsActivity.resources.getColor(R.color.colorBlack50))
        weekly_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
        overall_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatSelect))
        daily_line.setBackgroundColor(this@StaticsActivity.resources.getColor(R.color.colorStatUnSelect))
        fragmentTransaction = mFragmentManager!!.beginTransaction()
        // Uses OverAllMontlyFragment.newInstance(), whereas the overall click listener builds the
        // fragment with its plain constructor.
        fragmentTransaction!!.replace(R.id.frag_holder, OverAllMontlyFragment.newInstance())
        fragmentTransaction!!.commitAllowingStateLoss()
    }


    override fun onBackPressed() {
        // super runs first, so the default back handling happens before the check. Only when the
        // screen was launched by an ACTION_VIEW intent or from the widget is gotoDefaultActivity
        // then called with this activity.
        super.onBackPressed()
        if (isOpenedFromPush || IsFromWidget)
            gotoDefaultActivity(this)
    }

}
