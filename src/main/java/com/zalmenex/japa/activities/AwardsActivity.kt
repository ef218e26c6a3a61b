/*
 * Shows the user's awards in a three-column grid and keeps the locally cached award list in step
 * with the server. onCreate wires the grid to an inner adapter that reads straight from the shared
 * awards model, then calls checkFromCache. checkFromCache loads the list with the "public" header
 * and asks the server for its cache versions. When the award version differs from the stored one,
 * it deletes the "awardlist" cache, saves the new version and fetches again with "no-cache". Each
 * successful fetch refills the shared model and notifies the adapter, whose cells open the award
 * details screen.
 */
package com.zalmenex.japa.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityAwardsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.deleteFileCache
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadCircleNoCache
import com.zalmenex.japa.utils.toastFailed
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AwardsActivity : BaseActivity() {

    private lateinit var binding: ActivityAwardsBinding
    /**
     * Single model whose details.items list is the adapter's only data source; fetches clear and
     * refill that list in place rather than swapping the object.
     */
    private val awards = Models.AwardListModel()
    private val mantraAdapter = MantraAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAwardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("Awards",true)
        binding.mantraRecyclerView.setHasFixedSize(true)
        binding.mantraRecyclerView.isNestedScrollingEnabled = false
        // Three columns, so seven awards lay out as rows of 3, 3 and 1.
        binding.mantraRecyclerView.layoutManager = GridLayoutManager(this,3)
        binding.mantraRecyclerView.adapter = mantraAdapter
        mantraAdapter.notifyDataSetChanged()
        // The grid stays empty until the first list response arrives.
        checkFromCache()
    }

    private fun checkFromCache() {
        try {
            // The list is requested before the version check so a stored copy can appear at once.
            // If the versions then differ, a second fetch replaces it.
            getData("public")
            if(isNetworkAvailable(this)) {
                // All stored cache versions go out together. userToken!! throws when the token is
                // null; the outer catch swallows that after the first getData call has already
                // been sent.
                val call = GetRetrofit.api()?.getDashboardCacheVersion(
                    getPrefs().userToken!!,getPrefs().dashboardCacheVersionName,getPrefs().mantraCacheVersion,getPrefs().listMantraVersion,
                    getPrefs().awardCacheVersion)
                call?.enqueue(object : Callback<Models.CacheModel>{
                    override fun onResponse(call: Call<Models.CacheModel>, response: Response<Models.CacheModel>) {
                        try {
                            if (response.isSuccessful){
                                // Hides the shared progress indicator that getData shows. Both
                                // this callback and the list callbacks hide it, whichever returns
                                // first.
                                ProgressHUD.hide()
                                if (response.isSuccessful){
                                    response.body()!!.let { resObj ->
                                        if (resObj.details.successFlag == "Y"){
                                            println("://" + " DashboardCacheVersion-2 " + getPrefs().awardCacheVersion)
                                            println("://" + " DashboardCacheVersion-2 " + resObj.details.awardCacheVersion)
                                            try {
                                                // Server has a newer award list: drop the cached one and reload
                                                if (getPrefs().awardCacheVersion != resObj.details.awardCacheVersion){
                                                    // Example: stored version 3 and server version 4
                                                    // means the cache is deleted, 4 is saved and the
                                                    // list reloads with "no-cache". A later check with 4
                                                    // on both sides does nothing.
                                                    deleteFileCache(App.APP_CONTEXT.cacheDir,"awardlist")
                                                    getPrefs().awardCacheVersion = resObj.details.awardCacheVersion
                                                    getData("no-cache")
                                                }
                                            }catch (e:Exception){
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    // A failed version check is only logged; the list from the first getData call
                    // stays on screen.
                    override fun onFailure(call: Call<Models.CacheModel>, t: Throwable) {
                        println("://" + " onfailure " + t.message)
                    }

                })
            }else{
                // Offline, getData has already shown its own failure toast just before this one.
                Toast.makeText(this, "Please connect internet and Try again!", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fetches the award list, passing header to awardList unchanged. On success it refreshes the
     * help button, the unlock text and the grid. The progress indicator is shown before the call
     * and hidden in both callbacks.
     */
    private fun getData(header: String) {
        if (isNetworkAvailable(this@AwardsActivity)){
            ProgressHUD.show(this@AwardsActivity)
            GetRetrofit.api("awardlist")?.awardList(header)?.enqueue(object : Callback<Models.AwardListModel> {
                override fun onResponse(call: Call<Models.AwardListModel>, response: Response<Models.AwardListModel>) {
                    try {
                        ProgressHUD.hide()
                        if (response.isSuccessful){
                            response.body()?.let { resObj->
                                if (binding.imageHelp!= null){
                                    // The listener captures this response's helpLink and a later
                                    // response replaces it. An empty link makes the tap do
                                    // nothing.
                                    binding.imageHelp.setOnClickListener {
                                        if (resObj.details.helpLink.isNotEmpty()) this@AwardsActivity.gotoActivity(WebPageActivity::class, mapOf("URL" to resObj.details.helpLink))
                                    }
                                }
                                if (binding.tvBadgeCount != null) {
                                    binding.tvRewardsCount.text = resObj.details.unlockText
                                }
                                // Clearing and then adding keeps the same list instance the
                                // adapter reads, so a refetch replaces items rather than appending
                                // them. An empty response empties the grid.
                                awards.details.items.clear()
                                awards.details.items.addAll(resObj.details.items)
                                mantraAdapter.notifyDataSetChanged()
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Models.AwardListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    // Network failures keep whatever items were already shown.
                    toastFailed(this@AwardsActivity, "We're experiencing connectivity issues. Please try after some time.")
                }

            })
        }else{
            toastFailed(this, "Please connect internet and Try again!")
        }
    }


    /**
     * Binds each award into the dashboard mantra cell layout, reading items by position from the
     * activity's awards model.
     */
    private inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_mantra,parent,false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            awards.details.items[position].let { resObj->
                loadCircleNoCache(holder.mantraImage,resObj.image)
                // Award cells do not use the layout's first-letter view, so every bind hides and
                // blanks it, recycled cells included.
                gone(holder.mantraFirstLetter)
                holder.mantraFirstLetter.text = ""
                holder.mantraName.text = resObj.awardName
                holder.mantraCount.text = resObj.countTimesTxt
                holder.itemView.setOnClickListener {
                    // The item is looked up again at tap time, using the position captured when
                    // the cell was bound, and its id is passed under "AwardId".
                    this@AwardsActivity.gotoActivity(AwardDetailsActivity::class, mapOf("AwardId" to awards.details.items[position].id))

                }
            }
        }

        override fun getItemCount(): Int {
            // Equals the list size, and 0 when the list is empty.
            return if (awards.details.items.size > 0) awards.details.items.size else 0
        }


        inner class ViewHolder(v : View) : RecyclerView.ViewHolder(v){
            /**
             * Views are looked up once per holder and reused across binds.
             */
            var mantraImage:ImageView = v.findViewById(R.id.imageMantra)
            var mantraFirstLetter:TextView = v.findViewById(R.id.tvFirstLetter)
            var mantraName:TextView = v.findViewById(R.id.tvMantra)
            var mantraCount:TextView = v.findViewById(R.id.tvCount)
        }
    }
}
