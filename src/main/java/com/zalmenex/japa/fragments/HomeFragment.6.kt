package com.zalmenex.japa.fragments

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.zalmenex.japa.activities.MantraSearchActivity
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.mantras.ui.activity.PersonalizedListActivity
import com.zalmenex.japa.mantras.ui.activity.PersonalizedRecomendationActivity
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.gotoActivity
import kotlin.math.roundToInt

class HomeFragment : BaseFragment() {
    private lateinit var wraplayoutManger: LinearLayoutManager
    private var billingClient: BillingClient? = null

    private lateinit var homeFragmentBinding: FragmentHomeNewBinding
    private val purchaseTokens = mutableListOf<String>()

    private var hours = 0
    private var minutes = 0
    private var secondss = 0

    private var mantras = Models.DashboardModel()


    fun queryPurchases() {
        executeServiceRequest {
            try {
                // Only INAPP products are queried. The callback runs later, so the try/catch here
                // covers building and starting the query only. A null billingClient throws here
                // and is caught below.
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build()
                ) { billingResult, purchsaes ->
                    println(":// Querying purchases and subscriptions elapsed time: ${purchsaes.size}")
                    if (purchsaes.isNotEmpty()) {
                        println(":// subs size ${purchsaes.size}")
                        // The list is cleared only when the query returns purchases. An empty
                        // result leaves the earlier tokens in place.
                        purchaseTokens.clear()
                        for (purchase in purchsaes) {
                            for (sku in purchase.skus) {
                                if (sku == "1001") {
                                    // Inserting at index 0 means the last matching purchase in the
                                    // result ends up first in the list.
                                    purchaseTokens.add(0,purchase.purchaseToken)
                                    println(":// monthly update productId ${purchaseTokens.size}")
                                    println(":// monthly update orderId ${purchase.orderId.toString()}")
                                    println(":// monthly update purchaseToken received")
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun executeServiceRequest(runnable: Runnable) {
        try {
            // Runs the block at once on the calling thread. Any exception is printed and
            // swallowed.
            runnable.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


 /**
  * Routes a carousel tap. For BIRTHCHART and MANTRA_TODAY, the subscription check comes before the
  * personalizedPage choice. For any other category, the subscription check applies only when
  * personalizedPage is "Y", and non-personalized items go straight to search. Every destination
  * except the subscription screen gets the same extras, with an empty tagId.
  */
 private   fun moreMantraNav( item : Models.DashboardModel.DetailsModel.ItemsModel.RecommendationModel){
        if(item.categoryType.equals("BIRTHCHART", true)|| item.categoryType.equals("MANTRA_TODAY", true)) {
            if (item.subscriptionRequired.equals("Y", true)) {
                if (Pricing.hasSubscription()) {
                    if (item.personalizedPage.equals("Y", true)) {
                        if (item.categoryType.equals("MANTRA_TODAY", true)) {
                            requireActivity().gotoActivity(
                                PersonalizedRecomendationActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        } else {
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
                            MantraSearchActivity::class,mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    }
                } else {
                    // No subscription: show the subscription screen, passing this carousel as the
                    // FEATURE.
                    requireActivity().gotoActivity(
                        SubscriptionActivity::class,mapOf("JustFinish" to "true", "FEATURE" to "home_caurosel")

                    )
                }
            } else {
                if (item.personalizedPage.equals("Y", true)) {
                    if (item.categoryType.equals("MANTRA_TODAY", true)) {
                        requireActivity().gotoActivity(
                            PersonalizedRecomendationActivity::class,mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    } else {
                        requireActivity().gotoActivity(PersonalizedListActivity::class,
                            mapOf(
                                "title" to item.title,
                                "listType" to item.categoryType,
                                "tagId" to "",
                                "topBg" to item.image,
                                "colorCode" to item.borderColor
                            )
                        )
                    }
                } else {
                    requireActivity().gotoActivity(MantraSearchActivity::class,mapOf(
                        "title" to item.title,
                        "listType" to item.categoryType,
                        "tagId" to "",
                        "topBg" to item.image,
                        "colorCode" to item.borderColor
                    ))
                }
            }
        }else {
            if (item.personalizedPage.equals("Y", true)) {
                if (item.subscriptionRequired.equals("Y", true)) {
                    if (Pricing.hasSubscription()) {
                        if (item.categoryType.equals("MANTRA_TODAY", true)) {
                            requireActivity().gotoActivity(
                                PersonalizedRecomendationActivity::class, mapOf(
                                    "title" to item.title,
                                    "listType" to item.categoryType,
                                    "tagId" to "",
                                    "topBg" to item.image,
                                    "colorCode" to item.borderColor
                                )
                            )
                        } else {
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
                            SubscriptionActivity::class,mapOf("JustFinish" to "true", "FEATURE" to "home_caurosel"))
                    }
                } else if (item.categoryType.equals("MANTRA_TODAY", true)) {
                    requireActivity().gotoActivity(
                        PersonalizedRecomendationActivity::class, mapOf(
                            "title" to item.title,
                            "listType" to item.categoryType,
                            "tagId" to "",
                            "topBg" to item.image,
                            "colorCode" to item.borderColor
                        )
                    )
                } else {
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
                requireActivity().gotoActivity(MantraSearchActivity::class,mapOf("title" to item.title, "listType" to item.categoryType, "tagId" to "", "topBg" to item.image,"colorCode" to item.borderColor))
            }
        }
   }
  /**
   * Maps a text length to a card height in px. Most bands are 15 wide, but 90..114 spans 25 and
   * 190..209 spans 20. Lengths below 30, including negatives, give 195dp, and 210 or more gives
   * 430dp. Example: length 100 gives 290dp, which is 870px at 480 dpi.
   */
  private  fun setHeight(length: Int) = when {
        length < 30 -> dpToPx(195)
        length in 30..44 -> dpToPx(220)
        length in 45..59 -> dpToPx(230)
        length in 60..74 -> dpToPx(250)
        length in 75..89 -> dpToPx(270)
        length in 90..114 -> dpToPx(290)
        length in 115..129 -> dpToPx(310)
        length in 130..144 -> dpToPx(330)
        length in 145..159 -> dpToPx(350)
        length in 160..174 -> dpToPx(370)
        length in 175..189 -> dpToPx(390)
        length in 190..209 -> dpToPx(410)
        else -> {
            dpToPx(430)
        }
    }

    fun pxToDp(px: Int): Int {
        // Inverse of dpToPx. Example: at 320 dpi, 390px becomes 195dp.
        return (px / (android.content.res.Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
    }

    fun  dpToPx(dp: Int): Int {
        // densityDpi / 160 is the dp scale factor, read from the system display metrics rather
        // than this fragment's context. Example: at 320 dpi, 195dp becomes 390px. The result is
        // rounded to the nearest int.
        return (dp * (android.content.res.Resources.getSystem().displayMetrics.densityDpi / 160f)).roundToInt()
    }

    private fun getMaxItemHeight(): Int {
        var maxHeight = 0

        for (i in 0 until wraplayoutManger.itemCount) {
            // findViewByPosition returns null for positions that are not currently laid out, so
            // only attached pages count. If none are attached, the result is 0.
            val view = wraplayoutManger.findViewByPosition(i)
            if (view != null) {
                val height = view.measuredHeight
                Log.d("RecyclerView", "Item $i height: $height")
                maxHeight = maxOf(maxHeight, height)
            }
        }

        Log.d("RecyclerView", "Max Item Height: $maxHeight")
        return maxHeight
    }

    private fun setRecyclerViewHeight(maxItemHeight: Int) {
        val layoutParams = homeFragmentBinding.recyclerView.layoutParams
        layoutParams.height = maxItemHeight
        homeFragmentBinding.recyclerView.layoutParams = layoutParams
    }


    fun recomendationLoad() {
        // A fresh layout manager is made on every call and replaces the old one. It must be
        // assigned before the layout listener below can call getMaxItemHeight, because the field
        // is lateinit.
        wraplayoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        homeFragmentBinding.recyclerView.layoutManager = wraplayoutManger
        // Setup adapter
        if (mantras.details.items.recommendation.isNullOrEmpty()) {
            Log.d("RecyclerView", "Recommendation list is empty.")
            homeFragmentBinding.recyclerView.visibility = View.GONE
        } else {
            val adapter = CarouselAdapter(mantras.details.items.recommendation)
            homeFragmentBinding.recyclerView.adapter = adapter
            homeFragmentBinding.recyclerView.visibility = View.VISIBLE
        }

        // Setup indicator
        if (mantras.details.items.recommendation.isNotEmpty()) {
            // The indicator is attached only when there are pages to show.
            homeFragmentBinding.indicator.attachToRecyclerView(homeFragmentBinding.recyclerView)
        }
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener. Clearing it first lets this method run again on the same
        // view without crashing.
        homeFragmentBinding.recyclerView.onFlingListener = null

        // PagerSnapHelper for snap scroll
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(homeFragmentBinding.recyclerView)

        // After layout, get the max item height and adjust RecyclerView height
        homeFragmentBinding.recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val maxItemHeight = getMaxItemHeight()
            // Fires after every layout pass. The view takes the height of the tallest child laid
            // out so far. Setting layoutParams requests a new layout, so this runs again; the
            // height stays put once it matches the tallest child.
            setRecyclerViewHeight(maxItemHeight)
        }
    }

    private fun formatSecondsToHHMMSS(seconds: Int): String {
        // Hours are not wrapped at 24. Example: 3725 gives 01:02:05, and 90000 gives 25:00:00.
        // This also overwrites the hours, minutes and secondss fields.
        hours = seconds / 3600
        minutes = (seconds % 3600) / 60
        secondss = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secondss)
    }
}
