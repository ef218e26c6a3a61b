package com.zalmenex.japa.fragments

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraChallengeDetailActivity
import com.zalmenex.japa.activities.NotificationList
import com.zalmenex.japa.activities.RitualsActivityNew
import com.zalmenex.japa.activities.SelectMantraActivity
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.activities.draft.ui.DraftItemsHomePageAdapter
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.FragmentHomeNewBinding
import com.zalmenex.japa.databinding.ItemMantraShortcutBinding
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityWithoutClear
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.setSpan1
import com.zalmenex.japa.utils.visible
import org.json.JSONArray

// Part 4 of 8 of the HomeFragment class. It holds the bind routine, which fills the home
// screen's views from the saved dashboard model. The members it uses from the other parts
// are listed below.
//   private fun addManualSession(item: Models.DashboardModel.DetailsModel.ItemsModel.ManualSessionModel)
//   private fun reportPage(item: Models.DashboardModel.DetailsModel.ItemsModel.ReportModelHome)
//   private fun getData()
//   private fun setMantraGroupView(item: Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel)
//   private inner class ChallengesAdapter
//   private inner class RitualAdapterNew
//   private inner class UpdatesAdapter
//   emptyDraftList, moreMantraNav, navigateToDetailPage,
//   recomendationLoad, setRoutineGroupView, setRoutineTrigger
class HomeFragment : BaseFragment() {

    private lateinit var homeFragmentBinding: FragmentHomeNewBinding
    /**
     * Starts as an empty model and is replaced with the saved dashboard on every bind.
     */
    private var mantras = Models.DashboardModel()

    /**
     * Recreated on each bind that has draft items.
     */
    private var draftHomePageAdapter: DraftItemsHomePageAdapter? = null

    private fun bind(offLine: Boolean) {
        try {
            // With no saved dashboard, bind returns before any view is changed.
            if (prefs.dashboardModel==null) return
            if (offLine) {
                homeFragmentBinding.layoutOnline.gone()
                homeFragmentBinding.layoutOfflineTop.visible()
                homeFragmentBinding.layoutOffline.gone()
            } else {
                homeFragmentBinding.layoutOnline.visible()
                homeFragmentBinding.layoutOfflineTop.gone()
                homeFragmentBinding.layoutOffline.gone()
            }
            // The null case returned above, so the assertion holds here.
            val dashboardModel = prefs.dashboardModel!!
            mantras = dashboardModel
            var details = dashboardModel.details
            homeFragmentBinding.tvUserName.text = mantras.details.greetings
            // userProfileImage is asserted non-null. A null throws and ends bind through the outer
            // catch.
            if (prefs.userProfileImage!!.isNotEmpty()) {
                homeFragmentBinding.tvInitial.gone()
                homeFragmentBinding.imgProfile.loadCircleCache(prefs.userProfileImage)
            } else {
                homeFragmentBinding.tvInitial.visible()
                homeFragmentBinding.tvInitial.text = mantras.details.userName
            }


            addManualSession(mantras.details.items.manualSession)


            println("Report ==> ${mantras.details.items.report.buttonText}")
            // The report card is hidden only when both description and buttonText are empty.
            // Either one alone is enough to show it.
            if (mantras.details.items.report.description.isEmpty() && mantras.details.items.report.buttonText.isEmpty()) {
                homeFragmentBinding.reportDashboardItem.gone()
            } else if (mantras.details.items.report.buttonText.isNotEmpty() || mantras.details.items.report.description.isNotEmpty()) {
                homeFragmentBinding.reportDashboardItem.visible()
                reportPage(mantras.details.items.report)
            } else {
                homeFragmentBinding.reportDashboardItem.visible()
                reportPage(mantras.details.items.report)
            }

            // No image and no button text hides the draft trigger. An image with no description
            // and no button shows it unfilled. Anything else fills it through emptyDraftList.
            if (mantras.details.items.draftTrigger.image.isEmpty() && mantras.details.items.draftTrigger.buttonText.isEmpty()) {
                homeFragmentBinding.includedStartSession.draftStartSession.gone()
            } else if (mantras.details.items.draftTrigger.description.isEmpty() && mantras.details.items.draftTrigger.buttonText.isEmpty()) {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
            } else {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
                emptyDraftList(mantras.details.items.draftTrigger)
            }


            // An empty mantra list triggers getData() and stops binding here. The greeting,
            // profile image, manual session, report and draft trigger above are already set, but
            // nothing below is touched.
            val items = details.items
            if (items.mantra.isEmpty()) {
                getData()
                return
            }
            if (details.userEmail.isNotEmpty()) {
                prefs.emailId = details.userEmail
            }
            // The badge is hidden for an empty count or "0", trimmed first so " 0 " is hidden too.
            if(details.notificationCount.isNotEmpty() && details.notificationCount.trim() != "0"){
                homeFragmentBinding.tvNotification.visible()
                homeFragmentBinding.tvNotification.text = details.notificationCount
            }else{
                homeFragmentBinding.tvNotification.gone()
            }
            // Only the exact value "Y" counts as purchased.
            prefs.insightsPurchased = items.premiumFlag == "Y"

            homeFragmentBinding.frameLayoutNotifications.setOnClickListener {
                // The click stays disabled for 1000 ms so a quick double tap cannot open
                // NotificationList twice. `it` is this same frame layout.
                homeFragmentBinding.frameLayoutNotifications.isClickable = false
                getmActivity().gotoActivity(NotificationList::class)
                Handler(Looper.getMainLooper()).postDelayed({ it.isClickable = true }, 1000)
            }
            homeFragmentBinding.tvDate.text = "${items.dateTxt}"
            if (items.OBVI.isNotEmpty()) {
                homeFragmentBinding.crdObvi.visible()
                // Only the first OBVI entry is shown.
                val obviData = items.OBVI[0]
                homeFragmentBinding.imgObviBg.loadWithCornersNoCache(obviData.backgroungImage)

                // Create a SpannableString from the title text
                val spannableTitle = SpannableString(obviData.title)

                // Colour each highlighted word inside the title
                val highlightedTitles = JSONArray(obviData.highlightedTitle)
                for (j in 0 until highlightedTitles.length()) {
                    val highlightedText = highlightedTitles.getString(j)
                    // Only the first occurrence of each highlighted word is coloured. For title
                    // "Chant 108 times" and word "108", the span covers 6 to 9. Words not found in
                    // the title are skipped.
                    val startPosition = obviData.title.indexOf(highlightedText)
                    // highlightColor is given without the leading '#', e.g. "FF9800" becomes
                    // "#FF9800". An unparsable value makes parseColor throw, and the outer catch
                    // then skips the rest of bind.
                    val color = android.graphics.Color.parseColor("#${obviData.highlightColor}")
                    val colorSpan = ForegroundColorSpan(color)

                    if (startPosition >= 0) {
                        spannableTitle.setSpan(colorSpan, startPosition, startPosition + highlightedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // Set the SpannableString to the TextView
                homeFragmentBinding.tvObviTitle.text = spannableTitle

                println(":// items.Awards ${items.awards}")
                homeFragmentBinding.tvAwards.text = items.awards
                homeFragmentBinding.tvObviCount.text = obviData.japaCount
                homeFragmentBinding.tvObviSubtitle.text = obviData.subTitle
                homeFragmentBinding.tvObviDescription.text = obviData.description

                homeFragmentBinding.tvChant.text = obviData.mantraButtonTxt
                homeFragmentBinding.tvChant.setOnClickListener {
                    getmActivity().gotoActivity(StartJapaActivity::class, mapOf("MantraId" to obviData.mantraId, "MantraName" to obviData.mantraName,"Mantra" to obviData.mantra,"AudioUrl" to obviData.audioUrl,"MantraDescription" to obviData.mantra, "Image" to obviData.mantraImage,"ovbi" to "Y"))
                }
                homeFragmentBinding.tvViewProgres.text = obviData.progessButtonTxt
                homeFragmentBinding.tvViewProgres.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(obviData.progressLink)))
                }
                homeFragmentBinding.tvCollabration.text = obviData.collabrationTxt
                homeFragmentBinding.imgOvbi.loadOriginal(obviData.logoImage)
            } else {
                homeFragmentBinding.crdObvi.gone()
            }
            if (items.todaySuggest.isNotEmpty()) {
                homeFragmentBinding.layoutRituals.visible()
                homeFragmentBinding.tvRitualHeader.text = items.suggestTitle
                homeFragmentBinding.recyclerViewRituals.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = RitualAdapterNew(items.todaySuggest) { suggest ->

                        // Check if user has active subscription
                        if(suggest.freeRitual == "Y" || Pricing.hasSubscription()){
                            if(suggest.birthData.equals("Y", ignoreCase = true)) {
                                event("today_mantra_birthchart_form", false)
                                requireActivity().gotoActivity(EditProfile::class, mapOf("JustFinish" to "true"))
                            }else{
                                requireActivity().gotoActivity(RitualsActivityNew::class, mapOf("listId" to suggest.listsId, "ritualIcon" to suggest.image))
                            }
                        }else{
                            requireActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "rituals" ))
                            println(":// for purhcase $suggest")
                        }

                    }
                }
            } else {
                homeFragmentBinding.layoutRituals.gone()
            }

            if (items.challenges.isNotEmpty()) {
                homeFragmentBinding.layoutChallenges.visible()
                homeFragmentBinding.tvChallengesHeader.visible()
                homeFragmentBinding.tvChallengesHeader.text = getString(R.string.my_challenges)

                homeFragmentBinding.recyclerViewChallenges.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = ChallengesAdapter(items.challenges) {
                        // Challenges are free when ISChallengesPaid is "N", in any case. Otherwise
                        // a subscription is needed.
                        if(prefs.ISChallengesPaid.equals("N", ignoreCase = true) || Pricing.hasSubscription()) {
                            getmActivity().gotoActivity(MantraChallengeDetailActivity::class, mapOf("challengeId"  to it.challengeId,"mantraId"  to it.mantraId,"mantraImage"  to it.mantraImage))
                        }else{
                            getmActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true","FEATURE" to "challenge" ))
                        }
                    }
                }

            } else {
                homeFragmentBinding.layoutChallenges.gone()
            }
            if (items.updates.isNotEmpty()) {
                homeFragmentBinding.layoutUpdates.visible()
                homeFragmentBinding.recyclerViewUpdates.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(getmActivity(), RecyclerView.VERTICAL, false)
                    adapter = UpdatesAdapter(items.updates) {
                        if (it.title=="web")
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                        else
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))

                    }
                }
            } else {
                homeFragmentBinding.layoutUpdates.gone()
            }

            homeFragmentBinding.tvYourInsightsTitle.visible()
            homeFragmentBinding.tvViewInsights.visible()
            homeFragmentBinding.cardView.visible()
            homeFragmentBinding.tvJapaCount.text = items.japaCount
            homeFragmentBinding.tvCurrentStreak.text = items.currentStreak

            val inputText = items.japaMins
            homeFragmentBinding.tvJapaMins.text = inputText

            // A trigger with a description shows the banner layer and hides cardView, undoing the
            // visible() set just above.
            if (items.insightsTigger != null && !items.insightsTigger?.description.isNullOrEmpty()) {
                homeFragmentBinding.imgBanner.loadWithCornersNoCache(items.insightsTigger.image, cornerRadiusDp = 50)
                if(items.insightsTigger.highlightText.size > 0) {

                    // Indexing [0] relies on the size check on the previous line.
                    println(":// hightlight ${items.insightsTigger.highlightText[0].text}")
                    homeFragmentBinding.txtInsightsTitle.text = items.insightsTigger.description.setSpan1(items.insightsTigger.highlightText)

                }else{
                    homeFragmentBinding.txtInsightsTitle.text = items.insightsTigger.description
                }

                homeFragmentBinding.txtInsightsButton.text = items.insightsTigger.buttonText
                homeFragmentBinding.llNoContentLayer.visible()
                homeFragmentBinding.cardView.gone()
            } else {
                homeFragmentBinding.llNoContentLayer.gone()
                homeFragmentBinding.cardView.visible()
            }

            if (items.ritualTigger != null && items.ritualTigger?.description?.isNotEmpty() == true) {
                homeFragmentBinding.includeCommonTrigger.root.visible()
                homeFragmentBinding.includeCommonTrigger.imgBanner.loadWithCornersCache(items.ritualTigger.image, cornerRadiusDp = 50)
                homeFragmentBinding.includeCommonTrigger.txtTitle.text = items.ritualTigger.title
                homeFragmentBinding.includeCommonTrigger.txtSubText.text = items.ritualTigger.description
                homeFragmentBinding.includeCommonTrigger.txtJoinRituals.text = items.ritualTigger.buttonText
                homeFragmentBinding.includeCommonTrigger.root.setOnClickListener {
                    // Taps do nothing while the link is null or empty.
                    if(!items.ritualTigger?.link.isNullOrEmpty()) {
                        event("special_event", false)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(items.ritualTigger.link)))
                    }
                }
            } else {
                homeFragmentBinding.includeCommonTrigger.root.gone()
            }

            homeFragmentBinding.llNoContentLayer.setOnClickListener {
                requireActivity().gotoActivityWithoutClear(StartJapaActivity::class)
            }

            //set award/acheivements here
            if (!items.awards.isNullOrEmpty()) {
                // This overrides the awards text set in the OBVI block, using "--" when awards is
                // null or empty.
                homeFragmentBinding.tvAwards.text = items.awards
            } else {
                homeFragmentBinding.tvAwards.text = "--"
            }
            // The container is cleared before the sections add views again, so repeated binds do
            // not stack cards.
            homeFragmentBinding.container.removeAllViews()
            homeFragmentBinding.tvTodayTitle.text = items.recommendationTitle

            homeFragmentBinding.txtSeeAll.setOnClickListener {
                if(Pricing.hasSubscription()) {
                    // With a subscription, an UnlockBirthChart item anywhere in the list wins and
                    // opens EditProfile. Only when the last index is reached without one is the
                    // first MoreMantra item used. An empty list does nothing.
                    for (i in items.recommendation.indices) {
                        val item = items.recommendation[i]
                        if (item.type=="UnlockBirthChart"){
                            event("today_mantra_birthchart_form", false)
                            getmActivity().gotoActivity(EditProfile::class, mapOf("JustFinish" to "true"))
                            break
                        }else if (i == items.recommendation.size-1) {
                            println("Enter Check MoreMantra")
                            for (i in items.recommendation.indices) {
                                val item = items.recommendation[i]
                                if (item.type == "MoreMantra") {
                                    moreMantraNav(item)
                                    break
                                }
                            }
                        }
                    }
                }else{
                    getmActivity().gotoActivity(SubscriptionActivity::class, mapOf("JustFinish" to "true"))
                }
            }

            recomendationLoad()

            homeFragmentBinding.draftListRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            homeFragmentBinding.draftListRecyclerView.isNestedScrollingEnabled  = false
            // This runs after the draftTrigger checks above and overrides them. With no draft
            // items, draftStartSession is hidden whatever the trigger held.
            if (mantras.details.items.draftItems.isEmpty() ) {
                homeFragmentBinding.includedStartSession.draftStartSession.gone()
                homeFragmentBinding.draftListRecyclerView.visibility = View.GONE
                homeFragmentBinding.headerDraft.visibility = View.GONE
            } else {
                homeFragmentBinding.includedStartSession.draftStartSession.visible()
                homeFragmentBinding.draftListRecyclerView.visibility = View.VISIBLE
                homeFragmentBinding.headerDraft.visibility = View.VISIBLE
                draftHomePageAdapter = DraftItemsHomePageAdapter(mantras.details.items.draftItems){draftItem ->
                    // Handle the draft item click here
                    println("Draft item clicked: ${draftItem.mantraName}")
                    event("home_drafts", true)
                    navigateToDetailPage(draftItem) }
                homeFragmentBinding.draftListRecyclerView.adapter =  draftHomePageAdapter
            }

            // When offline, mantra groups render only if offline use is free (ISOfflinePaid "N")
            // or there is a subscription, and then only MY_MANTRAS. Otherwise the offline blocker
            // layout replaces the layouts chosen at the top.
            mantras.details.items.mantrasSection.forEachIndexed { index,model ->
                if (offLine) {
                    if (prefs.ISOfflinePaid.equals("N", ignoreCase = true) || Pricing.hasSubscription()) {
                        if (model.type.equals("MY_MANTRAS")) {
                            setMantraGroupView(model)
                        }
                    } else {
                        homeFragmentBinding.layoutOnline.gone()
                        homeFragmentBinding.layoutOfflineTop.gone()
                        homeFragmentBinding.layoutOffline.visible()
                    }
                } else {

                    if (model.type.equals("MY_MANTRAS") && model.items.size > 0) {
                        val mItem = Models.DashboardModel.DetailsModel.ItemsModel.MantrasSectionModel.ItemModel()
                        mItem.mantraId = getString(R.string.add_to_shortcut)
                        mItem.mantraName = getString(R.string.add_to_shortcut)
                        mItem.image = ""
                        // This inserts a placeholder at index 0 of the section's own list inside
                        // mantras, so setMantraGroupView sees it as the first item. The
                        // placeholder's mantraId is the add_to_shortcut string, not a real id. It
                        // is added only when the list already has items.
                        mantras.details.items.mantrasSection[index].items.add(0, mItem)
                    }

                    // With a shortcut trigger description, each section shows one shortcut card
                    // instead of its group view.
                    if (mantras.details.items.shortcutTigger != null && !mantras.details.items.shortcutTigger?.description.isNullOrEmpty()) {
                        val layoutInflater = LayoutInflater.from(requireContext())
                        val group = ItemMantraShortcutBinding.inflate(layoutInflater,homeFragmentBinding.container, false)

                        group.tvTitle.text = model.title
                        group.llNoContentLayer.setOnClickListener {
                            getmActivity().gotoActivity(SelectMantraActivity::class)
                        }

                        group.tvViewAll.setOnClickListener {
                            if (!offLine || (prefs.ISOfflinePaid.equals("N", ignoreCase = true) || Pricing.hasSubscription())) {
                                getmActivity().gotoActivity(SelectMantraActivity::class)
                            }
                        }

                        group.txtAddShortCut.text = mantras.details.items.shortcutTigger?.title
                        group.txtDescription.text = mantras.details.items.shortcutTigger?.description

                        homeFragmentBinding.container.addView(group.root)
                        println(":// empty content ")

                    } else {
                        println(":// empty content--content ")
                        setMantraGroupView(model)
                    }


                }
            }
            if (mantras.details.items.routines.size > 0){
                mantras.details.items.routines.forEachIndexed { index,model ->

                    if (model.type == "ROUTINES"){
                        val mItem = Models.DashboardModel.DetailsModel.ItemsModel.RoutinesModel.ItemModel()
                        mItem.routineId = getString(R.string.add_routine)
                        mItem.routineName = getString(R.string.str_create_a_routine)
                        mItem.image = ""

                        // Like the mantra shortcut, this puts a "create a routine" placeholder
                        // first in each ROUTINES list. Its routineId is the add_routine string.
                        mantras.details.items.routines[index].items.add(0, mItem)
                    }
                    // containerRoutine is emptied on every pass of the loop, so views added to it
                    // in earlier passes do not survive.
                    homeFragmentBinding.containerRoutine.removeAllViews()
                    if ( mantras.details.items.routineTigger != null
                        && !mantras.details.items.routineTigger?.title.isNullOrEmpty()){
                        println(":// mantrasSectionModel==1 $model")
                        setRoutineTrigger(mantras.details.items.routineTigger,model)
                    }else{
                        setRoutineGroupView(model)
                    }
                }
            }else{
                // Without routines, setRoutineTrigger gets only the trigger, which may be null.
                setRoutineTrigger(mantras.details.items.routineTigger)
            }

        } catch (ex:Exception) {
            // printStackTrace writes the trace to standard error. Views not yet bound keep their
            // previous state.
            println("error ${ex.printStackTrace()}")
        }

    }
}
