/*
 * Shows mantra categories and tags from data shared through an activity-scoped ViewModel, and
 * sends each tapped item to a screen chosen from its fields. When the view is created, initViews
 * gets MantraDataSharedViewModel from the host activity and observes its data. Each emission that
 * has items builds a new MantrasBaseAdapter, with this fragment as listener, and attaches it to
 * the RecyclerView. The adapter calls back into onItemClick, which casts the item to ItemsModel.
 * It then chooses MantraSearchActivity, PersonalizedListActivity,
 * PersonalizedRecomendationActivity or SubscriptionActivity from type, categoryType,
 * personalizedPage, subscriptionRequired, collectionFlag and Pricing.hasSubscription().
 */
package com.zalmenex.japa.mantras.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmenex.japa.activities.MantraSearchActivity
import com.zalmenex.japa.databinding.FragmentMantrasBinding
import com.zalmenex.japa.mantras.adapter.MantrasBaseAdapter
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.mantras.ui.activity.PersonalizedListActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedRecomendationActivity
import com.zalmenex.japa.mantras.viewmodel.MantraDataSharedViewModel
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.print

class MantrasFragment : Fragment(), MantrasListener {

    /**
     * Stays null until the first emission that has items, and is replaced on each later one, so
     * code that reads it must allow for null.
     */
    private var myAdapter: MantrasBaseAdapter? = null
    /**
     * Assigned in onCreateView; any access before that throws, which is why onViewCreated is the
     * first place that uses it.
     */
    private lateinit var binding: FragmentMantrasBinding
    /**
     * Assigned in initViews from the activity's ViewModelStore, so every fragment of the same
     * activity that asks for this class gets the same instance and the same data.
     */
    private lateinit var sharedViewModel: MantraDataSharedViewModel

    override fun onCreate(savedInstanceSate: Bundle?) {
        super.onCreate(savedInstanceSate)
        arguments?.apply {

        }
    }

    /**
     * Rebinds every row so item views pick up the new configuration; before any data has arrived
     * the null adapter makes this call do nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        myAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the activity's inflater instead of the one passed in and does not attach
        // to container; the fragment manager adds the returned root.
        binding = FragmentMantrasBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.gone()
        // initViews must run after onCreateView has set binding, because its observer writes to
        // binding.recylerViewMantras.
        initViews()
        viewBindings()
    }


    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again on the next onViewCreated, where LiveData delivers its latest value again.
     */
    private fun initViews() {
        // Initialize the ViewModel
        sharedViewModel = ViewModelProvider(requireActivity()).get(MantraDataSharedViewModel::class.java)

        // Observe the LiveData from the ViewModel
        sharedViewModel.data.observe(viewLifecycleOwner) { data ->
            // Check items inside details from the LiveData
            val items = data?.details?.items
            // Null data, null details or null items only log an error; the RecyclerView keeps
            // whatever adapter it already had.
            if (items != null) {
                // Set up the adapter with the items
                myAdapter = MantrasBaseAdapter(items, this)
                binding.recylerViewMantras.apply {
                    setHasFixedSize(true)
                    // The layout manager is rebuilt on every emission along with the adapter,
                    // giving a vertical, non-reversed list.
                    layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    adapter = myAdapter
                }
            } else {
                Log.e("MantrasFragment", "Mantras Details or Items are null")
            }
        }
    }


    private fun viewBindings() {

    }

    override fun onStarted() {

    }

    override fun onSuccess() {

    }

    override fun onFailure() {

    }

    override fun onShowToast(message: String) {

    }

    /**
     * This is a member function, so it needs an existing instance, and it returns a new fragment
     * with no arguments set.
     */
    fun newInstance(): MantrasFragment {
        return MantrasFragment()
    }

    /**
     * Routing depends on type first: "CATEGORY" (ignoring case) uses categoryType and the page
     * flags, while any other type is treated as a tag collection.
     */
    override fun onItemClick(item: Any, type: String) {
        // Any Exception thrown here, including a failed cast or a failed activity start, is caught
        // below and not rethrown.
        try {

            // The cast assumes the adapter only passes ItemsModel; any other object throws
            // ClassCastException, which ends in the catch block.
            val items = item as MantrasModel.DetailsModel.Item.ItemsModel

            println("://   listType ${items.categoryType}")
            println("://   listType $type")


            // For a type of "category", for example, the match ignores case, so it takes this
            // branch.
            if(type.equals("CATEGORY", true)){
                // This match is exact and case-sensitive, unlike the other categoryType checks, so
                // "likitha" skips this branch. That value then fails the BIRTHCHART/MANTRA_TODAY
                // test and is routed as an ordinary category.
                if (items.categoryType == "LIKITHA") {
                    requireActivity().gotoActivity(
                        MantraSearchActivity::class, mapOf(
                            "title" to items.title,
                            "listType" to items.categoryType,
                            "tagId" to "",
                            "topBg" to items.image,
                            "colorCode" to items.borderColor
                        )
                    )
                } else if(!items.categoryType.equals("BIRTHCHART", true) && !items.categoryType.equals("MANTRA_TODAY", true)){
                    // This branch covers every categoryType except LIKITHA, BIRTHCHART and
                    // MANTRA_TODAY. personalizedPage "Y" leads to a personalized screen; any other
                    // value, null included, leads to MantraSearchActivity.
                    if (items.personalizedPage.equals("Y", true)) {
                        // Only items flagged as needing a subscription check Pricing; an
                        // unsubscribed user is sent to SubscriptionActivity instead of the list.
                        if (items.subscriptionRequired.equals("Y", true)) {
                            if (Pricing.hasSubscription()) {
                                if(items.categoryType.equals("MANTRA_TODAY", true)) {
                                    requireActivity().gotoActivity(
                                        PersonalizedRecomendationActivity::class, mapOf(
                                            "title" to items.title,
                                            "listType" to items.categoryType,
                                            "tagId" to "",
                                            "topBg" to items.image,
                                            "colorCode" to items.borderColor
                                        )
                                    )
                                }else {
                                    // For example, categoryType "JAPA" with personalizedPage "Y",
                                    // subscriptionRequired "Y" and an active subscription reaches
                                    // this call.
                                    requireActivity().gotoActivity(
                                        PersonalizedListActivity::class, mapOf(
                                            "title" to items.title,
                                            "listType" to items.categoryType,
                                            "tagId" to "",
                                            "topBg" to items.image,
                                            "colorCode" to items.borderColor
                                        )
                                    )
                                }
                            } else {
                                if(items.categoryType.equals("MANTRA_TODAY", true)) {
                                    requireActivity().gotoActivity(
                                        SubscriptionActivity::class, mapOf(
                                            "JustFinish" to "true",
                                            "FEATURE" to "personalized_mantra_today"
                                        )
                                    )
                                }else{
                                    // The FEATURE value tells SubscriptionActivity which feature
                                    // prompted the purchase screen; JustFinish is passed as a
                                    // string, not a boolean.
                                    requireActivity().gotoActivity(
                                        SubscriptionActivity::class, mapOf(
                                            "JustFinish" to "true",
                                            "FEATURE" to "personalized_mantra_bc"
                                        )
                                    )
                                }

                            }

                        } else {

                            if(items.categoryType.equals("MANTRA_TODAY", true)) {
                                requireActivity().gotoActivity(
                                    PersonalizedRecomendationActivity::class, mapOf(
                                        "title" to items.title,
                                        "listType" to items.categoryType,
                                        "tagId" to "",
                                        "topBg" to items.image,
                                        "colorCode" to items.borderColor
                                    )
                                )
                            }else {
                                requireActivity().gotoActivity(
                                    PersonalizedListActivity::class, mapOf(
                                        "title" to items.title,
                                        "listType" to items.categoryType,
                                        "tagId" to "",
                                        "topBg" to items.image,
                                        "colorCode" to items.borderColor
                                    )
                                )
                            }
                        }
                    } else {
                        requireActivity().gotoActivity(
                            MantraSearchActivity::class, mapOf(
                                "title" to items.title,
                                "listType" to items.categoryType,
                                "tagId" to "",
                                "topBg" to items.image,
                                "colorCode" to items.borderColor
                            )
                        )
                    }
                }else {
                    // BIRTHCHART and MANTRA_TODAY items reach here. Unlike the branch above, the
                    // subscription check comes before personalizedPage, so an unsubscribed user is
                    // prompted even when personalizedPage is not "Y".
                    if (items.subscriptionRequired.equals("Y", true)) {
                        if (Pricing.hasSubscription()) {

                            if (items.personalizedPage.equals("Y", true)){
                                // MANTRA_TODAY opens the recommendation screen, while BIRTHCHART
                                // opens the personalized list.
                                if (items.categoryType.equals("MANTRA_TODAY", true)) {
                                    requireActivity().gotoActivity(
                                        PersonalizedRecomendationActivity::class, mapOf(
                                            "title" to items.title,
                                            "listType" to items.categoryType,
                                            "tagId" to "",
                                            "topBg" to items.image,
                                            "colorCode" to items.borderColor
                                        )
                                    )
                                }else {
                                    requireActivity().gotoActivity(
                                        PersonalizedListActivity::class, mapOf(
                                            "title" to items.title,
                                            "listType" to items.categoryType,
                                            "tagId" to "",
                                            "topBg" to items.image,
                                            "colorCode" to items.borderColor
                                        )
                                    )
                                }
                            }else{
                                // A subscribed user whose item has personalizedPage other than "Y"
                                // falls back to the plain search list.
                                requireActivity().gotoActivity(
                                    MantraSearchActivity::class, mapOf(
                                        "title" to items.title,
                                        "listType" to items.categoryType,
                                        "tagId" to "",
                                        "topBg" to items.image,
                                        "colorCode" to items.borderColor
                                    )
                                )
                            }
                        } else {
                            // The FEATURE key sent to SubscriptionActivity separates MANTRA_TODAY
                            // ("personalized_mantra_today") from BIRTHCHART
                            // ("personalized_mantra_bc").
                            if(items.categoryType.equals("MANTRA_TODAY", true)) {
                                requireActivity().gotoActivity(
                                    SubscriptionActivity::class, mapOf(
                                        "JustFinish" to "true",
                                        "FEATURE" to "personalized_mantra_today"
                                    )
                                )
                            }else{
                                requireActivity().gotoActivity(
                                    SubscriptionActivity::class, mapOf(
                                        "JustFinish" to "true",
                                        "FEATURE" to "personalized_mantra_bc"
                                    )
                                )
                            }

                        }

                    } else {
                        // Without a subscription requirement, personalizedPage alone picks between
                        // the personalized screens and MantraSearchActivity.
                        if (items.personalizedPage.equals("Y", true)){
                            if (items.categoryType.equals("MANTRA_TODAY", true)) {
                                requireActivity().gotoActivity(
                                    PersonalizedRecomendationActivity::class, mapOf(
                                        "title" to items.title,
                                        "listType" to items.categoryType,
                                        "tagId" to "",
                                        "topBg" to items.image,
                                        "colorCode" to items.borderColor
                                    )
                                )
                            }else {
                                requireActivity().gotoActivity(
                                    PersonalizedListActivity::class, mapOf(
                                        "title" to items.title,
                                        "listType" to items.categoryType,
                                        "tagId" to "",
                                        "topBg" to items.image,
                                        "colorCode" to items.borderColor
                                    )
                                )
                            }
                        }else{
                            requireActivity().gotoActivity(
                                MantraSearchActivity::class,
                                mapOf(
                                    "title" to items.title,
                                    "listType" to items.categoryType,
                                    "tagId" to "",
                                    "topBg" to items.image,
                                    "colorCode" to items.borderColor
                                )
                            )
                        }

                    }
                }
            }else{
                // Tag items are gated only by collectionFlag; their categoryType, personalizedPage
                // and subscriptionRequired are not read.
                val collection = items.collectionFlag
                // The flag is compared exactly, so only uppercase "Y" counts as a paid collection;
                // for example "Y" with no subscription opens the paywall, while "y" goes straight
                // to the list.
                if (collection == "Y" && !Pricing.hasSubscription()) {
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,
                        mapOf("JustFinish" to "true", "FEATURE" to "collection")
                    )
                    // Returning here stops the search screen from opening after the paywall has
                    // been launched.
                    return
                }
                // listType is the fixed "TAGS" instead of categoryType, tagId comes from the item
                // so the search screen can filter by it, and subTitle is passed as mantraCount.
                requireActivity().gotoActivity(
                    MantraSearchActivity::class,
                    mapOf(
                        "title" to items.title,
                        "listType" to "TAGS",
                        "tagId" to items.tagId,
                        "topBg" to items.image,
                        "colorCode" to items.borderColor,
                        "mantraCount" to items.subTitle
                    )
                )
            }



        } catch (ex: Exception) {
            // The exception goes to the print extension and nothing is rethrown, so a failed tap
            // leaves the user on this list with no message.
            ex.print()
        }
    }
}
