/*
 * Shows the user's saved draft japa sessions as a list, lets them reorder drafts and mark them for
 * deletion in an edit mode, and resumes a draft in the counter screen. Drafts arrive from a view
 * model LiveData and from a direct Retrofit call, and both feed draftListView. After setData, the
 * adapter holds that same list, so swaps and removals on draftListView show up in the rows. Edit
 * mode is toggled by the Edit/Cancel text, snapshots the list on entry, and collects deleted
 * session ids until Save sends them to the server as JSON. The adapter reads isEditable on every
 * bind to choose between the delete and arrow icons.
 */
package com.zalmenex.japa.activities.draft.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.activities.AddRoutineActivity.MantraAdapter
import com.zalmenex.japa.activities.CounterActivity
import com.zalmenex.japa.activities.DashboardActivity
import com.zalmenex.japa.activities.ManageShortcutActivity.ShortcutListAdapter
import com.zalmenex.japa.activities.draft.factory.DraftListViewModelFactory
import com.zalmenex.japa.activities.draft.repo.DraftListRepo
import com.zalmenex.japa.activities.draft.ui.vm.DraftListViewModel
import com.zalmenex.japa.databinding.ActivityDraftBinding
import com.zalmenex.japa.databinding.DraftItemsListBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.interfaces.ManageShortcutDragListener
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.ItemMoveCallback
import com.zalmenex.japa.utils.Models.DraftListResponse
import com.zalmenex.japa.utils.Models.RemoveDraftResponseModel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.prefs
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself to the adapter as the drag listener through setData.
 */
class DraftActivity : AppCompatActivity(), ManageShortcutDragListener {

    private lateinit var binding: ActivityDraftBinding
    private lateinit var prefsDetails: SharedPreferences
    /**
     * Session ids the user confirmed for deletion in edit mode; addDeleteShortcutList keeps it
     * free of duplicates and saveShortcutList sends it.
     */
    private lateinit var draftDeleteList: ArrayList<String>
    /**
     * The list currently shown; after each setData call the adapter's data is this same ArrayList
     * instance, so changes here change what the adapter renders.
     */
    lateinit var draftListView: ArrayList<DraftListResponse.DetailsModel.Item>
    /**
     * Copy taken when edit mode starts, which Cancel makes the live list again; only the list is
     * copied, so the items themselves are shared.
     */
    private var draftListBeforeEdit = ArrayList<DraftListResponse.DetailsModel.Item>()
    /**
     * Set to true only when the launching intent carries data and ACTION_VIEW.
     */
    private var isOpenedFromPush = false
    private val repository = DraftListRepo(GetRetrofit.api()!!)
    private  var adapter: DraftListAdapter? = null
    /**
     * Filled by formatSecondsToHHMMSS just before a draft is opened, then passed to the counter as
     * intent extras.
     */
    private var hours = 0
    private var minutes = 0
    private var secondss = 0
    /**
     * Read by onBindViewHolder and the drag callbacks; reordering and row highlighting apply only
     * while this is true.
     */
    private var isEditable = false
      /**
       * Rebuilt from draftDeleteList on each save.
       */
      private lateinit var draftSendModel : ArrayList<SendModel>

    /**
     * Built through the factory so the view model receives the repository; it exposes draftItems
     * and emptyDraftItems.
     */
    private val viewModel: DraftListViewModel by viewModels {
        DraftListViewModelFactory(repository)
    }

    @SuppressLint("Recycle", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        event("my_drafts", true)
        prefsDetails = getSharedPreferences("JapaPrefs", Context.MODE_PRIVATE)

        try {
            // The action is only checked when intent data is present; any exception while reading
            // the intent is printed and ignored.
            if (intent != null && intent.data != null && intent.action != null) {
                val action = intent.action
                if (action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
                    isOpenedFromPush = true
                }
            }
        } catch (e: Exception) {
            print(e)
        }

        onBackPress()
        onClickStartSession()

        draftDeleteList = ArrayList()
        binding.txtEdit.setOnClickListener {
            // The button's current label is the mode state: the Edit label means entering edit
            // mode, and any other label means cancelling it.
            if (binding.txtEdit.text.equals(getString(R.string.edit))) {
                isEditable = true
                draftListBeforeEdit = ArrayList(draftListView)
                binding.txtEdit.text = getString(R.string.cancel)
                // Rebinds so every row swaps its arrow for a delete icon.
                adapter!!.notifyDataSetChanged()
                if (draftListView.size > 0) {
                    binding.laySaveDraft.visible()
                    binding.tvShortcutCount.visible()
                    // Uses the singular string for exactly one item, giving "1 " plus the shortcut
                    // text, and the plural string for two or more.
                    if (draftListView.size == 1) {
                        binding.tvShortcutCount.text = ("" + draftListView.size + " " + getString(R.string.shortcut))
                    } else {
                        binding.tvShortcutCount.text = ("" + draftListView.size + " " + getString(R.string.shortcuts))
                    }
                } else {
                    binding.tvShortcutCount.gone()
                }
            } else {
                binding.laySaveDraft.gone()
                isEditable = false
                binding.txtEdit.text = getString(R.string.edit)
                // Leaving edit mode without saving discards the pending deletions.
                draftDeleteList.clear()
                // Reassigning the field and then calling setData keeps the adapter and
                // draftListView pointing at the same list.
                draftListView = draftListBeforeEdit
                adapter?.setData(draftListView, this)
                adapter?.notifyDataSetChanged()
            }
        }

        saveDraftClickListeners()

        // Starts the view-model load; getDraftList then makes its own request and hooks the list
        // observer, and noDataUiForDraft binds the empty-state texts.
        viewModel.fetchDraftSessionsList()
        getDraftList()
        noDataUiForDraft()
    }

    private fun noDataUiForDraft() {
        // Fills the empty-state button and title from whatever the view model emits.
        viewModel.emptyDraftItems.observe(this) {
            binding.tvStartSessionDraftButton.text = it.buttonText
            binding.txtStartSessionDraftTitle.text = it.description
        }
    }

    private fun onClickStartSession() {
        binding.layoutStartSession.setOnClickListener {
            // Opens the dashboard with a START_SESSION_DRAFT extra.
            gotoActivity(
                DashboardActivity::class,
                mapOf("START_SESSION_DRAFT" to "Start Session")
            )
        }
    }

    private fun saveDraftClickListeners() {
        binding.txtSave.setOnClickListener { saveShortcutList() }
    }

    fun setRecyclerAdapter() {

        // On each emission of the draft list, chooses between the list and the empty-state layout,
        // then rebinds the adapter with a fresh copy.
        viewModel.draftItems.observe(this) {

            if (it.isEmpty()) {
                binding.recyclerViewDraftList.gone()
                binding.layoutStartSession.visible()
                binding.txtEdit.gone()
            } else {
                binding.recyclerViewDraftList.visible()
                binding.layoutStartSession.gone()
                binding.txtEdit.visible()
            }



            binding.recyclerViewDraftList.removeAllViews()
            // The adapter and its ItemTouchHelper are built only on the first emission, so drag
            // support is attached once however often the list updates.
            if (adapter == null) {
                binding.recyclerViewDraftList.visibility = View.VISIBLE
                binding.recyclerViewDraftList.setHasFixedSize(true)
                binding.recyclerViewDraftList.isNestedScrollingEnabled = false

                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.recyclerViewDraftList.layoutManager = layoutManager

                val animate: LayoutAnimationController =
                    AnimationUtils.loadLayoutAnimation(this, R.anim.anim_slide_from_bottom)
                binding.recyclerViewDraftList.layoutAnimation = animate

                adapter = DraftListAdapter()
                // ItemMoveCallback reports drags to the adapter's onRowMoved, onRowSelected and
                // onRowClear.
                val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter!!)
                val helper = ItemTouchHelper(callback)
                helper.attachToRecyclerView(binding.recyclerViewDraftList)
            }

            // Because this is a copy, later swaps and removals change this list and not the
            // LiveData value.
            draftListView = ArrayList(it)

            adapter!!.setData(draftListView, this)
            binding.recyclerViewDraftList.adapter = adapter
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun getDraftList() {

        // With no network, nothing is requested and only a toast is shown.
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this@DraftActivity)
            val getDraftListSession = GetRetrofit.api()?.getDraftListSession()
            getDraftListSession?.enqueue(object : Callback<DraftListResponse?> {
                override fun onFailure(call: Call<DraftListResponse?>, t: Throwable) {
                    ProgressHUD.hide()

                    print(t)
                    toastFailed(
                        this@DraftActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<DraftListResponse?>,
                    response: Response<DraftListResponse?>
                ) {
                    ProgressHUD.hide()

                    if (response.isSuccessful) {

                        // A successful response with no body shows the failure toast and stops.
                        val draftListResponse: DraftListResponse = response.body() ?: return toastFailed(
                            this@DraftActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )

                        // Both the outer flag and details.successFlag must be "Y"; any other value
                        // on either one shows the same failure toast.
                        if (draftListResponse!!.successFlag.equals("Y")) {

                            if (draftListResponse.details.successFlag.equals("Y")) {

                                binding.recyclerViewDraftList.removeAllViews()
                                binding.recyclerViewDraftList.setHasFixedSize(true)

                                // This observer merges the view model's items with the items from
                                // this response into draftListView, then calls setRecyclerAdapter.
                                viewModel.draftItems.observe(this@DraftActivity) {
                                    println("Items received: $it")

                                    draftListView = ArrayList()

                                    draftListView = ArrayList(it)

                                    draftListView.addAll(draftListResponse.details.items)

                                    setRecyclerAdapter()
                                }

                                // Refreshes the save bar for edit mode using draftListView as it
                                // stands when this response is handled.
                                if (isEditable) {
                                    binding.laySaveDraft.visible()
                                    if (draftListView.size > 0) {
                                        binding.tvShortcutCount.visible()
                                        if (draftListView.size == 1) {
                                            binding.tvShortcutCount.text =
                                                ("" + draftListView.size + " " + getString(R.string.shortcut))
                                        } else {
                                            binding.tvShortcutCount.text =
                                                ("" + draftListView.size + " " + getString(R.string.shortcuts))
                                        }
                                    } else {
                                        binding.tvShortcutCount.gone()
                                    }
                                } else {
                                    binding.laySaveDraft.gone()
                                }

                            } else {
                                toastFailed(
                                    this@DraftActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@DraftActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@DraftActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })
        } else {
            toastFailed(this@DraftActivity, "Please connect internet and Try again!")
        }

    }

    inner class DraftListAdapter() : RecyclerView.Adapter<DraftListAdapter.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

        /**
         * After setData, this is the same instance as draftListView.
         */
        private lateinit var data : ArrayList<DraftListResponse.DetailsModel.Item>
        private lateinit var mStartDragListener: ManageShortcutDragListener

        /**
         * Must be called before the list is laid out, since data is lateinit and getItemCount
         * reads it.
         */
        fun setData(data: ArrayList<DraftListResponse.DetailsModel.Item>, startDragListener: DraftActivity) {
            this.mStartDragListener = startDragListener
            this.data = data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val viewLayout = DraftItemsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(viewLayout)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = data[position]

            println("RoutineId  ==> " + item!!.id)

            // Rows whose item has a null id stay in the list but are hidden by setting the root to
            // gone.
            if (item.id != null) {
                println("Mantra Name ==> " + item.mantraName)
                println("Mantra ==> " + item.mantra)
                holder.binding.root.visible()
                holder.binding.titleTextView.text = item.mantraName
                holder.binding.mantraDesc.text = item.mantra
                holder.binding.tvCount.text = item.japaCount

                holder.binding.imageMantra.loadWithCache(item.image)

                // In edit mode the delete icon replaces the navigation arrow.
                if (isEditable) {
                    holder.binding.imgDelete.visible()
                    holder.binding.imgArrow.gone()
                } else {
                    holder.binding.imgDelete.gone()
                    holder.binding.imgArrow.visible()
                }

                holder.binding.imgDelete.setOnClickListener {
                    // The neutral button, labelled OK, performs the deletion; the positive button
                    // is labelled Cancel and only dismisses the dialog.
                    AlertDialog.Builder(this@DraftActivity).apply {
                        setTitle(getString(R.string.confirmation_dots))
                        setMessage(

                            getString(R.string.are_you_sure_you_want_to_delete_this) + " " + item.mantraName + " " + getString(
                                R.string.from_shortcut_question
                            )
                        ).setCancelable(false)
                            .setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                                addDeleteShortcutList(item.id)
                                dialog.dismiss()
                            }
                            .setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                        create().show()
                    }
                }

                // Tapping a row converts the stored duration into hour, minute and second fields,
                // then opens the counter with the draft's data and SOURCE set to DRAFT.
                holder.binding.root.setOnClickListener {

                    // Only the side effect on hours, minutes and secondss is used here; the
                    // returned text is dropped.
                    formatSecondsToHHMMSS(item.duration.toInt())

                    gotoActivity(
                        CounterActivity::class, mapOf(
                            "MantraId" to item.mantraId,
                            "MantraName" to item.mantraName,
                            "Mantra" to item.mantra,
                            "MantraImage" to item.image,
                            "MantraDescription" to item.mantra,
                            "JapaCount" to item.japaCount.toInt(),
                            "Count" to item.totalJapaCount,
                            "Session_Id" to item.id,
                            "hours" to hours,
                            "minutes" to minutes,
                            "seconds" to secondss,
                            "Count" to item.totalJapaCount,
                            "IntervalCount" to item.bellInterval,
                            "AlertType" to prefs.alertType,
                            "SOURCE" to "DRAFT"
                        )
                    )
                }
            }

            else {
                holder.binding.root.gone()
            }


        }

        /**
         * Splits a second count and stores the parts in the activity fields; for 3725, hours is
         * 3725/3600 = 1, minutes is (3725 % 3600)/60 = 2 and seconds is 5, formatted as 01:02:05.
         */
        private fun formatSecondsToHHMMSS(seconds: Int): String {
            hours = seconds / 3600
            minutes = (seconds % 3600) / 60
            secondss = seconds % 60
            return String.format("%02d:%02d:%02d", hours, minutes, secondss)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ViewHolder constructor(val binding : DraftItemsListBinding) :
            RecyclerView.ViewHolder(binding.root) {

        }


        /**
         * Moves the item one step at a time with adjacent swaps: from 1 to 3 it swaps (1,2) and
         * then (2,3), so the item lands at 3 and the two items between shift up one. Moving from 3
         * to 1 runs the mirror loop downward. Outside edit mode, drags change nothing.
         */
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {

            if (isEditable == true) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(draftListView, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(draftListView, i, i - 1)
                    }
                }
                notifyItemMoved(fromPosition, toPosition)
            }
        }

        /**
         * Highlights the dragged row, only in edit mode.
         */
        override fun onRowSelected(myViewHolder: MantraAdapter.ViewHolder?) {

            if (isEditable == true) {
                myViewHolder!!.rowView.setBackgroundColor(resources.getColor(R.color.colorWhite50))
            }
        }

        /**
         * The highlight is cleared only in edit mode, but the full rebind runs on every drop so
         * that positions and icons are redrawn.
         */
        override fun onRowClear(myViewHolder: MantraAdapter.ViewHolder?) {

            if (isEditable == true) {
                myViewHolder!!.rowView.setBackgroundColor(Color.TRANSPARENT)
            }
            notifyDataSetChanged()
        }

        /**
         * Swipes are part of the contract but have no effect here.
         */
        override fun onSwiped(myViewHolder: MantraAdapter.ViewHolder?, pos: Int) {
        }
    }

    /**
     * Sends taps on the toolbar back image to the activity's back handling.
     */
    private fun onBackPress() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Removes the first item with a matching id from the shown list, refreshes the count and
     * records the id for the next save; the server is not contacted here.
     */
    private fun addDeleteShortcutList(sessionId : String) {
        println("delete Mantra Id ==> " + sessionId )

        val sendModel = SendModel().apply {
            this.sessionId = sessionId
        }

        // Breaking right after the removal stops the index loop from continuing over a list that
        // has just shrunk.
        for (i in draftListView.indices) {
            if (draftListView[i].id.equals(sessionId)) {
                draftListView.remove(draftListView[i])
                adapter!!.notifyDataSetChanged()
                break
            }
        }

        if (draftListView.size > 0) {
            binding.laySaveDraft.visible()
            binding.tvShortcutCount.visible()
            if (draftListView.size == 1) {
                binding.tvShortcutCount.text =
                    ("" + draftListView.size + " " + getString(R.string.shortcut))
            } else {
                binding.tvShortcutCount.text =
                    ("" + draftListView.size + " " + getString(R.string.shortcuts))
            }
        } else {
            binding.tvShortcutCount.gone()
        }
        draftDeleteList.add(sessionId)
        // drop duplicate ids
        val hs = HashSet<String>()
        hs.addAll(draftDeleteList)
        draftDeleteList = ArrayList()
        // The HashSet does not keep insertion order, so the ids may be sent in any order.
        draftDeleteList = ArrayList<String>(hs)
    }

    /**
     * Sends all pending deletion ids in one request and leaves edit mode if the server answers
     * with successFlag Y in any case.
     */
    private fun saveShortcutList() {

        println("Save Shortcutlist called")

        val networkAvailable = isNetworkAvailable(this@DraftActivity)
        if (networkAvailable) {
            try {
                ProgressHUD.show(this@DraftActivity)
                println("Save Shortcutlist called")
                draftSendModel = ArrayList()
                // Builds one SendModel per id; with an empty delete list, Gson sends an empty JSON
                // array.
                for (i in 0 until draftDeleteList!!.size) {
                    val sendModel  :SendModel = SendModel()
                    sendModel.sessionId = draftDeleteList!![i]
                    draftSendModel.add(sendModel)
                }
                val gson = Gson()
                val json = gson.toJson(draftSendModel)

                println("shortcutSendModel ==> $draftSendModel")

                val callRequestDeleteDraft = GetRetrofit.api()?.deleteDraft(json)
                callRequestDeleteDraft?.enqueue(object : Callback<RemoveDraftResponseModel?> {
                    override fun onFailure(
                        call: Call<RemoveDraftResponseModel?>,
                        t: Throwable
                    ) {

                        ProgressHUD.hide()
                        // Edit is made clickable again after any network outcome of the request.
                        binding.txtEdit.isClickable = true

                        print(t)
                        toastFailed(
                            this@DraftActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )

                    }

                    override fun onResponse(
                        call: Call<RemoveDraftResponseModel?>,
                        response: Response<RemoveDraftResponseModel?>
                    ) {
                        ProgressHUD.hide()
                        binding.txtEdit.isClickable = true

                        if (response.isSuccessful) {
                            val shortcutResponse: RemoveDraftResponseModel? = response.body()

                            // A null body makes this comparison false, so it falls through to the
                            // failure toast.
                            if (shortcutResponse?.successFlag.equals("Y", ignoreCase = true)) {
                                binding.laySaveDraft.gone()
                                binding.txtEdit.text = getString(R.string.edit)
                                isEditable = false
                                // Rebinds rows without delete icons; the list already reflects the
                                // removals made locally.
                                adapter!!.notifyDataSetChanged()
                            } else {
                                toastFailed(
                                    this@DraftActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@DraftActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // Any exception while building or enqueuing the request is printed, and the
                // progress indicator is hidden.
                println("Error ==> " + e)
                ProgressHUD.hide()
            }
        } else {
            toastFailed(
                this@DraftActivity,
                "Please connect internet and Try again!"
            )
            binding.txtEdit.isClickable = true
        }
    }


    override fun requestDrag(viewHolder: ShortcutListAdapter.ViewHolder?) {
        TODO("Not yet implemented")
    }
}
