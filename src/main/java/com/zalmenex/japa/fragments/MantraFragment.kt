/*
 * Builds the mantra dashboard tab from a server-defined list of sections and refreshes it when the
 * server reports a new mantra cache version. Each onResume starts a "public" load through
 * getMantraListUpdatedGroup and, when online, a cache-version check. If the server's
 * mantraCacheVersion differs from the stored one, the check deletes the "mantra" file cache,
 * stores the new version and loads again with "no-cache". A successful load goes to
 * bindMantraUpdatedGroup, which clears the container and adds one section view per item, chosen by
 * listType, each with its own RecyclerView and inner adapter. Taps open other activities, and some
 * routes go to SubscriptionActivity when Pricing.hasSubscription() is false.
 */
package com.zalmenex.japa.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.MantraCountChallengeActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.MantraSearchActivity
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentMantraBinding
import com.zalmenex.japa.databinding.ItemCommonChallengeBinding
import com.zalmenex.japa.databinding.ItemMantraGroupNewBinding
import com.zalmenex.japa.databinding.ItemMantraUpdatedCategoryGridBinding
import com.zalmenex.japa.databinding.ItemMantraUpdatedMantraGridBinding
import com.zalmenex.japa.databinding.ItemMantraUpdatedTagsGridBinding
import com.zalmenex.japa.databinding.ItemRitualGridNewBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * newInstance only calls the no-argument constructor, so the fragment carries no arguments and all
 * of its content comes from the network loads.
 */
class MantraFragment : BaseFragment() {
    companion object {
        fun newInstance(): MantraFragment {
            return MantraFragment()
        }
    }

    /**
     * Assigned in onCreateView; the network callbacks write into its container, so they depend on
     * the view having been created first.
     */
    private lateinit var mantraFragmentBinding: FragmentMantraBinding
    /**
     * Holds the last response that bindMantraUpdatedGroup accepted; it starts as an empty model
     * and each successful load replaces it rather than merging into it.
     */
    private var mantraUpdatedGroupModel = Models.MantraUpdatedGroupsModel()
    private var v: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mantraFragmentBinding = FragmentMantraBinding.inflate(requireActivity().layoutInflater, container, false)

        mantraFragmentBinding.searchBar.setOnClickListener {
            // The search opens with an empty listType and tagId, the same keys that category and
            // tag taps fill in further down.
            getmActivity().gotoActivity(MantraSearchActivity::class, mapOf("title" to "Search", "listType" to "", "tagId" to ""))
        }
        mantraFragmentBinding.mantraChallenge.setOnClickListener {
            // The subscription is checked at tap time, so a purchase made in SubscriptionActivity
            // takes effect on return without rebuilding the view.
            if (Pricing.hasSubscription()) {
                getmActivity().gotoActivity(MantraCountChallengeActivity::class)
            } else {
                getmActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true", "FEATURE" to "challenge"))
            }
        }
        return mantraFragmentBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs on every return to the fragment, so the dashboard is requested and rebuilt each time,
     * not only on first display.
     */
    override fun onResume() {
        super.onResume()
        try{
            checkFromCache()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The "public" load starts before the network check and runs alongside the version request.
     * When offline, getMantraListUpdatedGroup shows its own failure toast and this method shows a
     * second one. The version request sends the four stored cache versions, but only
     * mantraCacheVersion is compared when the response arrives.
     */
    private fun checkFromCache() {
        try {
            getMantraListUpdatedGroup("public")
            if (isNetworkAvailable(requireActivity())) {
                GetRetrofit.api()?.getDashboardCacheVersion(
                    getPrefs().userToken!!,
                    getPrefs().dashboardCacheVersionName,
                    getPrefs().mantraCacheVersion,
                    getPrefs().listMantraVersion,
                    getPrefs().awardCacheVersion
                )
                    ?.enqueue(object : Callback<Models.CacheModel> {
                        override fun onResponse(
                            call: Call<Models.CacheModel>,
                            response: Response<Models.CacheModel>
                        ) {
                            try {
                                if (response.isSuccessful) {
                                    // ProgressHUD is the same indicator that
                                    // getMantraListUpdatedGroup shows and hides through static
                                    // calls.
                                    ProgressHUD.hide()
                                    if (response.isSuccessful) {
                                        val model = response.body()
                                        // A null body makes model!! throw, and the outer catch in
                                        // this callback absorbs it, so no cache action happens.
                                        if (model!!.details.successFlag == "Y") {
                                            try {
                                                // A changed mantra cache version drops the cached files and reloads without cache
                                                if (getPrefs().mantraCacheVersion != model.details.mantraCacheVersion ) {
                                                    // Order matters: the old files are deleted and the
                                                    // new version is stored before the reload. With a
                                                    // stored version of 3 and a server version of 4, the
                                                    // cache is cleared, 4 is saved and the list is
                                                    // fetched again; on the next resume both versions
                                                    // are 4 and nothing is deleted.
                                                    deleteFileCache(App.APP_CONTEXT.cacheDir, "mantra")
                                                    getPrefs().mantraCacheVersion =
                                                        model.details.mantraCacheVersion
                                                    // This second load's result replaces the sections
                                                    // built from the first load, because
                                                    // bindMantraUpdatedGroup clears the container before
                                                    // adding views.
                                                    getMantraListUpdatedGroup("no-cache")
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(call: Call<Models.CacheModel>, t: Throwable) {
                            // A failed version check is only logged, and whatever the "public"
                            // load binds stays on screen.
                            println(":// onfailure ${t.message}")
                        }
                    })
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please connect internet and Try again!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The header argument is passed straight to the API call; the callers in this class pass
     * "public" or "no-cache". Using the nullable activity instead of requireActivity means a
     * detached fragment falls through to the elvis branch instead of throwing.
     */
    private fun getMantraListUpdatedGroup(header: String) {
        activity?.let {
            if (isNetworkAvailable(it)) {
                // The indicator is hidden at the start of both callbacks, so each request that
                // shows it also hides it, on success and on failure.
                ProgressHUD.show(it)
                GetRetrofit.api("mantra")?.mantraListUpdatedGroup(header, "Y")
                    ?.enqueue(object :
                        Callback<Models.MantraUpdatedGroupsModel> {
                        override fun onFailure(
                            call: Call<Models.MantraUpdatedGroupsModel>, t: Throwable
                        ) {
                            ProgressHUD.hide()
                            t.print()
                            toastFailed(
                                this@MantraFragment,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }

                        override fun onResponse(
                            call: Call<Models.MantraUpdatedGroupsModel>,
                            response: Response<Models.MantraUpdatedGroupsModel>
                        ) {
                            ProgressHUD.hide()
                            // A response that arrives after the fragment is detached is dropped
                            // here, before anything touches the binding or the resources.
                            if (!isAdded) return
                            if (response.isSuccessful) {
                                val mantraList = response.body()
                                if (mantraList != null) {
                                    // Only a success flag of "Y" binds the sections. Any other
                                    // flag shows the server's message, and a null body or an HTTP
                                    // error shows the generic message.
                                    if (mantraList.details.successFlag == "Y") {
                                        bindMantraUpdatedGroup(mantraList)
                                    }else{
                                        toastFailed(
                                            this@MantraFragment, mantraList.details.message)
                                    }
                                } else {
                                    toastFailed(
                                        this@MantraFragment,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@MantraFragment, "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        }
                    })
            } else {
                toastFailed(getmActivity(), "Please connect internet and Try again!")
            }
        } ?: toastFailed(getmActivity(), "Please connect internet and Try again!")
    }

    /**
     * A null model leaves the current sections in place. Otherwise the container is cleared first,
     * so repeated loads (every resume, plus the no-cache reload) do not stack duplicate sections,
     * and sections appear in the server's item order.
     */
    private fun bindMantraUpdatedGroup(mantraModel: Models.MantraUpdatedGroupsModel?) {
        if (mantraModel != null) {
            this.mantraUpdatedGroupModel = mantraModel
            mantraFragmentBinding.container.removeAllViews()
            mantraUpdatedGroupModel.details.items.forEach { item ->
                setMantraUpdatedGroupView(item)
            }
        }
    }

    /**
     * Every branch inflates the same group layout with attachToRoot false and adds it to the
     * container last. A listType that matches no branch adds nothing, so unknown section types are
     * skipped.
     */
    private fun setMantraUpdatedGroupView(item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel) {
        println(" listType ==> ${item.listType}")
        when (item.listType) {
            "CATEGORY" -> {
                // CATEGORY sections show no title, no view-all link and no top bar, only the row
                // of category tiles.
                val binding =
                    ItemMantraGroupNewBinding.inflate(LayoutInflater.from(requireContext()), mantraFragmentBinding.container, false)
                val v = binding.root
                binding.tvTitle.gone()
                binding.tvViewAll.gone()
                binding.layTop.gone()
                binding.imgIcon.setImageResource(R.drawable.ic_dash_shortcut)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.isNestedScrollingEnabled = false
                // A span count of 1 with horizontal orientation gives a single scrolling row.
                binding.recyclerView.layoutManager = GridLayoutManager(
                    activity, 1, RecyclerView.HORIZONTAL, false
                )
                binding.recyclerView.adapter = MantraUpdatedGroupCategoryAdapter(item.items) { item ->
                    when (item.categoryType) {
                        "LIKITHA" -> {
                            // LIKITHA categories open nothing from here
                        }
                        else -> {
                            getmActivity().gotoActivity(
                                MantraSearchActivity::class, mapOf(
                                    "title" to item.title, "listType" to item.categoryType, "tagId" to ""
                                )
                            )
                        }
                    }
                }
                mantraFragmentBinding.container.addView(v)
            }
            "MANTRAS" -> {
                val binding =
                    ItemMantraGroupNewBinding.inflate(LayoutInflater.from(requireContext()), mantraFragmentBinding.container, false)
                val v = binding.root
                binding.tvTitle.text = item.title
                binding.tvViewAll.gone()
                binding.imgIcon.setImageResource(R.drawable.ic_dash_shortcut)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.isNestedScrollingEnabled = false
                // Three rows that scroll sideways; the grid fills each column top to bottom, so
                // items 0, 1 and 2 form the first column and item 3 starts the second.
                binding.recyclerView.layoutManager = GridLayoutManager(
                    activity, 3, RecyclerView.HORIZONTAL, false
                )
                // activity?.let makes a tap that arrives after the fragment detaches do nothing.
                binding.recyclerView.adapter =
                    MantraUpdatedGroupMantraAdapter(item.items) { item ->
                        activity?.let { it ->
                            it.gotoActivity(
                                MantraDetailsActivity::class, mapOf("MantraId" to item.mantraId)
                            )
                        }
                    }
                mantraFragmentBinding.container.addView(v)
            }
            "RITUALLIST" -> {
                val binding =
                    ItemMantraGroupNewBinding.inflate(LayoutInflater.from(requireContext()), mantraFragmentBinding.container, false)
                val v = binding.root
                binding.tvTitle.text = item.title
                binding.tvViewAll.gone()
                binding.imgIcon.setImageResource(R.drawable.ic_dash_rituals)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.isNestedScrollingEnabled = false
                // Two columns in the default vertical orientation, so this grid grows downward
                // with two rituals per row.
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                // freeRitual decides only the lock icon drawn by RitualsAdapter; both branches
                // here open RitualsActivityNew with the same listId.
                binding.recyclerView.adapter = RitualsAdapter(item.items) { item ->
                    if (item.freeRitual == "Y") {
                        getmActivity().gotoActivity(
                            RitualsActivityNew::class, mapOf("listId" to item.listId)
                        )
                    } else {
                            getmActivity().gotoActivity(
                                RitualsActivityNew::class, mapOf("listId" to item.listId)
                            )
                    }
                }
                mantraFragmentBinding.container.addView(v)
            }
            "TAGS" -> {
                val binding =
                    ItemMantraGroupNewBinding.inflate(LayoutInflater.from(requireContext()), mantraFragmentBinding.container, false)
                val v = binding.root
                binding.tvTitle.text = item.title
                binding.tvViewAll.gone()
                binding.imgIcon.setImageResource(R.drawable.ic_dash_tags)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.isNestedScrollingEnabled = false
                // Two rows that scroll sideways, so each column holds two tags; the dot count and
                // the scroll listener below rely on that.
                binding.recyclerView.layoutManager = GridLayoutManager(
                    activity, 2, RecyclerView.HORIZONTAL, false
                )
                val indicator = v.findViewById<ScrollingPagerIndicator>(R.id.indicator)
                // Gives one dot per two-tag column, rounding up: 5 tags give 1 + 2 = 3 dots, 4
                // tags give 0 + 2 = 2, and an empty list gives 0.
                indicator.setDotCount(item.items.size % 2 + item.items.size / 2)
                indicator.visible()

                // Enable paging
                val snapHelper = LinearSnapHelper()
                // After a fling, the snap helper settles the column nearest the centre into place.
                snapHelper.attachToRecyclerView(binding.recyclerView)
                binding.recyclerView.adapter = MantraUpdatedGroupTagsAdapter(item.items) {
                    // The locked-collection rule matches the lock icon set in
                    // MantraUpdatedGroupTagsAdapter, but it is checked again at tap time, so a
                    // subscription bought since binding opens the tag directly.
                    if (it.collectionFlag == "Y" && !Pricing.hasSubscription()) {
                        getmActivity().gotoActivity(
                            SubscriptionActivity::class,
                            mapOf("JustFinish" to "true", "FEATURE" to "collection")
                        )
                    } else {
                        getmActivity().gotoActivity(
                            MantraSearchActivity::class, mapOf(
                                "title" to it.title, "listType" to "TAGS", "tagId" to it.tagId
                            )
                        )
                    }
                }
                // The indicator is not attached: attaching counts one dot per tag. The selected
                // dot follows the first visible column instead.
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Dividing by 2 maps an item to its column: items 0 and 1 give dot 0, and
                        // item 5 gives dot 2. NO_POSITION, returned while no item is laid out, is
                        // skipped so the dot does not move.
                        val first = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                        if (first != RecyclerView.NO_POSITION) indicator.setCurrentPosition(first / 2)
                    }
                })
                mantraFragmentBinding.container.addView(v)
            }

            "CHALLENGE" -> {
                val binding =
                    ItemMantraGroupNewBinding.inflate(LayoutInflater.from(requireContext()), mantraFragmentBinding.container, false)
                val v = binding.root
                binding.tvTitle.text = item.title
                binding.tvViewAll.gone()
                binding.imgIcon.setImageResource(R.drawable.ic_dash_challenges)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.isNestedScrollingEnabled = false
                // One column in the default vertical orientation: the challenges form a single
                // vertical list.
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 1)
                binding.recyclerView.adapter = ChallengesAdapter(item.items) { item ->
                    if (Pricing.hasSubscription()) {
                        if (item.isJoinFlag == "Y") {
                            getmActivity().gotoActivity(
                                MantraChallengeDetailActivity::class, mapOf(
                                    "challengeId" to item.challengeId,
                                    "mantraId" to item.mantraId,
                                    "mantraImage" to item.mantraImage
                                )
                            )
                        } else {
                            getmActivity().gotoActivity(
                                MantraCountChallengeActivity::class, mapOf(
                                    "challengeId" to item.challengeId
                                )
                            )
                        }
                    } else {
                        getmActivity().gotoActivity(
                            SubscriptionActivity::class, mapOf(
                                "JustFinish" to "true", "FEATURE" to "challenge"
                            )
                        )
                    }
                }
                mantraFragmentBinding.container.addView(v)
            }
        }
    }

    /**
     * Shows a fixed list given at construction; nothing updates it later, so new data arrives only
     * through a new adapter from setMantraUpdatedGroupView. Tapping a row passes the whole item to
     * the listener.
     */
    private inner class ChallengesAdapter(
        val items: List<Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel>,
        val listener: (item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<ChallengesAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemCommonChallengeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemCommonChallengeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]
            holder.binding.tvChallenge.text = model.challengeName
            holder.binding.tvMantra.text = model.mantraName
            holder.binding.tvCount.text =
                "${model.japaCount} ${getString(R.string.in_)} ${model.dayCount} ${getString(R.string.days)} "
            // The challenge image goes through the cached corner loader, unlike the no-cache
            // loaders used for the mantra and tag images.
            holder.binding.imgChalenge.loadWithCornersCache(model.image)
            holder.binding.root.setOnClickListener {
                listener(model)
            }
        }
    }

    /**
     * Category tiles show an icon chosen by categoryType and pass the tapped item back to the
     * listener.
     */
    private inner class MantraUpdatedGroupCategoryAdapter(
        val items: List<Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel>,
        val listener: (item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<MantraUpdatedGroupCategoryAdapter.SampleViewHolder>() {

        inner class SampleViewHolder(val binding: ItemMantraUpdatedCategoryGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MantraUpdatedGroupCategoryAdapter.SampleViewHolder {
            val binding = ItemMantraUpdatedCategoryGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SampleViewHolder(binding)
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: MantraUpdatedGroupCategoryAdapter.SampleViewHolder, position: Int) {

            val model = items[position]
            // LATEST and any unlisted categoryType share ic_mantra_new; only POPULAR, ALL and
            // PERSONAL get their own icons.
            if (model.categoryType == "LATEST") {
                holder.binding.imgNew.setImageResource(R.drawable.ic_mantra_new)
            } else if (model.categoryType == "POPULAR") {
                holder.binding.imgNew.setImageResource(R.drawable.ic_mantra_popular)
            } else if (model.categoryType == "ALL") {
                holder.binding.imgNew.setImageResource(R.drawable.ic_mantra_all)
            } else if (model.categoryType == "PERSONAL") {
                holder.binding.imgNew.setImageResource(R.drawable.ic_mantra_my)
            } else {
                holder.binding.imgNew.setImageResource(R.drawable.ic_mantra_new)
            }
            holder.binding.tvCategoryTitle.text = model.title
            // The click is set on parentCategory rather than on the holder's root view.
            holder.binding.parentCategory.setOnClickListener {
                listener(model)
            }
        }


    }

    private inner class MantraUpdatedGroupMantraAdapter(
        val items: List<Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel>,
        val listener: (item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<MantraUpdatedGroupMantraAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemMantraUpdatedMantraGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMantraUpdatedMantraGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]
            // Mantra images use the circular loader without cache.
            holder.binding.imageUpdatedMantra.loadCircleNoCache(model.image)
            holder.binding.tvUpdatedMantra.text = model.mantraName
            holder.binding.root.setOnClickListener {
                listener(model)
            }
        }
    }

    private inner class MantraUpdatedGroupTagsAdapter(
        val items: List<Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel>,
        val listener: (item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel) -> Unit
    ) :
        RecyclerView.Adapter<MantraUpdatedGroupTagsAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemMantraUpdatedTagsGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMantraUpdatedTagsGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]
            holder.binding.imageTag.loadWithCornersNoCache(model.image)
            holder.binding.tvTagTitle.text = model.title
            holder.binding.tvTagSubTitle.text = model.subTitle
            // The lock shows only for a collection tag when there is no subscription. It is
            // decided at bind time, and the rebuild on each resume refreshes it.
            if (model.collectionFlag == "Y" && !Pricing.hasSubscription()) {
                holder.binding.imageTagLock.visible()
            } else {
                holder.binding.imageTagLock.gone()
            }
            holder.binding.root.setOnClickListener {
                listener(model)
            }
        }
    }

    /**
     * Ritual tiles show an image, a title and a subtitle, plus a lock icon decided per item, and
     * pass the tapped item to the listener.
     */
    private inner class RitualsAdapter(
        val items: List<Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel>,
        val listener: (item: Models.MantraUpdatedGroupsModel.DetailsModel.ItemModel.ItemModel) -> Unit
    ) :
        RecyclerView.Adapter<RitualsAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRitualGridNewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRitualGridNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]
            holder.binding.imageRitual.loadWithCornersCache(model.image)
            holder.binding.tvRitualTitle.text = model.title
            holder.binding.tvRitualSubTitle.text = model.subTitle
            // The lock is hidden for a free ritual or for any subscriber, and it shows only when
            // neither applies.
            if (model.freeRitual == "Y") {
                holder.binding.imageRitualLock.gone()
            } else if (Pricing.hasSubscription()) {
                holder.binding.imageRitualLock.gone()
            } else {
                holder.binding.imageRitualLock.visible()
            }
            holder.binding.root.setOnClickListener {
                listener(model)
            }
        }
    }

}
