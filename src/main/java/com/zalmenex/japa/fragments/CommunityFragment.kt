/*
 * Shows a community screen with three tabs, Friends, Everyone and Me, that swap a matching child
 * fragment into frag_holder, plus a separate view that opens the LeaderBoard activity.
 * onCreateView binds the tab labels and their indicator views, attaches one click listener per
 * tab, then calls loadInitals, which selects Everyone. Each tab switch restyles all three tabs and
 * commits a new child transaction. These are stored in the shared fragmentTransaction field. The
 * tab views must be bound before loadInitals runs, because it styles them.
 */
package com.zalmenex.japa.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.LeaderBoard
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.utils.event

class CommunityFragment : BaseFragment() {




    /**
     * Overwritten on every tab switch, because a FragmentTransaction can be committed only once
     * and so a fresh one is begun each time.
     */
    var fragmentTransaction: FragmentTransaction? = null
    var layoutManager: LinearLayoutManager? = null
     /**
      * Assigned in onCreateView; reading any of these six before that throws
      * UninitializedPropertyAccessException.
      */
     private lateinit var  friends_view:View
     private lateinit var  everyone_view:View
     private lateinit var  me_view:View
     private lateinit var  friends_txt:TextView
     private lateinit var  everyone_txt:TextView
     private lateinit var  me_txt:TextView

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_community, container, false)

        me_view = view.findViewById(R.id.view_me)
        friends_view = view.findViewById(R.id.view_friends)
        everyone_view = view.findViewById(R.id.view_everyone)

        friends_txt = view.findViewById(R.id.friends_txt)
        everyone_txt = view.findViewById(R.id.everyone_txt)
        me_txt = view.findViewById(R.id.me_txt)

        // The event call comes before startActivity, so it is recorded even if the launch fails.
        view.findViewById<View>(R.id.view).setOnClickListener {
            event("weekly_leaderboard", true)
            startActivity(Intent(mActivity, LeaderBoard::class.java))
        }

        // The event call runs before the type check, so it fires on every tap, including taps on
        // the tab that is already selected.
        friends_txt?.setOnClickListener {

            event("community_friends", true)

            // Checking the current child's type makes a repeat tap on the active tab a no-op, so
            // the shown fragment is not rebuilt.
            if (childFragmentManager
                    .findFragmentById(R.id.frag_holder) !is FriendsFragment
            ) {
                fragmentTransaction = childFragmentManager.beginTransaction()
                // The styling pattern is the same in every branch: the chosen tab gets colorBlack
                // text and a colorStatSelect indicator, and the other two get colorBlack80 and
                // colorStatUnSelect.
                friends_txt?.setTextColor(resources.getColor(R.color.colorBlack))
                me_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                everyone_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                friends_view?.setBackgroundColor(resources.getColor(R.color.colorStatSelect))
                everyone_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                me_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                fragmentTransaction!!.replace(R.id.frag_holder, FriendsFragment.newInstance())
                // commitAllowingStateLoss does not throw if the host state has already been saved,
                // but a switch made then may be lost when the state is restored.
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }


        everyone_txt?.setOnClickListener {
            event("community_everyone", true)


            if (childFragmentManager
                    .findFragmentById(R.id.frag_holder) !is EveryOneFragment
            ) {
                fragmentTransaction = childFragmentManager.beginTransaction()
                friends_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                me_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                everyone_txt?.setTextColor(resources.getColor(R.color.colorBlack))
                friends_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                everyone_view?.setBackgroundColor(resources.getColor(R.color.colorStatSelect))
                me_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                fragmentTransaction!!.replace(R.id.frag_holder, EveryOneFragment.newInstance())
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }

        me_txt?.setOnClickListener {
            event("community_me", true)


            if (childFragmentManager
                    .findFragmentById(R.id.frag_holder) !is MeFragment
            ) {
                fragmentTransaction = childFragmentManager.beginTransaction()
                friends_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                me_txt?.setTextColor(resources.getColor(R.color.colorBlack))
                everyone_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
                friends_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                everyone_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
                me_view?.setBackgroundColor(resources.getColor(R.color.colorStatSelect))
                fragmentTransaction!!.replace(R.id.frag_holder, MeFragment.newInstance())
                fragmentTransaction!!.commitAllowingStateLoss()
            }
        }

        // Runs on each onCreateView, so a recreated view always comes back on the Everyone tab and
        // replaces whatever child was shown before.
        loadInitals()

        return view
    }

    /**
     * Sets the default selection, Everyone, using the same styling and replace steps as the
     * Everyone click branch, but without the type check or the event call.
     */
    private fun loadInitals() {

        fragmentTransaction = childFragmentManager.beginTransaction()
        friends_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
        me_txt?.setTextColor(resources.getColor(R.color.colorBlack80))
        everyone_txt?.setTextColor(resources.getColor(R.color.colorBlack))
        friends_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
        everyone_view?.setBackgroundColor(resources.getColor(R.color.colorStatSelect))
        me_view?.setBackgroundColor(resources.getColor(R.color.colorStatUnSelect))
        fragmentTransaction!!.replace(R.id.frag_holder, EveryOneFragment.newInstance())
        fragmentTransaction!!.commitAllowingStateLoss()

    }


    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment carries no state from its
         * creator.
         */
        fun newInstance(): CommunityFragment {

            return CommunityFragment()
        }
    }


}
