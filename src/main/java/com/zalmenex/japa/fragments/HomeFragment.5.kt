package com.zalmenex.japa.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AddRoutineActivity
import com.zalmenex.japa.activities.AddSessionActivity
import com.zalmenex.japa.activities.CreateRoutineActivity
import com.zalmenex.japa.activities.InsightsActivity
import com.zalmenex.japa.activities.ManageRoutineActivity
import com.zalmenex.japa.activities.ManageShortcutActivity
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.activities.MusicPlayerActivity
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.databinding.ItemMantraGroupNewBinding
import com.zalmenex.japa.databinding.ItemMantraRoutineNewBinding
import com.zalmenex.japa.databinding.ItemMantraShortcutBinding
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityWithoutClear
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import kotlin.text.equals
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("RedundantOverride")
class HomeFragment : BaseFragment() {

    // region Declaration
    private lateinit var homeFragmentBinding: FragmentHomeNewBinding
    lateinit var shimmer_view_container: ShimmerFrameLayout

    private val viewModel: HomeFragmentViewModel by viewModel()

    // region Models
    lateinit var homeModel: Models.DashboardModel


    internal var featuredList = ArrayList<FeaturedMusicModel>()


    // region ClickListeners
    private fun clickListeners(homeFragmentBinding: FragmentHomeNewBinding) {
        homeFragmentBinding.run {
            insights.setOnClickListener {
                mActivity.gotoActivity(
                    InsightsActivity::class,
                    null,
                    false
                )
            }
            imgBanner.setOnClickListener {
                // The banner goes to the subscription screen when ISOfflinePaid is "N", compared
                // without regard to case. Any other value opens the details screen with MantraId
                // "-1".
                if (prefs.ISOfflinePaid.equals("N", true)) {
                    mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "offline"),false)
                } else {
                    mActivity.gotoActivity(MantraDetailsActivity::class, mapOf(
                        "MantraId" to "-1"),false)
                }
            }
            imgAddSession.setOnClickListener {
                // A value of "N" sends the user to the subscription screen with the manual_session
                // feature tag. Any other value opens AddSessionActivity directly.
                if (prefs.ISAddManualSessionPaid.equals("N", true)) {
                    mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "manual_session"),false)
                } else {
                    mActivity.gotoActivity(
                        AddSessionActivity::class,
                        null,
                        false
                    )
                }
            }

            rlShortcut.setOnClickListener {
                bindShortcutClick(false,it)
            }
            imgAddShortcut.setOnClickListener {
                bindShortcutClick(true,it)
            }
            lin5.setOnClickListener {
                onClick_View_Mala(it)
            }

            ShareApp.setOnClickListener {
                // Any exception from sharing is swallowed, so a failed share leaves the screen as
                // it was.
                try {
                    shareApp()
                } catch (ex: Exception) {
                }
            }
            // The whole featured list is passed with playback starting at index 0. An empty list
            // is passed as is.
            lin8.setOnClickListener {
                mActivity.gotoActivity(
                    MusicPlayerActivity::class,
                    mapOf("MusicList" to featuredList, "Position" to 0),
                    false
                )
            }

        }
    }

    /**
     * When isAdd is true, the manager opens only if ISOfflinePaid is "N" or a subscription exists,
     * and otherwise goes to the subscription screen. When isAdd is false it always opens.
     */
    private fun bindShortcutClick(isAdd : Boolean,view: View)
    {
        if (isAdd) {
            // Managing shortcuts from the add button is a paid feature unless it is marked free
            if (prefs.ISOfflinePaid.equals(
                    "N",
                    true
                ) || Pricing.hasSubscription()
            ) {
                startActivity(
                    Intent(
                        requireActivity(),
                        ManageShortcutActivity::class.java
                    )
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "offline")
                )
            }
        } else
            startActivity(
                Intent(
                    requireActivity(),
                    ManageShortcutActivity::class.java
                )
            )
    }

    private inner class MantraGroupAdapter(
        val items: ArrayList<Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel.ItemModel>?,
        private val onItemClick: (Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel.ItemModel) -> Unit
    ) :
        RecyclerView.Adapter<MantraGroupAdapter.ViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MantraGroupAdapter.ViewHolder {
            val binding = ItemMantraShortcutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MantraGroupAdapter.ViewHolder, position: Int) {
            val item = items?.get(position)
            // A mantraId equal to the add_to_shortcut string resource marks the placeholder tile.
            // That tile shows the empty-content layer instead of a name, and the click handler
            // uses the same comparison to open SelectMantraActivity.
            if (item?.mantraId == getString(R.string.add_to_shortcut)) {
                holder.binding.llNoContentLayer.visible()
                holder.binding.txtMantraName.gone()
            } else {
                holder.binding.llNoContentLayer.gone()
                holder.binding.txtMantraName.visible()
                holder.binding.txtMantraName.text = item?.mantraName.toString()
            }
            holder.itemView.setOnClickListener { item?.let { it1 -> onItemClick(it1) } }
            // Only an empty string falls back to detailImage. A null dashboardImage makes equals
            // return false, so the null is passed on as it is.
            if(item?.dashboardImage.equals(""))
                holder.binding.mantraImage.loadWithCornersCache(item?.detailImage,50,R.drawable.placeholder_logo)
            else
                holder.binding.mantraImage.loadWithCornersCache(item?.dashboardImage,50,R.drawable.placeholder_logo)

        }

        override fun getItemCount(): Int {
            // A null list reports zero rows, so onBindViewHolder never runs against a null list.
            return this.items?.size ?: 0
        }

        inner class ViewHolder(val binding: ItemMantraShortcutBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private fun setMantraGroupView(item: Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel) {
        val inflate = ItemMantraShortcutBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.container, false)
        inflate.tvTitle.text = item.title
        inflate.imgIcon.setImageResource(R.drawable.ic_dash_shortcut)
        inflate.tvViewAll.setOnClickListener { v ->
            startActivity(
                Intent(requireActivity(), ManageShortcutActivity::class.java)
            )
        }
        inflate.llNoContentLayer.gone()
        // The inner list does not take part in nested scrolling, so scroll gestures are not handed
        // up from it as nested scrolls.
        inflate.recyclerView.isNestedScrollingEnabled = false
        // Shortcuts are laid out four per row.
        inflate.recyclerView.layoutManager = GridLayoutManager(
            mActivity,
            4
        )
        inflate.recyclerView.adapter = MantraGroupAdapter(item.items) {
            // This offline gate runs before any sentinel check. With no network, no subscription
            // and no insights purchase, every tile in the grid leads to the subscription screen,
            // including the add tiles.
            if (!isNetworkAvailable(mActivity) && !Pricing.hasSubscription() && !prefs.isInsightsPurchased) {
                mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "offline"))
            } else {
                // Both sentinels are compared against string resources, so the values sent by the
                // server must match those strings exactly.
                if (it.mantraId == getString(R.string.add_to_shortcut)) {
                    mActivity.gotoActivity(SelectMantraActivity::class)
                } else if (it.mantraId == getString(R.string.add_manual_sessions)) {
                    // Manual sessions open when ISAddManualSessionPaid is "N" or a subscription
                    // exists. Otherwise the user is sent to the subscription screen with the
                    // manual_session tag.
                    if (prefs.ISAddManualSessionPaid.equals("N", true) || Pricing.hasSubscription()) {
                        mActivity.gotoActivity(AddSessionActivity::class)
                    } else {
                        mActivity.gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "manual_session"))
                    }
                } else {
                    try {

                        // mantraCount is a string. A positive number starts a japa with that
                        // count: "12" opens StartJapaActivity, while "0" or "" opens the details
                        // screen. A value that does not parse, such as "x", throws and is caught
                        // below, which also opens the details screen.
                        if (it.mantraCount.isNotEmpty() && it.mantraCount.toInt() > 0) {
                            mActivity.gotoActivity(
                                StartJapaActivity::class,
                                mapOf(
                                    "MantraId" to it.mantraId,
                                    "MantraName" to it.mantraName,
                                    "Mantra" to it.mantra,
                                    "AudioUrl" to it.audioUrl,
                                    "Image" to it.detailImage,
                                    "MantraDescription" to it.mantra,
                                    "countFromMyMantras" to it.mantraCount
                                )
                            )
                        } else {
                            mActivity.gotoActivity(
                                MantraDetailsActivity::class,
                                mapOf("MantraId" to it.mantraId)
                            )
                        }
                    } catch (e: Exception) {
                        print(e)
                        mActivity.gotoActivity(
                            MantraDetailsActivity::class,
                            mapOf("MantraId" to it.mantraId)
                        )
                    }
                }
            }
        }
        // Nothing here removes earlier children, so each call appends another section to the
        // container.
        homeFragmentBinding.container.addView(inflate.root)
    }

    private fun setRoutineTrigger(triggerModel: Models.DashboardModel.DetailsModel.ItemsModel.RoutineTiggerModel,item: Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel? = null){
        val inflate = ItemMantraGroupNewBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.containerRoutine, false)
        inflate.tvTitle.text = triggerModel.title
        // A non-empty description turns this section into the promo card and hides the list. A
        // null or empty description shows the list instead.
        if (triggerModel != null && triggerModel.description != null && triggerModel.description!!.length != 0) {
            inflate.llNoContentLayer.visible()
            inflate.recyclerView.gone()
            inflate.imgBanner.loadWithCornersCache(triggerModel.image, 50)
            inflate.txtDescription.text = triggerModel.description
            inflate.txtButton.text = triggerModel.buttonText
        } else {
            inflate.llNoContentLayer.gone()
            inflate.recyclerView.visible()
        }
        // The listener is set in both branches. It can only be tapped while the promo layer is
        // visible, which happens only when a description is present.
        inflate.llNoContentLayer.setOnClickListener {
            if (prefs.ISRoutinePaid.equals("N", true) || Pricing.hasSubscription()) {
                // CreateRoutineActivity opens without clearing the back stack, unlike the other
                // routes from this screen.
                mActivity.gotoActivityWithoutClear(CreateRoutineActivity::class)
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }

        inflate.tvViewAll.setOnClickListener { v ->
            val gson = Gson()
            // With no routines model passed, Gson serialises null to the text "null". That text is
            // sent as the RoutineList extra.
            val routineList = gson.toJson(item?.items)
            // The check is against "Y", not "N". Any other value, including an empty one, opens
            // the routine manager. The same rule appears in setRoutineGroupView.
            if (!prefs.ISRoutinePaid.equals("Y", true) || Pricing.hasSubscription()) {
                startActivity(
                    Intent(requireActivity(), ManageRoutineActivity::class.java)
                        .putExtra("RoutineList", routineList)
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        // Each call appends another routine section to containerRoutine.
        homeFragmentBinding.containerRoutine.addView(inflate.root)
    }

    private inner class RoutineGroupAdapter(
        val items: ArrayList<Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel.ItemModel>?,
        private val onItemClick: (Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel.ItemModel) -> Unit
    ) :
        RecyclerView.Adapter<RoutineGroupAdapter.ViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineGroupAdapter.ViewHolder {
            val binding = ItemMantraRoutineNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RoutineGroupAdapter.ViewHolder, position: Int) {
            val item = items?.get(position)

            holder.binding.txtMantraName.text = item?.routineName

            holder.itemView.setOnClickListener { item?.let { it1 -> onItemClick(it1) } }

            // As in the mantra grid, only an empty dashboardImage falls back to detailImage.
            if(item?.dashboardImage.equals(""))
                holder.binding.mantraImage.loadWithCornersCache(item?.detailImage,50,R.drawable.placeholder_logo)
            else
                holder.binding.mantraImage.loadWithCornersCache(item?.dashboardImage,50,R.drawable.placeholder_logo)

        }

        override fun getItemCount(): Int {
            // A null list reports zero rows, so nothing is bound.
            return this.items?.size ?: 0
        }

        inner class ViewHolder(val binding: ItemMantraRoutineNewBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private fun setRoutineGroupView(item: Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel) {
        val inflate = ItemMantraGroupNewBinding
            .inflate(LayoutInflater.from(requireContext()), homeFragmentBinding.containerRoutine, false)
        inflate.tvTitle.text = item.title
        inflate.llNoContentLayer.gone()
        inflate.imgIcon.setImageResource(R.drawable.ic_dash_routine)
        inflate.tvViewAll.setOnClickListener {
            val gson = Gson()
            val routineList = gson.toJson(item.items)
            if (!prefs.ISRoutinePaid.equals("Y", true) || Pricing.hasSubscription()) {
                startActivity(
                    Intent(requireActivity(), ManageRoutineActivity::class.java)
                        .putExtra("RoutineList", routineList)
                )
            } else {
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        inflate.recyclerView.isNestedScrollingEnabled = false
        // Routines are laid out in a single horizontal row.
        inflate.recyclerView.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        inflate.recyclerView.adapter = RoutineGroupAdapter(item.items) {
            // The paid check wraps every routine tile, so the add-routine tile is gated as well.
            if (prefs.ISRoutinePaid.equals("N", true) || Pricing.hasSubscription()) {
                if (it.routineId == getString(R.string.add_routine)) {
                    mActivity.gotoActivity(CreateRoutineActivity::class)
                } else {
                    try {
                        // Both branches open AddRoutineActivity. Only a positive count adds
                        // RoutineName, and a count that does not parse falls through to the catch
                        // without the name.
                        if (it.mantraCount.isNotEmpty() && it.mantraCount.toInt() > 0) {
                            mActivity.gotoActivity(
                                AddRoutineActivity::class,
                                mapOf("RoutineId" to it.routineId, "RoutineName" to it.routineName)
                            )
                        } else {
                            mActivity.gotoActivity(
                                AddRoutineActivity::class,
                                mapOf("RoutineId" to it.routineId)
                            )
                        }
                    } catch (e: Exception) {
                        print(e)
                        mActivity.gotoActivity(
                            AddRoutineActivity::class,
                            mapOf("RoutineId" to it.routineId)
                        )
                    }
                }
            } else{
                mActivity.gotoActivity(
                    SubscriptionActivity::class,
                    mapOf("JustFinish" to "true", "FEATURE" to "routine")
                )
            }
        }
        homeFragmentBinding.containerRoutine.addView(inflate.root)
    }

}
