/*
 * Shows a server-built list of personalized mantras for a list type and tag taken from the intent
 * extras, or from the "Type" query parameter when the screen is opened through an ACTION_VIEW
 * link. onCreate reads the inputs, sends users without a subscription to the subscription screen,
 * wires the recycler and then calls checkFromCache. checkFromCache loads the list with a "public"
 * header and compares the server's list version with the stored one, clearing the "mantralist"
 * cache and reloading with "no-cache" when they differ. Each successful response is kept in
 * mantraModel, painted into the header and passed to bind, which swaps in the data MantraAdapter
 * renders. Items with inner entries render a nested InnerMantraAdapter list, and only one "why"
 * section is expanded at a time.
 */
package com.zalmenex.japa.mantras.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeItemLayout
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.EditProfile
import com.zalmenex.japa.activities.MantraDetailsActivity
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityPersonalizedListBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.hidden
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalizedListActivity : BaseActivity() {
    lateinit var binding: ActivityPersonalizedListBinding
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set by every successful getMantraList response. MantraAdapter reads its items through
     * mantraListModel but reads the header colours from here, and after bind both refer to the
     * same response.
     */
    lateinit var mantraModel:Models.MantraListModel
    /**
     * Backing data for MantraAdapter's item count and rows; it starts as a fresh default model and
     * only bind replaces it.
     */
    private var mantraListModel = Models.MantraListModel()
    /**
     * Created once with the activity, so getMantraList can reattach the same instance after every
     * response.
     */
    val adapter = MantraAdapter()
    var end = 0
    private var flagLoading = false
    private var title = ""
    private var listType = ""
    private var tagId = ""
    private var topBg = ""
    private var mantraCount = ""
    /**
     * Fallback header colour from the intent, accepted with or without a leading '#'.
     */
    var colorCode = ""
    private var isLastPage = false
    /**
     * True only for ACTION_VIEW launches that carry a data URI; onBackPressed then opens the
     * default activity instead of simply closing this one.
     */
    private var isOpenedFromPush = false

    companion object{
        /**
         * Shared flag that other screens can set; onResume consumes it once and reloads the list
         * bypassing the cache.
         */
        var isRefresh:Boolean = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("personalized_mantra_bc", true)
        println(":// onCreate MantraSearchActivity")
        // Each extra must be a String or absent; a missing extra or a null value becomes "".
        title = (if (intent.hasExtra("title")) intent.extras?.get("title") as String? else null) ?: ""
        listType = (if (intent.hasExtra("listType")) intent.extras?.get("listType") as String? else null) ?: ""
        tagId = (if (intent.hasExtra("tagId")) intent.extras?.get("tagId") as String? else null) ?: ""
        topBg = (if (intent.hasExtra("topBg")) intent.extras?.get("topBg") as String? else null) ?: ""
        mantraCount = (if (intent.hasExtra("mantraCount")) intent.extras?.get("mantraCount") as String? else null) ?: ""
        colorCode = (if (intent.hasExtra("colorCode")) intent.extras?.get("colorCode") as String? else null) ?: ""
        // The action is compared case-insensitively. Only listType is replaced by the link, and it
        // becomes "" when the link has no "Type" parameter. title, tagId and the colour extras
        // keep whatever the intent carried.
        if (intent.data != null &&
                    intent.action != null && intent.action!!.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
            isOpenedFromPush = true
            listType = intent?.data?.getQueryParameter("Type") ?: ""
        }
        // finish() does not stop onCreate, so the setup below and checkFromCache still run for a
        // user who is being redirected.
        if(!Pricing.hasSubscription()){
            gotoActivityClearAll(this, SubscriptionActivity::class, mapOf("fromPush" to "Y", "FEATURE" to "personalized_mantra_bc"))
            finish()
        }

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        println(":// CATEGORY $listType")
        println(":// CATEGORY $colorCode")
        println(":// CATEGORY $tagId")
        println(":// topBg $topBg")

        binding.tvTitle.text = title

        // getMantraList repeats this same recycler setup after each successful response.
        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mantraRecyclerView.layoutManager = layoutManager
        binding.mantraRecyclerView.adapter = adapter
        // A RESULT_OK return from EditProfile reloads the list through startForResult.
        binding.txtNoContentButton.setOnClickListener {
            startForResult.launch(Intent(this, EditProfile::class.java))
        }

        checkFromCache()
    }

    private fun checkFromCache()
    {
        // The first load uses the "public" header so a cached list can show at once. Only after
        // that are the versions checked, and a second "no-cache" request replaces the list if the
        // versions disagree.
        try {
            getMantraList(header = "public")
            // Without a connection the version check is skipped and only the toast appears.
            if (isNetworkAvailable(this))
            GetRetrofit.api()
                ?.getDashboardCacheVersion(
                    getPrefs()!!.userToken!!,
                    getPrefs()!!.dashboardCacheVersionName,
                    getPrefs()!!.mantraCacheVersion,
                    getPrefs()!!.listMantraVersion,
                    getPrefs()!!.awardCacheVersion
                )?.enqueue(object : Callback<Models.CacheModel?> {
                override fun onResponse(
                    call: Call<Models.CacheModel?>,
                    response: Response<Models.CacheModel?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            ProgressHUD.hide()
                            if (response.isSuccessful) {
                                val model: Models.CacheModel? = response.body()
                                // A null body throws here and the catch below swallows it, leaving
                                // the first list on screen.
                                if (model!!.details.successFlag == "Y") {
                                    println(":// DashboardCacheVersion-2 " + getPrefs()!!.listMantraVersion)
                                    println(":// DashboardCacheVersion-2 " + model.details.listMantraVersion)
                                    try {
                                        // Only listMantraVersion decides anything here. Example:
                                        // stored "3" and server "4" deletes the "mantralist"
                                        // folder under cacheDir, stores "4" and reloads with
                                        // "no-cache". Matching values leave the "public" result in
                                        // place.
                                        if (getPrefs()!!.listMantraVersion != model.details.listMantraVersion) {
                                            deleteFileCache(
                                                App.APP_CONTEXT.cacheDir,"mantralist"
                                            )
                                            // The new version is stored before the reload
                                            // completes, so a failed reload does not cause another
                                            // cache clear on the next check.
                                            getPrefs()!!.listMantraVersion = model.details.listMantraVersion
                                            getMantraList(header = "no-cache")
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

                // Only logged; the list already requested with "public" stays as it is.
                override fun onFailure(call: Call<Models.CacheModel?>, t: Throwable) {
                    println(":// onfailure " + t.message)
                }
            }) else Toast.makeText(this, "Please connect internet and Try again!", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the request so that one set causes exactly one reload.
        if(isRefresh)
        {
            isRefresh = false
            getMantraList(header = "no-cache")
        }
    }
    /**
     * The header is sent as the request's first argument; "public" and "no-cache" are the values
     * used in this class. The API is created with the "mantralist" key, the same name as the cache
     * folder cleared in checkFromCache. Every call here keeps isLoaderNeeded at its default of
     * true, so the HUD is shown and hidden on each request.
     */
    private fun getMantraList(isLoaderNeeded:Boolean = true, header:String) {
        if(isNetworkAvailable(this)){
            if(isLoaderNeeded) {
                ProgressHUD.show(this)
            }
            // The loading text stays until a response arrives; onFailure does not remove it.
            binding.tvNoValues.setText(getString(R.string.loading))
            GetRetrofit.api("mantralist")?.mantraList(header, "","","", listType, tagId)
                ?.enqueue(object : Callback<Models.MantraListModel?> {
                    override fun onFailure(call: Call<Models.MantraListModel?>, t: Throwable) {
                        if(isLoaderNeeded) {
                            ProgressHUD.hide()
                        }
                        t.print()
                        toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    }

                    override fun onResponse(
                        call: Call<Models.MantraListModel?>,
                        response: Response<Models.MantraListModel?>
                    ) {
                        try {
                            if(isLoaderNeeded) {
                                ProgressHUD.hide()
                            }
                            // Hidden on any response, including unsuccessful ones.
                            binding.tvNoValues.gone()
                            if (response.isSuccessful) {
                                mantraModel = response.body()!!
                                if (mantraModel.details.successFlag == "Y") {
                                    // The server colour must be bare hex because '#' is prepended.
                                    // A malformed value makes Color.parseColor throw, and the
                                    // catch below skips the rest of this update.
                                    if(!mantraModel.details.colorCode.isNullOrEmpty()) {
                                        binding.imgTopBg.setBackgroundColor(
                                            Color.parseColor(
                                                "#"+mantraModel.details.colorCode
                                            ))
                                    }
                                    // With no image, a non-empty intent colour replaces the server
                                    // colour. Example: server "1E88E5" and intent "#FF0000" leave
                                    // a red background.
                                    if(!mantraModel.details.image.isNullOrEmpty()) {
                                        binding.imgTopBg.loadWithCornersNoCache(mantraModel.details.image, 1)
                                    }else{
                                        if(colorCode.isNotEmpty()){
                                            // Any '#' in the string means it is parsed as given;
                                            // otherwise one is added, so "FF0000" and "#FF0000"
                                            // give the same colour.
                                            if (colorCode.contains("#")){
                                                binding.imgTopBg.setBackgroundColor(
                                                    Color.parseColor(
                                                        colorCode
                                                    ))
                                            }else {
                                                binding.imgTopBg.setBackgroundColor(
                                                    Color.parseColor(
                                                        "#" + colorCode
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    binding.tvTitle.text = mantraModel.details.title
                                    binding.tvMantraDescription.setText(mantraModel.details.description)
                                    binding.mantraRecyclerView.setHasFixedSize(true)
                                    binding.mantraRecyclerView.isNestedScrollingEnabled = false
                                    // A new manager is needed because MantraAdapter also
                                    // overwrites this field for each nested list, and a manager
                                    // can be attached to only one RecyclerView.
                                    layoutManager = LinearLayoutManager(
                                        this@PersonalizedListActivity, RecyclerView.VERTICAL, false
                                    )
                                    binding.mantraRecyclerView.layoutManager = layoutManager
                                    binding.mantraRecyclerView.adapter = adapter
                                    bind(mantraModel)
                                    // Compared case-insensitively. Any other value hides the
                                    // description and fills the no-content panel with the
                                    // free-user texts. Its button opens EditProfile, and a
                                    // RESULT_OK return from there triggers a fresh load.
                                    if(mantraModel.details.birthDataAvailable.equals("Y", ignoreCase = true)){
                                        binding.llNoContentLayer.gone()
                                        binding.tvMantraDescription.visible()
                                    }else{
                                        binding.tvMantraDescription.hidden()
                                        binding.llNoContentLayer.visible()
                                        binding.txtNoContentTitle.text = mantraModel.details.freeUserTitle
                                        binding.txtNoContentDes.text = mantraModel.details.freeUserDescription
                                        binding.txtNoContentButton.text = mantraModel.details.freeUserButtonTxt
                                    }
                                } else {
                                    // A non-"Y" flag shows the server's message and keeps the
                                    // previous list.
                                    toastFailed(mantraModel.details.message)
                                }
                            } else {
                                toastFailed("We're experiencing connectivity issues. Please try after some time.")
                            }
                        } catch (e: Exception) {
                            e.print()
                        }
                    }
                })
        }else{
            toastFailed("Please connect internet and Try again!")
        }
    }

    override fun onBackPressed() {
        // A link launch may have no screen beneath it, so back goes to the default activity
        // instead.
        if(isOpenedFromPush){
            gotoDefaultActivity(this)
        }else
        super.onBackPressed()
    }
    /**
     * A null model is ignored and the previous list stays. notifyDataSetChanged is used because
     * the whole list is replaced, and it rebinds every row so the expand state and click positions
     * are refreshed.
     */
    fun bind(mantraModel: Models.MantraListModel?) {
        if (mantraModel == null) return
        mantraListModel = mantraModel
        flagLoading = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Hides the HUD in every outcome. A "Y" result reloads with "no-cache" so the deleted entry
     * disappears from the refreshed list.
     */
    private fun deleteMantra(mantraId: String) {
        GetRetrofit.api()?.mantraDeletePersonalMantra(mantraId)
            ?.enqueue(object: Callback<Models.MantraListModel?> {
                override fun onFailure(call: Call<Models.MantraListModel?>, t: Throwable) {
                    ProgressHUD.hide()
                    t.print()
                    toastFailed("We're experiencing connectivity issues. Please try after some time.")
                }

                override fun onResponse(
                    call: Call<Models.MantraListModel?>,
                    response: Response<Models.MantraListModel?>
                ) {
                    ProgressHUD.hide()
                    if(response.isSuccessful){
                        val model = response.body()
                        if(model != null){
                            if(model.details.successFlag == "Y"){
                               getMantraList(header = "no-cache")
                            }else{
                                toastFailed(model.details.message)
                            }
                        }else{
                            toastFailed("We're experiencing connectivity issues. Please try after some time.")
                        }
                    }else{
                        toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    }
                }

            })
    }

    /**
     * Rows for one item's innerItem entries, each shown as "mantraName - mantra", for example
     * "Name - Text".
     */
    private inner class InnerMantraAdapter(val mantraList: List<Models.MantraListModel.DetailsModel.ItemModel.InnerItemModel>) : RecyclerView.Adapter<InnerMantraAdapter.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_personalized_inner_mantra, parent, false)
            return ViewHolder(v)
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = mantraList.get(position)
            holder.tvMantraDescription.text = model.mantraName+" - "+model.mantra
            // Only the last row hides its divider: with 3 entries, positions 0 and 1 show it and
            // position 2 hides it.
            if(mantraList.size-1 == position)
                holder.txtDivider.gone()
            else
                holder.txtDivider.visible()
            // Tapping an inner row opens MantraDetailsActivity for that entry's own mantraId, not
            // the parent item's.
            holder.rlMain.setOnClickListener {
                this@PersonalizedListActivity.gotoActivity(MantraDetailsActivity::class, mapOf("MantraId" to model.mantraId))
            }
        }

        override fun getItemCount(): Int {
            return mantraList.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var txtDivider: TextView = v.findViewById(R.id.txtDivider)
            var rlMain: RelativeLayout = v.findViewById(R.id.rlMain)
        }
    }
    inner class MantraAdapter: RecyclerView.Adapter<MantraAdapter.ViewHolder>() {
        private var previousSwipeItemLayout: SwipeItemLayout? = null
        /**
         * Position of the one expanded "why" section; it starts at 0 so the first item opens
         * expanded, and -1 means none is open.
         */
        var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_personalized_mantra, parent, false)
            return ViewHolder(v)
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads from mantraListModel, the same list getItemCount sizes, so positions stay in
            // range after bind.
            val model = mantraListModel.details.items[position]
            holder.tvMantraName.text = model.mantraName
            holder.tvMantraDescription.text = model.mantra
            // Each bind builds a fresh manager and adapter because a recycled holder may be
            // showing a different item's inner list. The activity's layoutManager field is
            // overwritten along the way.
            if(model.innerItem.size>0){
                holder.rlMantraLayer.gone()
                holder.recyclerMantraList.visible()
                holder.recyclerMantraList.setHasFixedSize(true)
                holder.recyclerMantraList.isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    this@PersonalizedListActivity,
                    RecyclerView.VERTICAL,
                    false
                )
                holder.recyclerMantraList.layoutManager = layoutManager
                holder.recyclerMantraList.adapter = InnerMantraAdapter(model.innerItem)
            }else{
                holder.rlMantraLayer.visible()
                holder.recyclerMantraList.gone()
            }

            // A null whyShouldContent or an empty title hides the whole section.
            if(!model.whyShouldContent?.title.isNullOrEmpty()){
                holder.txtSubTitle.text = model.whyShouldContent?.title
                holder.txtSubDescription.text = model.whyShouldContent?.description
                holder.llShowCollapseLayer.visible()
            }else{
                holder.llShowCollapseLayer.gone()
            }

            // Both branches set the label text because holders are recycled and may carry the
            // other state.
            if(selectedPosition == position){
                holder.txtSubDescription.visible()
                holder.txtShowHide.visible()
                holder.txtShowHide.text = getString(R.string.str_hiding)
            }else{
                holder.txtSubDescription.gone()
                holder.txtShowHide.text = getString(R.string.str_show)
            }

            // The condition checks mantraTextColor and colorCode, and the tints use colorCode. "#4D" puts an
            // alpha byte in front of the RGB value: 0x4D is 77 of 255, about 30% opacity, so
            // "FF5722" becomes "#4DFF5722" for the card background. The tag badge gets the same
            // colour at full opacity.
            if(!mantraModel.details.mantraTextColor.isNullOrEmpty() && !mantraModel.details.colorCode.isNullOrEmpty()) {
                // mutate() gives this row its own drawable so the tint does not spread through
                // shared drawable state to other views using the same background.
                var drawable = DrawableCompat.wrap(holder.llRootItem.background).mutate()
                DrawableCompat.setTint(
                    drawable,
                    Color.parseColor("#4D" + mantraModel.details.colorCode)
                )
                holder.llRootItem.background = drawable

                drawable = DrawableCompat.wrap(holder.txtMantraTag.background).mutate()

                DrawableCompat.setTint(drawable, Color.parseColor("#" + mantraModel.details.colorCode))
                holder.txtMantraTag.background = drawable
            }

            // Tapping the open row collapses it and sets -1. Tapping another row rebinds the old
            // one closed and the new one open: with 0 open, tapping 2 notifies 0, sets 2, then
            // notifies 2. The captured position relies on rows being rebound after list changes.
            holder.llShowCollapseLayer.setOnClickListener {
                if(selectedPosition == position){
                    holder.txtSubDescription.gone()
                    selectedPosition = -1
                    adapter.notifyItemChanged(position)
                }else{
                    adapter.notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    adapter.notifyItemChanged(position)
                    holder.txtSubDescription.visible()
                    holder.txtSubDescription.requestLayout()
                }
            }
            // Tapping anywhere else on the row opens the details screen for this item's mantraId.
            holder.itemView.setOnClickListener {
                this@PersonalizedListActivity.gotoActivity(MantraDetailsActivity::class, mapOf("MantraId" to model.mantraId))
            }
        }

        override fun getItemCount(): Int {
            return mantraListModel.details.items.size
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var tvMantraName: TextView = v.findViewById(R.id.tvMantraName)
            var tvMantraDescription: TextView = v.findViewById(R.id.tvMantraDescription)
            var rlMantraLayer: RelativeLayout = v.findViewById(R.id.rlMantraLayer)
            var recyclerMantraList: RecyclerView = v.findViewById(R.id.recyclerMantraList)
            var txtSubTitle: AppCompatTextView = v.findViewById(R.id.txtSubTitle)
            var txtSubDescription: AppCompatTextView = v.findViewById(R.id.txtSubDescription)
            var llRootItem: LinearLayout = v.findViewById(R.id.llRootItem)
            var txtMantraTag: TextView = v.findViewById(R.id.txtMantraTag)
            var txtShowHide: AppCompatTextView = v.findViewById(R.id.txtShowHide)
            var llShowCollapseLayer: LinearLayoutCompat = v.findViewById(R.id.llShowCollapseLayer)
        }
    }

    /**
     * Registered in a property initializer, so it exists before onCreate, because
     * registerForActivityResult must be called before the activity reaches STARTED. Results other
     * than RESULT_OK leave the list unchanged.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            getMantraList(header = "no-cache")
        }
    }
}
