/*
 * Shows the details of one recommended mantra. It reads the mantra, ritual, color and image values
 * from the launching intent, requests the details by ritual and mantra id, and fills the header
 * texts and a list of ritual content when the reply arrives. The intent values live in fields that
 * the network callback and the Start Japa click handler read later, so they must be set before
 * getMantraList runs. When a color is given, two backgrounds are tinted with it at reduced
 * opacity. A RESULT_OK return from an activity started through startForResult reloads the details.
 */
package com.zalmenex.japa.mantras.ui.activity

import android.app.ActionBar
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.StartJapaActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityRecommendationMantraDetailsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.mantras.adapter.PersonalizedRecommedationMultiContentAdapter
import com.zalmenex.japa.mantras.model.RecommendationMantrasDetailModel
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendationMantraDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityRecommendationMantraDetailsBinding
    /**
     * Expected as a six-digit hex RGB value without '#'. Empty leaves both backgrounds untinted.
     */
    var colorCode: String = ""
    private var ritualId: String = ""
    var mantraId: String = ""
    var image: String = ""
    var mantraName: String = ""
    var mantraTitle: String = ""

    /**
     * Registered during construction, because the Activity Result API needs registration before
     * the activity reaches STARTED. Any result code other than RESULT_OK is ignored.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getMantraList(header = "no-cache")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendationMantraDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("MyMantraDetails", true)
        // The safe call turns this into a no-op when the window has no framework action bar.
        val actionBar: ActionBar? = this.getActionBar()
        actionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.colorOrangeStart))
        )

        // Each missing extra falls back to an empty string. The cast to String? also turns an
        // extra that is present but null into an empty string, while a non-String value throws
        // ClassCastException.
        mantraTitle = intent.takeIf { it.hasExtra("MantraTitle") }?.let { intent.extras?.get("MantraTitle") as String? } ?: ""
        mantraName = intent.takeIf { it.hasExtra("MantraName") }?.let { intent.extras?.get("MantraName") as String? } ?: ""
        ritualId = intent.takeIf { it.hasExtra("RitualId") }?.let { intent.extras?.get("RitualId") as String? } ?: ""
        mantraId = intent.takeIf { it.hasExtra("MantraId") }?.let { intent.extras?.get("MantraId") as String? } ?: ""
        colorCode = intent.takeIf { it.hasExtra("ColorCode") }?.let { intent.extras?.get("ColorCode") as String? } ?: ""
        image = intent.takeIf { it.hasExtra("Image") }?.let { intent.extras?.get("Image") as String? } ?: ""

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        // This call must come after the fields above are filled, since the request is keyed by
        // ritualId and mantraId.
        getMantraList(header = "no-cache")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Loads the details asynchronously. isLoderNeeded decides whether the progress HUD is shown.
     * Without a network connection, no request is made and only a toast appears.
     */
    private fun getMantraList(isLoderNeeded: Boolean = true, header: String) {
        val context = this
        if (isNetworkAvailable(context)) {
            if (isLoderNeeded) ProgressHUD.show(this)
            val api = GetRetrofit.api("mantralist")
            val getMantraList: Call<RecommendationMantrasDetailModel>? = api?.getMantraDetails(ritualId, mantraId)
            // With Retrofit on Android, enqueue runs the request off the main thread and delivers
            // these callbacks on the main thread, which the view updates below rely on.
            getMantraList?.enqueue(object : Callback<RecommendationMantrasDetailModel> {
                override fun onFailure(
                    call: Call<RecommendationMantrasDetailModel>,
                    t: Throwable
                ) {
                    // The HUD is hidden here only when this call showed it.
                    if (isLoderNeeded) ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        context,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<RecommendationMantrasDetailModel>,
                    response: Response<RecommendationMantrasDetailModel>
                ) {
                    // A null body shows a failure toast, and the content and
                    // Start Japa layers stay hidden.
                    try {
                        ProgressHUD.hide()
                        val gson = response.body() ?: run {
                            toastFailed(
                                context,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                            return
                        }
                        // The ritual title comes from the reply, while the mantra name and title
                        // come from the intent fields.
                        binding.txtTopContent.text = gson.details.items.ritualTitle
                        binding.tvMantraName.text = mantraName
                        binding.tvMantraTitle.text = mantraTitle
                        // Fixed size and disabled nested scrolling let the list scroll together
                        // with the enclosing NestedScrollView rather than on its own.
                        binding.recylerView.setHasFixedSize(true)
                        binding.recylerView.setNestedScrollingEnabled(false)
                        binding.recylerView.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        binding.recylerView.adapter =
                            PersonalizedRecommedationMultiContentAdapter(
                                context,
                                gson.details.items.ritualContent
                            )

                        visible(binding.nestedScrollView)
                        visible(binding.llStartJapaLayer)

                        if (colorCode.isNotEmpty()) {
                            // Wrapping and then mutating gives this view its own drawable state,
                            // so the tint does not spread to other views that share the same
                            // background resource.
                            var unwrappedDrawable  =  DrawableCompat.wrap(binding.llRootItem.getBackground());
                            unwrappedDrawable = unwrappedDrawable.mutate();
                            // Prefixes alpha 0x4D, which is 77 of 255 or about 30% opacity. For
                            // example, FF8800 becomes #4DFF8800. Text that parseColor rejects
                            // throws IllegalArgumentException, and the catch below absorbs it
                            // before the click handler is set.
                            val newColor = "#4D$colorCode"
                            DrawableCompat.setTint(unwrappedDrawable, Color.parseColor(newColor));
                            @Suppress("DEPRECATION")
                            binding.llRootItem.setBackgroundDrawable(unwrappedDrawable);
                            unwrappedDrawable = DrawableCompat.wrap(binding.txtMantraTag.getBackground());
                            unwrappedDrawable = unwrappedDrawable.mutate();
                            DrawableCompat.setTint(unwrappedDrawable, Color.parseColor(newColor));
                            @Suppress("DEPRECATION")
                            binding.txtMantraTag.setBackgroundDrawable(unwrappedDrawable);
                        }

                        // Passes mantraTitle under the MantraDescription key. Each successful load
                        // sets this listener again, replacing the earlier one.
                        binding.llStartJapaLayer.setOnClickListener {
                            context.gotoActivity(
                                StartJapaActivity::class,
                                mapOf(
                                    "MantraId" to mantraId,
                                    "MantraName" to mantraName,
                                    "MantraDescription" to mantraTitle,
                                    "Image" to image
                                )
                            )
                        }

                    } catch (e: Exception) {
                        // Failures while binding are only logged, and any views already updated
                        // keep their new state.
                        print(e)
                    }
                }
            })
        } else {
            toastFailed(context, "Please connect internet and Try again!")
        }
    }

    companion object
}
