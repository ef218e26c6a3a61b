/*
 * Shows rituals and challenges in two lists, built from data held in a view model shared with the
 * host activity, and routes taps on their items to other screens. onCreateView must set binding
 * before onViewCreated runs initViews, which fetches the shared view model and then observes it.
 * Each new data value rebuilds both adapters and passes this fragment to them as their
 * MantrasListener. Taps come back through onItemClick, which sends users to the subscription
 * screen when a paid feature is not unlocked, and the other listener callbacks toggle the progress
 * bar.
 */
package com.zalmenex.japa.mantras.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.MantraCreateChallengeActivity
import com.zalmenex.japa.activities.MantraJoinChallengeActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.databinding.FragmentRitualsBinding
import com.zalmenex.japa.mantras.adapter.ChallengeAdapter
import com.zalmenex.japa.mantras.adapter.RitualsAdapter
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.mantras.viewmodel.MantraDataSharedViewModel
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible

class RitualsFragment : Fragment(), MantrasListener {

    private lateinit var binding: FragmentRitualsBinding
    private lateinit var sharedViewModel: MantraDataSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater passed in is not used here, and the view is inflated without a container,
        // so the root returned below is attached to the screen by the fragment machinery.
        binding = FragmentRitualsBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar starts hidden and is shown again only when a listener reports onStarted.
        binding.progressBar.gone()

        initViews()
        viewBindings()
    }

    private fun initViews() {
        // Scoping to the activity rather than the fragment means data placed in this view model by
        // the activity or other fragments reaches this observer.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(MantraDataSharedViewModel::class.java)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // the callback never writes to a binding whose view is gone.
        sharedViewModel.data.observe(viewLifecycleOwner, Observer { dataModel ->
            try {

                binding.txtTitle.visible()

                // listType is matched ignoring case, so "ritualList" fills the rituals list, and
                // entries of any other type are skipped. If two entries share a type, the later
                // one's adapter replaces the earlier one.
                dataModel.details.items.forEach {

                    if (it.listType.equals("RITUALLIST", true)) {
                        binding.recylerViewRituals.setHasFixedSize(true)
                        binding.recylerViewRituals.layoutManager =
                            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                        binding.recylerViewRituals.adapter =
                            RitualsAdapter(it.items, this@RitualsFragment)
                    } else if (it.listType.equals("CHALLENGE", true)) {
                        binding.recylerViewChallenges.setHasFixedSize(true)
                        binding.recylerViewChallenges.layoutManager =
                            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                        // The listType passed here is the value onItemClick later compares against
                        // "CHALLENGE".
                        binding.recylerViewChallenges.adapter =
                            ChallengeAdapter(it.items, it.listType, this@RitualsFragment)
                    }
                }
            } catch (e: NullPointerException) {
                print(e)
            } catch (e: Exception) {
                print(e)
            }
        })

        binding.layAddChallenge.setOnClickListener {
            // Example: with ISChallengesPaid "Y" and no subscription, the subscription screen
            // opens with FEATURE "challenge". With the flag "N", in any case, the create screen
            // opens whether or not there is a subscription.
            if (!prefs.ISChallengesPaid.equals("N", true) && !Pricing.hasSubscription()
            ) {
                requireActivity().gotoActivity(
                    SubscriptionActivity::class,
                    values = mapOf(
                        "JustFinish" to "true",
                        "FEATURE" to "challenge"
                    )
                )
            } else {
                requireActivity().gotoActivity(MantraCreateChallengeActivity::class)
            }
        }
    }

    override fun onStarted() {
        binding.progressBar.visible()
    }

    override fun onFailure() {
        binding.progressBar.gone()
    }

    override fun onSuccess() {
        binding.progressBar.gone()
    }

    override fun onItemClick(item: Any, type: String) {

        try {
            // A tap on any other item type throws ClassCastException here, which the catch at the
            // end absorbs, so the tap does nothing.
            val mItems = item as MantrasModel.DetailsModel.Item.ItemsModel

            // Any type other than "CHALLENGE", in any case, falls through to the ritual branch
            // below.
            if (type.equals("CHALLENGE", true)) {
                // challenge

                if (!prefs.ISChallengesPaid.equals("N", true) &&
                    !Pricing.hasSubscription()
                ) {
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,
                        values = mapOf(
                            "JustFinish" to "true",
                            "FEATURE" to "challenge"
                        )
                    )
                } else {
                    // Unlike the other flag checks, this comparison is case-sensitive, so "y"
                    // opens the join screen rather than the detail screen.
                    if (mItems.isJoinFlag == "Y") {
                        requireActivity().gotoActivity(
                            MantraChallengeDetailActivity::class, values = mapOf(
                                "challengeId" to mItems.challengeId,
                                "mantraId" to mItems.mantraId,
                                "mantraImage" to mItems.mantraImage
                            )
                        )

                    } else {
                        requireActivity().gotoActivity(
                            MantraJoinChallengeActivity::class,
                            values = mapOf(
                                "challengeId" to mItems.challengeId
                            )
                        )

                    }

                }
            } else {
                // Rituals are gated only on freeRitual and the subscription. The ISChallengesPaid
                // flag used for challenges plays no part here, and freeRitual must be exactly "Y".
                if (mItems.freeRitual == "Y" ||
                    Pricing.hasSubscription()
                ) {
                    // When birthData is "Y" in any case, the profile screen opens instead of the
                    // ritual screen, even for a free ritual.
                    if (mItems.birthData.equals("Y", true)) {
                        requireActivity().gotoActivity(
                            EditProfile::class, values = mapOf(
                                "JustFinish" to "true"
                            )
                        )

                    } else {
                        requireActivity().gotoActivity(
                            RitualsActivityNew::class,
                            values = mapOf(
                                "listId" to mItems.listId,
                                "ritualIcon" to mItems.image
                            )
                        )
                    }
                }


                else {
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,
                        values = mapOf(
                            "JustFinish" to "true",
                            "FEATURE" to "rituals"
                        )
                    )


                    println(":// for purhcase " + mItems)
                }
            }

        } catch (e: Exception) {
            print(e)
        }


    }

    override fun onShowToast(message: String) {

    }

    private fun viewBindings() {
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         *
         * @param param1 Not stored.
         * @param param2 Not stored.
         * @return A new instance of [RitualsFragment].
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RitualsFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
