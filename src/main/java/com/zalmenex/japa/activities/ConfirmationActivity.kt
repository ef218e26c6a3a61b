/*
 * Shows a session summary screen built from the JSON string in the intent extra "Model", which
 * Gson turns into an EndJapaModel whose details drive every view. onCreate does all setup in one
 * pass: it fills the text fields, adds one inflated row per award and per did-you-know entry,
 * wires the close, done and share buttons, and hands the ritual list to RitualAdapterNew. Confetti
 * starts half a second after creation through animate. The close button and the done button (after
 * the privacy step) both route through onBackPressed to gotoDefaultActivity. Music is stopped each
 * time the activity stops.
 */
package com.zalmenex.japa.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityConfirmationBinding
import com.zalmenex.japa.databinding.ItemConformationAward2Binding
import com.zalmenex.japa.databinding.ItemDidYouKnowBinding
import com.zalmenex.japa.databinding.ItemRitualGridHomeBinding
import com.zalmenex.japa.databinding.ItemRitualsConfirmationListBinding
import com.zalmenex.japa.dialogs.PrivacyDialog
import com.zalmenex.japa.utils.CustomTypefaceSpan
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.hidden
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.share
import com.zalmenex.japa.utils.shareAndroid13
import com.zalmenex.japa.utils.stopMusic
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.json.JSONArray

class ConfirmationActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, before any other code reads it; the confetti post and all click
     * listeners rely on it existing.
     */
    private lateinit var binding: ActivityConfirmationBinding
    /**
     * Parsed from the intent in onCreate; every later step reads model.details, so nothing may
     * touch it before parsing.
     */
    private lateinit var model: Models.EndJapaModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("confirmation", true)
        // Posted before the model is parsed, but it runs only after onCreate returns on the main
        // looper, and animate needs nothing but binding.
        Handler(Looper.getMainLooper()).postDelayed({ animate() }, 500)

        val mResponse = intent.getStringExtra("Model")
        val gson = Gson()
        println(":// ConfirmationActivity response $mResponse")
        model = gson.fromJson(mResponse, Models.EndJapaModel::class.java)
        // Exact, case-sensitive match: "Offline" removes the whole-screen share button, while the
        // per-award share buttons stay.
        if( model.details.successFlag == "Offline"){
            binding.tvShare.gone()
        }
        model.details.duration.print()
        println(":// ConfirmationActivity $model")

        // Each value is written to two views, the plain one and the one suffixed 1, so both
        // layouts show the same text.
        binding.tvTitle.text =model.details.titleText
        binding.tvTitle1.text =model.details.titleText
        binding.tvDescription.text =model.details.subTitleText
        binding.tvDescription1.text =model.details.subTitleText
        binding.txtDate.text = model.details.date
        binding.txtDate1.text = model.details.date
        binding.txtSessionTime.text = model.details.time
        binding.txtSessionTime1.text = model.details.time
        binding.tvTime.text = model.details.duration
        binding.tvTime1.text = model.details.duration

        val backgroundImageUrl = model.details.backgroundImageUrl

        // Skips the load when the URL is null or empty, so the background keeps whatever the
        // layout sets.
        if (!backgroundImageUrl.isNullOrEmpty()) {
            binding.imgBackground.loadOriginal( model.details.backgroundImageUrl)
        }

        binding.imgScreenShot.loadOriginal( model.details.backgroundImageUrl)


        if (model.details.awards.isEmpty()){
            binding.layoutAward.gone()
        }else{
            event("UnlockedAward", false)
            binding.layoutAward.visible()
            binding.tvAwardTitle.text = model.details.awardsHeading
            // Clears the container first so it holds exactly one row per award.
            binding.container1.removeAllViews()
            model.details.awards.forEach { award ->
                val awardBinding = ItemConformationAward2Binding.inflate(
                    LayoutInflater.from(this),
                    binding.layoutDidYouKnow,
                    false
                )

                binding.container1.addView(awardBinding.root)

                // Load images and text
                awardBinding.imageAward.loadCircleNoCache(award.image)
                awardBinding.tvAwardName.text = award.awardName
                awardBinding.tvAwardDescription.text = award.description


                // Each listener captures its own award and awardBinding, so tapping share on a row
                // sends that row's card view with its own subject and text.
                awardBinding.imgShare.setOnClickListener {
                    // On API 33 and above shareAndroid13 is used, and share is used below that;
                    // both get the same four arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shareAndroid13(
                            this,
                            awardBinding.cardView,
                            award.shareSubject,
                            award.shareText,
                        )
                    } else {
                        share(
                            this,
                            awardBinding.cardView,
                            award.shareSubject,
                            award.shareText
                        )
                    }
                }
            }
        }

        if (model.details.didYouKnow.isEmpty()) {
            binding.layoutDidYouKnow.gone()
        } else {
            binding.layoutDidYouKnow.visible()
            // Cleared for the same reason as container1: one row per entry.
            binding.container2.removeAllViews()

            model.details.didYouKnow.forEachIndexed { index, it ->
                val didViewBinding = ItemDidYouKnowBinding.inflate(
                    LayoutInflater.from(this),
                    binding.layoutDidYouKnow,
                    false
                )
                binding.container2.addView(didViewBinding.root)

                val fullText = it.text
                val spannable = SpannableStringBuilder(fullText)

                val highlightWords = it.highlightText
                // Highlight specific words
                val jsonArray = JSONArray(highlightWords)

                for (i in 0 until jsonArray.length()) {
                    val word = jsonArray.getString(i)
                    // Only the first occurrence is styled, and phrases not found are skipped. For
                    // example, text "You chanted 108 mantras" with ["108"] gives start 12, so the
                    // span covers 12 to 15.
                    val start = fullText.indexOf(word)
                    if (start < 0) continue
                    // Loaded inside the loop for each phrase; the !! below requires the font
                    // resource to resolve.
                    val font = ResourcesCompat.getFont(this, R.font.inter_regular)
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end pick up the
                    // same typeface.
                    spannable.setSpan(
                        CustomTypefaceSpan("", font!!),
                        start,
                        start + word.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                didViewBinding.textView.text = spannable

                // Exact strings pick the icon; any other sessionType, including empty, falls
                // through to the overall-count icon.
                if (it.sessionType == "TOTALCOUNT") {
                    didViewBinding.imgView.setImageResource(R.drawable.ic_total_count)
                } else if (it.sessionType == "MANTRACOUNT") {
                    didViewBinding.imgView.setImageResource(R.drawable.ic_mantra_count)
                } else {
                    didViewBinding.imgView.setImageResource(R.drawable.ic_over_all_count)
                }
                // Only the last row drops its divider; with three entries, index 2 is gone and
                // indexes 0 and 1 stay visible.
                if(index == model.details.didYouKnow.size-1){
                    didViewBinding.viewDivider.gone()
                }else{
                    didViewBinding.viewDivider.visible()

                }

            }
        }

        binding.imageClose.setOnClickListener {
            onBackPressed()
        }

        // A local captured by the listener. The first tap with "Y" in any case opens the privacy
        // dialog and flips it to "N", so the second tap leaves. Any other value leaves on the
        // first tap.
        var show = model.details.privacyFlag
        binding.txtDone.setOnClickListener {
            if (show.equals("Y", ignoreCase = true)) {
                show = "N"
                PrivacyDialog.display(this, "EVERYONE")

            } else {
                onBackPressed()
            }
        }
        // Hides the close button and the mantra, award and share layers so they stay out of the
        // rlScreenShots capture, then restores them after a fixed delay.
        binding.tvShare.setOnClickListener {
            event( "confirmation_share", false)
            binding.imageClose.gone()
            binding.flMantraLayer.hidden()
            binding.layoutAward.hidden()
            binding.llShareLayer.hidden()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shareAndroid13(this, binding.rlScreenShots, model.details.shareSubject ,  model.details.shareText)
            } else {
                share(this, binding.rlScreenShots, model.details.shareSubject , model.details.shareText)
            }
            // Handler() takes the looper of the thread it runs on, here the main thread that runs
            // click listeners. After 4000 ms it restores the views whether or not sharing has
            // finished. Awards follow the same emptiness rule as onCreate, so an empty section
            // stays gone.
            Handler().postDelayed({
                binding.imageClose.visible()
                binding.txtDone.visible()
                binding.tvShare.visible()
                if (model.details.awards.isEmpty()){
                    binding.layoutAward.gone()
                }else{
                    binding.layoutAward.visible()
                }
                binding.llShareLayer.visible()
                binding.flMantraLayer.visible()
            }, 4000)



        }



        // Covers only the list setup. An exception is printed and the section keeps whatever
        // visibility it had before.
        try {
            if (model.details.ritualDetails.isNotEmpty()){
                binding.layoutRitual.visible()
                binding.recyclerViewRituals.setHasFixedSize(true)
                binding.recyclerViewRituals.isNestedScrollingEnabled = false
                binding.recyclerViewRituals.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // Either value of freeRitual opens RitualsActivityNew with the tapped ritual's
                // listsId and listColor as extras.
                binding.recyclerViewRituals.adapter = RitualAdapterNew(model.details.ritualDetails) {
                    if (it.freeRitual == "Y") {
                        gotoActivity(
                            RitualsActivityNew::class, mapOf(
                                "listId" to it.listsId, "ListColor" to it.listColor
                            )
                        )
                    } else {
                        gotoActivity(
                            RitualsActivityNew::class, mapOf(
                                "listId" to it.listsId, "ListColor" to it.listColor
                            )
                        )
                    }
                }

            }else{
                binding.layoutRitual.gone()
            }
        }catch (e:Exception){
            e.print()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the share sheet or a ritual screen covers this one.
        stopMusic()
    }

    override fun onBackPressed() {
        // Does not call super, so back never just finishes this activity; it always goes through
        // gotoDefaultActivity.
        gotoDefaultActivity(this)
    }

    private fun animate() {
        // Four packed color ints passed straight to the party as its palette.
        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        // Particles start at speed 0 with a cap of 30 and a damping of 0.9. They spread in all 360
        // degrees from the horizontal centre, 30% down the view, and the emitter releases at most
        // 100 of them over 100 ms.
        val Party = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colors,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.3)
        )
        binding.konfettiView.start(Party)
    }

    /**
     * Binds ritual rows into the grid item layout with the same item type and listener contract as
     * RitualAdapterNew.
     */
    private inner class RitualAdapter(
        val items: List<Models.EndJapaModel.DetailsModel.RitualModel>,
        val listener: (Models.EndJapaModel.DetailsModel.RitualModel) -> Unit
    ) : RecyclerView.Adapter<RitualAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRitualGridHomeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRitualGridHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The lock icon is hidden for every row, whatever the item holds.
            holder.binding.imageRitualLock.hidden()
            holder.binding.imageRitual.loadWithCornersNoCache(item.image)
            // Each view is set visible again in the non-empty branch, so a recycled holder that
            // hid a title for one item still shows it for the next.
            if (item.listName.isEmpty()) {
                holder.binding.tvRitualTitle.gone()
            } else {
                holder.binding.tvRitualTitle.visible()
                holder.binding.tvRitualTitle.text = item.listName
            }
            if (item.mantraName.isEmpty()) {
                holder.binding.tvRitualSubTitle.gone()
            } else {
                holder.binding.tvRitualSubTitle.visible()
                holder.binding.tvRitualSubTitle.text = item.mantraName
            }
            holder.binding.tvRitualProgress.text = item.progressText
            // In this adapter only rlRitualRootlayer takes the tap; the listener gets the bound
            // item.
            holder.binding.rlRitualRootlayer.setOnClickListener { listener(item) }
        }

        override fun getItemCount(): Int {
            return items.size

        }
    }
    /**
     * Binds ritual rows into the confirmation list layout, with image, names, progress text and a
     * progress bar tinted per ritual.
     */
    private inner class RitualAdapterNew(
        val items: List<Models.EndJapaModel.DetailsModel.RitualModel>,
        val listener: (Models.EndJapaModel.DetailsModel.RitualModel) -> Unit
    ) : RecyclerView.Adapter<RitualAdapterNew.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRitualsConfirmationListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemRitualsConfirmationListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ritual = items[position]
            holder.binding.imageRitual.loadWithCache(ritual.image)
            // Loaded and started on every bind, so a row replays the fade-scale animation each
            // time the RecyclerView rebinds it during scrolling.
            val anim = AnimationUtils.loadAnimation(this@ConfirmationActivity, R.anim.fade_scale_animation);
            holder.binding.rlRitualRootlayer.startAnimation(anim);
            holder.binding.tvRitualTitle.text = ritual.listName
            holder.binding.tvRitualSubTitle.text = ritual.mantraName
            holder.binding.tvRitualProgressValue.text = ritual.progressText
            holder.binding.progressBar.progress = ritual.progressPercentage
            // An empty listColor leaves the bar's tint untouched. A value containing "#" anywhere
            // is parsed as is, and any other value gets "#" prepended, so "FF8800" becomes
            // "#FF8800".
            if (ritual.listColor.isNotEmpty()) {
                if (ritual.listColor.contains("#")) {
                    val color = Color.parseColor(ritual.listColor)
                    val progressBgColor = Color.parseColor("#33f3f3f3")
                    // Apply progress color
                    val layerDrawable =
                        holder.binding.progressBar.progressDrawable as LayerDrawable
                    layerDrawable.findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    layerDrawable.findDrawableByLayerId(android.R.id.background)
                        .setColorFilter(progressBgColor, PorterDuff.Mode.SRC_IN)
                } else {
                    val colorWithHash = "#" + ritual.listColor
                    val color = Color.parseColor(colorWithHash)
                    val progressBgColor = Color.parseColor("#33f3f3f3")
                    // Apply progress color
                    val layerDrawable =
                        holder.binding.progressBar.progressDrawable as LayerDrawable
                    layerDrawable.findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    layerDrawable.findDrawableByLayerId(android.R.id.background)
                        .setColorFilter(progressBgColor, PorterDuff.Mode.SRC_IN)
                }
            }
            // Here the whole item root takes the tap, unlike RitualAdapter, which listens on
            // rlRitualRootlayer.
            holder.binding.root.setOnClickListener {
                listener(ritual)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
