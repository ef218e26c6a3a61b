package com.zalmenex.japa.fragments

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.ItemCarouselBinding
import com.zalmenex.japa.databinding.ItemChallengeHomeBinding
import com.zalmenex.japa.mantras.ui.activity.PersonalizedListActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedRecomendationActivity
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.setSpan
import com.zalmenex.japa.utils.visible

class HomeFragment() : BaseFragment() {

    /**
     * Reopens a saved draft session in the counter, marked with SOURCE "DRAFT".
     */
    private fun navigateToDetailPage(draftItem: Models.DashboardModel.DetailsModel.ItemsModel.DraftItemsModel) {
        // Must run before the extras are built, since hours, minutes and secondss are read below;
        // its return value is not used.
        formatSecondsToHHMMSS(draftItem.duration.toInt())
        val intent = Intent(requireContext(), CounterActivity::class.java)
        intent.putExtra("MantraId", draftItem.mantraId)
        intent.putExtra("MantraName", draftItem.mantraName)
        intent.putExtra("Mantra", draftItem.mantra)
        intent.putExtra("MantraImage", draftItem.image)
        intent.putExtra("MantraDescription", draftItem.mantra)
        intent.putExtra("JapaCount", draftItem.japaCount.toInt())
        intent.putExtra("Count", draftItem.totalJapaCount)
        intent.putExtra("Session_Id", draftItem.id)
        intent.putExtra("hours", hours)
        intent.putExtra("minutes", minutes)
        intent.putExtra("seconds", secondss)
        intent.putExtra("IntervalCount", draftItem.bellInterval)
        intent.putExtra("SOURCE", "DRAFT")
        startActivity(intent)
    }

    /**
     * Inner so click handlers can reach the fragment's activity and event logging.
     */
    inner class CarouselAdapter(private val items: ArrayList<Models.DashboardModel.DetailsModel.ItemsModel.RecommendationModel>) :
        RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemCarouselBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                imageMantra.loadWithCornersCache(item.image, 30)
                // Empty text hides the view so the card collapses. The visible() call is needed
                // because recycled holders may still be gone from an earlier item.
                if (item.mantraName.isNotEmpty()) {
                    tvMantraName.visible()
                    tvMantraName.text = item.mantraName
                } else {
                    tvMantraName.gone()
                }
                if (item.subTitle.isNotEmpty()) {
                    tvMantraSubtext.visible()
                    tvMantraSubtext.text = item.subTitle
                } else {
                    tvMantraSubtext.gone()
                }
                if (item.description.isNotEmpty()) {
                    tvMantraDescription.visible()
                    tvMantraDescription.text = item.description
                    // The highlighted version replaces the plain text set just above, and only
                    // when there is a highlight to apply.
                    if (item.descriptionHighlight.isNotEmpty()) {
                        tvMantraDescription.text = item.description.setSpan(item.descriptionHighlight)
                    }
                } else {
                    tvMantraDescription.gone()
                }
                tvMantraSubtext.text = item.subTitle
                if (item.type == "Mantra")
                    imgIcon.visible()
                else imgIcon.gone()
                if (item.buttonText.isNotEmpty())
                    tvStartJapa.text = item.buttonText


                root.setOnClickListener {
                    // A free item opens the details screen only when its type is Mantra (matched
                    // in any case). Every other item falls through to the type checks below.
                    if (item.freeFlag == "Y" && item.type.equals("Mantra", true)) {
                        getmActivity().gotoActivity(
                            MantraDetailsActivity::class, mapOf(
                                "MantraId" to item.mantraId
                            )
                        )
                    } else {
                        // Subscribe, UnlockBirthChart and MoreMantra are routed by type alone,
                        // whatever their freeFlag.
                        if (item.type == "Subscribe") {
                            getmActivity().gotoActivity(
                                SubscriptionActivity::class, mapOf(
                                    "JustFinish" to "true",
                                    "FEATURE" to "home_caurosel"

                                )
                            )
                        } else if (item.type == "UnlockBirthChart") {
                            event("today_mantra_birthchart_form", false)
                            getmActivity().gotoActivity(
                                EditProfile::class, mapOf(
                                    "JustFinish" to "true"
                                )
                            )
                        } else if (item.type == "MoreMantra") {
                            moreMantraNav(item)
                        } else if (item.freeFlag.equals("N", true)) {
                            // Subscribers open the category list, and everyone else gets the same
                            // paywall extras as a Subscribe card.
                            if (Pricing.hasSubscription()) {
                                // MANTRA_TODAY opens the recommendation screen and any other
                                // category opens the generic list. Both get an empty tagId.
                                if(item.categoryType.equals("MANTRA_TODAY",true)) {
                                    requireActivity().gotoActivity(
                                        PersonalizedRecomendationActivity::class, mapOf(
                                            "title" to item.title,
                                            "listType" to item.categoryType,
                                            "tagId" to "",
                                            "topBg" to item.image,
                                            "colorCode" to item.borderColor
                                        )
                                    )
                                }else{
                                    requireActivity().gotoActivity(
                                        PersonalizedListActivity::class, mapOf(
                                            "title" to item.title,
                                            "listType" to item.categoryType,
                                            "tagId" to "",
                                            "topBg" to item.image,
                                            "colorCode" to item.borderColor
                                        )
                                    )
                                }

                            } else {
                                requireActivity().gotoActivity(
                                    SubscriptionActivity::class, mapOf(
                                        "JustFinish" to "true",
                                        "FEATURE" to "home_caurosel"
                                    )
                                )
                            }

                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Shared by every draft navigation, so they hold whatever the most recent
     * formatSecondsToHHMMSS call left.
     */
    private var minutes = 0
    private var hours = 0
    private var secondss = 0

    /**
     * Tap handling is left to the caller through listener, which receives the tapped item.
     */
    private inner class ChallengesAdapter(
        val items: List<Models.DashboardModel.DetailsModel.ItemsModel.ChallengeListModel>,
        val listener: (Models.DashboardModel.DetailsModel.ItemsModel.ChallengeListModel) -> Unit
    ) :
        RecyclerView.Adapter<ChallengesAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ItemChallengeHomeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemChallengeHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                tvRitualTitle.text = item.challengeName
                tvRitualSubTitle.text = item.challengeDescription
                // Leading space kept, e.g. " <japa> <count>: 54/108" for 54 completed of 108.
                tvRitualProgress.text =
                    " ${getString(R.string.japa)} ${getString(R.string.count)}: ${item.completedJapa}/${item.japaCount}"
                imageRitual.loadWithCache(item.image)
                // The color is prefixed with '#', so it is expected as bare hex, e.g. "FF9800"
                // becomes "#FF9800". Color.parseColor throws IllegalArgumentException on a
                // malformed value. Progress is set only when a color is present.
                if(item.progressColor!=null) {
                    circularProgressBar.setIndicatorColor(Color.parseColor("#" + item.progressColor))
                    circularProgressBar.setProgress(item.progressPercentage)
                }
                root.setOnClickListener {
                    listener(item)
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
