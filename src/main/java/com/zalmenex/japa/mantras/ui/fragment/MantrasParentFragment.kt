/*
 * Shows a two-tab pager of mantras and rituals with a search bar, and loads the public mantra
 * group list through MantrasViewModel. Each non-null list the view model emits is passed to an
 * activity-scoped MantraDataSharedViewModel, where other fragments of the same activity can read
 * it. The fragment registers itself as the view model's listener, so the progress bar follows the
 * onStarted, onSuccess and onFailure callbacks. onItemClick sends a clicked item to a challenge,
 * subscription or ritual screen based on its flags. The public isRefresh flag makes onResume
 * request the list again, and it is cleared when data arrives.
 */
package com.zalmenex.japa.mantras.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.MantraCountChallengeActivity
import com.zalmenex.japa.activities.MantraSearchOnlyActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.databinding.FragmentMantrasParentBinding
import com.zalmenex.japa.mantras.adapter.ViewPagerAdapter
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.mantras.viewmodel.MantraDataSharedViewModel
import com.zalmenex.japa.mantras.viewmodel.MantrasViewModel
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible
import java.util.HashMap

class MantrasParentFragment : Fragment(),MantrasListener {

    companion object {
        // When set, onResume reloads the mantra list
        var isRefresh = false
    }

    /**
     * Scoped to this fragment rather than the activity, and created on first access, which happens
     * in initViews.
     */
    val viewModel: MantrasViewModel by lazy {
        ViewModelProvider(this).get(MantrasViewModel::class.java)
    }
    private lateinit var binding: FragmentMantrasParentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the activity's inflater and no parent, so the inflater and container passed in are
        // not used.
        binding = FragmentMantrasParentBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        viewBindings()
    }

    private fun initViews() {
        // The child fragment manager nests the tab fragments in this fragment's lifecycle, and the
        // order of addFragment calls sets the tab order: mantras at index 0, rituals at index 1.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(MantrasFragment(), getString(R.string.mantras))
        adapter.addFragment(RitualsFragment(), getString(R.string.rituals))
        binding.pager.adapter = adapter

        binding.tabLayout.setupWithViewPager(binding.pager)

        // Set before the request so the listener is in place for the callbacks that show and hide
        // the progress bar.
        viewModel.listener = this@MantrasParentFragment
        val params = HashMap<String, String>()
        viewModel.mantraListUpdatedGroup(params, "mantra", "public")
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and null
        // emissions are skipped by the let.
        viewModel.mantrasListLiveData.observe(viewLifecycleOwner) {
            println("://" + " mantras-- " + it)
            it?.let(::fetchDataFromApi)
        }
    }

    private lateinit var sharedviewModel: MantraDataSharedViewModel

    private fun fetchDataFromApi(mantras: MantrasModel) {
        // Fetched from the activity's store, so repeated calls return the same instance.
        sharedviewModel = ViewModelProvider(requireActivity()).get(MantraDataSharedViewModel::class.java)
        sharedviewModel.setData(mantras)
        // Once this is false, onResume skips reloading until something sets the flag to true
        // again.
        isRefresh = false
    }

    private fun viewBindings() {
        binding.searchBar.setOnClickListener {
            event("search", true)
            requireActivity().gotoActivity(
                MantraSearchOnlyActivity::class,
                mapOf(
                    "title" to "Search",
                    "listType" to "search",
                    "tagId" to ""
                )
            )
        }
    }

    override fun onStarted() {
        binding.progressBar.visible()
    }

    override fun onFailure() {
        binding.progressBar.gone()
    }
    override fun onShowToast(message: String) {

    }

    override fun onSuccess() {
        binding.progressBar.gone()
    }

    override fun onItemClick(item: Any, type: String) {
        try {
            // Any other item type throws a ClassCastException here, which the catch below
            // swallows, so the click does nothing.
            val selectedItem = item as MantrasModel.DetailsModel.Item.ItemsModel
            // Matching ignores case, and every type other than CHALLENGE is handled as a ritual.
            if (type.equals("CHALLENGE", true)) {
                // Proceeds when the challenge is free (subscriptionRequired "N" in any case) or
                // the user has a subscription; otherwise the subscription screen opens.
                if (selectedItem.subscriptionRequired.equals("N", true) || Pricing.hasSubscription()) {
                    // This check is case-sensitive: "Y" opens the challenge detail, while "y" or
                    // any other value opens the count challenge screen.
                    if (selectedItem.isJoinFlag == "Y") {
                        requireActivity().gotoActivity(
                            MantraChallengeDetailActivity::class,
                            mapOf(
                                "challengeId" to selectedItem.challengeId,
                                "mantraId" to selectedItem.mantraId,
                                "mantraImage" to selectedItem.mantraImage,
                            )
                        )
                    } else {
                        requireActivity().gotoActivity(
                            MantraCountChallengeActivity::class,
                            mapOf(
                                "challengeId" to selectedItem.challengeId
                            )
                        )
                    }
                } else {
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,
                        mapOf(
                            "JustFinish" to "true",
                            "FEATURE" to "challenge"
                        )
                    )
                }
            } else {
                // A free ritual passes only its listId; any other value of freeRitual also passes
                // the image as ritualIcon.
                if (selectedItem.freeRitual=="Y") {
                    requireActivity().gotoActivity(
                        RitualsActivityNew::class,
                        mapOf(
                            "listId" to selectedItem.listId
                        )
                    )
                }else{
                    requireActivity().gotoActivity(
                        RitualsActivityNew::class,
                        mapOf(
                            "listId" to selectedItem.listId,
                            "ritualIcon" to selectedItem.image
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from the cast or the navigation calls are passed to the imported print
            // helper and are not rethrown.
            print(e)
        }
    }

    override fun onResume() {
        super.onResume()
        println(" ==> onResume Called")
        // onResume also runs on first display, but the flag starts false, so the first load comes
        // only from initViews.
        if (isRefresh) {
            val params = HashMap<String, String>()
            viewModel.mantraListUpdatedGroup(params, "mantra", "public")
        }
    }

}
