/*
 * Shows the user's shortcut list fetched from the server and lets them delete and reorder entries
 * in an edit mode, then send the queued deletions to the server. getShortcutList fills
 * shortcutListView, and setRecyclerAdapter hands that same list object to ShortcutListAdapter.
 * Because of this, removals in addDeleteShortcutList and swaps in onRowMoved change the rows
 * directly, and a notify call then redraws them. The isEditable flag is shared state that the
 * adapter reads on every bind, so each change to it needs a data-set refresh before the rows show
 * or hide their delete icons. Deletions are only collected in shortcutDeleteList until
 * saveShortcutList posts them as JSON.
 */
package com.zalmenex.japa.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityManageShortcutBinding
import com.zalmenex.japa.databinding.ItemShortcutManageListBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.interfaces.ManageShortcutDragListener
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.ItemMoveCallback
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import java.util.Collections
import java.util.HashSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageShortcutActivity : BaseActivity(), ManageShortcutDragListener {

    private lateinit var binding: ActivityManageShortcutBinding
    /**
     * Edit-mode switch, read by onBindViewHolder and onRowMoved; it stays false until the Edit
     * label is tapped.
     */
    private var isEditable: Boolean = false
    /**
     * Set when the activity was started by a view intent that carries data; back navigation then
     * goes to the dashboard instead of finishing.
     */
    private var isOpenedFromPush: Boolean = false

    /**
     * The list that the adapter displays; setData stores this reference, so it is replaced on
     * every fetch and edited in place by deletes and drags.
     */
    private lateinit var shortcutListView: ArrayList<Models.ShortcutDetailModel.DetailsModel.MantrasModel>

    /**
     * Built fresh on each save from shortcutDeleteList and serialized as the request body.
     */
    private lateinit var shortcutSendModel: ArrayList<Models.ShortcutOrderSendModel>
    /**
     * Mantra ids queued for deletion; it is not cleared when the list is re-fetched, so queued ids
     * survive an onResume reload until a save succeeds.
     */
    private lateinit var shortcutDeleteList: ArrayList<String>


    /**
     * Created once by the first setRecyclerAdapter call and reused for later fetches.
     */
    private var adapter: ShortcutListAdapter? = null

    private lateinit var touchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageShortcutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("shortcut_manage", true)
        /* PUSH NOTIFICATION INTENT */
        try {
            // The checks are nested so that a missing intent, missing data or missing action
            // leaves isOpenedFromPush false; the action comparison ignores case.
            if (intent != null) {
                if (intent.data != null) {
                    if (intent.action != null) {
                        val action = intent.action
                        if (action.equals(Intent.ACTION_VIEW, true)) {
                            isOpenedFromPush = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            print(e)
        }
        /* PUSH NOTIFICATION INTENT */
        binding.back.setOnClickListener {
            // Opened from a notification there may be no screen below this one, so the stack is
            // cleared and the dashboard is shown.
            if (isOpenedFromPush) {
                gotoActivityClearAll(DashboardActivity::class)
            } else {
                finish()
            }
        }

        shortcutDeleteList = ArrayList()
        binding.txtEdit.setOnClickListener {
            // The button's label itself records the mode: showing the Edit string means edit mode
            // is off, so a tap turns it on and relabels the button Cancel.
            if (binding.txtEdit.text.equals(getString(R.string.edit))) {
                isEditable = true
                binding.txtEdit.text = getString(R.string.cancel)
                // Rebinds all rows so that each row swaps its arrow for a delete icon.
                adapter?.notifyDataSetChanged()
                // The list is only initialized after a successful fetch, so this guard stops a tap
                // made before the first response from throwing.
                if (::shortcutListView.isInitialized && shortcutListView.size > 0) {
                    visible(binding.laySaveShortcut)
                    visible(binding.tvShortcutCount)
                    // Singular or plural label; for example, 1 gives "1 " plus the shortcut string
                    // and 3 gives "3 " plus the shortcuts string.
                    if (shortcutListView.size == 1) {
                        binding.tvShortcutCount.text =
                            "" + shortcutListView.size + " " + getString(R.string.shortcut)
                    } else {
                        binding.tvShortcutCount.text =
                            "" + shortcutListView.size + " " + getString(R.string.shortcuts)
                    }
                } else {
                    gone(binding.tvShortcutCount)
                }

            } else {
                gone(binding.laySaveShortcut)
                isEditable = false
                binding.txtEdit.text = getString(R.string.edit)
            }
        }

        binding.layCreateRoutine.setOnClickListener {
            gotoActivity(SelectMantraActivity::class)
        }

        binding.txtSave.setOnClickListener {
            println("Save Clicked")
            saveShortcutList()
        }

        // Starts the first fetch here; onResume fetches again as well, so on first launch the
        // request is made twice.
        getShortcutList()
    }

    private fun getShortcutList() {
        if (isNetworkAvailable()) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.getShortcutList()?.enqueue(object :
                Callback<Models.ShortcutDetailModel> {
                override fun onFailure(call: Call<Models.ShortcutDetailModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@ManageShortcutActivity,
                        "We're experiencing connectivity issues. Please try after some time.",
                    )
                }

                override fun onResponse(
                    call: Call<Models.ShortcutDetailModel>,
                    response: Response<Models.ShortcutDetailModel>,
                ) {
                    ProgressHUD.hide()
                    // Data is only used when the HTTP call succeeded, the body is present and both
                    // the outer and the nested successFlag equal "Y" (case-sensitive); every other
                    // outcome shows the same toast.
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) {
                            if (model.successFlag == "Y") {
                                if (model.details.successFlag == "Y") {
                                    binding.recyclerView.removeAllViews()
                                    binding.recyclerView.setHasFixedSize(true)

                                    // A new list replaces the old one, so rows deleted locally but
                                    // not yet saved appear again after a reload.
                                    shortcutListView = ArrayList()
                                    shortcutListView.addAll(model.details.mantras)

                                    setRecyclerAdapter()

                                    // Restores the edit-mode footer if a reload arrives while the
                                    // user is editing, for example after coming back from another
                                    // screen.
                                    if (isEditable) {
                                        visible(binding.laySaveShortcut)
                                        if (shortcutListView.size > 0) {
                                            visible(binding.tvShortcutCount)
                                            if (shortcutListView.size == 1) {
                                                binding.tvShortcutCount.text =
                                                    "" + shortcutListView.size + " " + getString(R.string.shortcut)
                                            } else {
                                                binding.tvShortcutCount.text =
                                                    "" + shortcutListView.size + " " + getString(R.string.shortcuts)
                                            }
                                        } else {
                                            gone(binding.tvShortcutCount)
                                        }
                                    } else {
                                        gone(binding.laySaveShortcut)
                                    }
                                } else {
                                    toastFailed(
                                        this@ManageShortcutActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@ManageShortcutActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@ManageShortcutActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@ManageShortcutActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            }
            )
        } else {
            toastFailed(this@ManageShortcutActivity, "Please connect internet and Try again!")
        }
    }

    private fun setRecyclerAdapter() {
        // Only the first call sets up the layout manager, the slide-in animation and the drag
        // handling; later calls just rebind the new list.
        binding.recyclerView.removeAllViews()
        if (adapter == null) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = false

            binding.recyclerView.layoutManager =
                LinearLayoutManager(this@ManageShortcutActivity, RecyclerView.VERTICAL, false)

            binding.recyclerView.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@ManageShortcutActivity,
                    R.anim.anim_slide_from_bottom
                )

            adapter = ShortcutListAdapter()
            // ItemMoveCallback gets the adapter as its contract, so drag gestures arrive at
            // onRowMoved, onRowSelected and onRowClear.
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter!!)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        }

        // Passes the list by reference, so the adapter and the activity always see the same
        // entries.
        adapter!!.setData(shortcutListView, this@ManageShortcutActivity)
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun addDeleteShortcutList(mantraId: String) {
        println("delete Mantra Id ==> " + mantraId)
        val deleteShortcutModel = Models.ShortcutOrderSendModel()
        deleteShortcutModel.mantraId = mantraId
        println("shortcutListView size ==> " + shortcutListView.size)

        // Removes the first entry whose id matches; the loop breaks right after the removal
        // because the list has shrunk, and going on by index would skip an entry or run past the
        // end.
        for (i in 0 until shortcutListView.size) {
            val model = shortcutListView[i]
            if (model.mantraId == mantraId) {
                shortcutListView.remove(model)
                adapter!!.notifyDataSetChanged()
                break
            }
        }
        // Recomputes the count label after the removal; once the last entry is gone the count is
        // hidden and the save layout stays visible.
        if (shortcutListView.size > 0) {
            visible(binding.laySaveShortcut)
            visible(binding.tvShortcutCount)
            if (shortcutListView.size == 1) {
                binding.tvShortcutCount.text =
                    "" + shortcutListView.size + " " + getString(R.string.shortcut)
            } else {
                binding.tvShortcutCount.text =
                    "" + shortcutListView.size + " " + getString(R.string.shortcuts)
            }
        } else {
            gone(binding.tvShortcutCount)
        }

        // Deduplicate the ids queued for deletion
        shortcutDeleteList.add(mantraId)
        // Rebuilding through a HashSet drops a repeated id, for example ["a","a"] becomes ["a"],
        // but the resulting order follows the set's iteration, not the order of taps.
        val set = HashSet<String>(shortcutDeleteList)
        shortcutDeleteList = ArrayList()
        shortcutDeleteList = ArrayList<String>(set)
    }

    /**
     * Inner class so that rows can read isEditable and call addDeleteShortcutList and getString on
     * the activity.
     */
    inner class ShortcutListAdapter :
        RecyclerView.Adapter<ShortcutListAdapter.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {
        private lateinit var data: ArrayList<Models.ShortcutDetailModel.DetailsModel.MantrasModel>
        private lateinit var mStartDragListener: ManageShortcutDragListener

        /**
         * Must be called before the RecyclerView asks for a count, because data is lateinit.
         */
        fun setData(
            data: ArrayList<Models.ShortcutDetailModel.DetailsModel.MantrasModel>,
            startDragListener: ManageShortcutActivity,
        ) {
            mStartDragListener = startDragListener
            this.data = data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemShortcutManageListBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            return ViewHolder(binding)
        }

        @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]
            println("RoutineId  ==> " + item.mantraId)
            // Entries without an id are kept in the list but drawn as hidden rows.
            if (item.mantraId != null) {
                println("Mantra Name ==> " + item.mantraName)
                println("Mantra ==> " + item.mantra)
                visible(holder.binding.root)
                // The id "Add Routine" marks a placeholder row that shows the create-routine icon
                // and text instead of mantra data.
                if (item.mantraId == "Add Routine") {
                    holder.binding.imgMantraNew.load(R.drawable.ic_add_routine_new)
                    holder.binding.tvRoutineName.text = getString(R.string.str_create_a_routine)
                    holder.binding.tvMantraCount.text = ""
                } else {
                    // Real entries load their image through the cached loader and show the name
                    // and the mantra text.
                    holder.binding.imgMantraNew.loadWithCache(item.image)
                    holder.binding.tvRoutineName.text = item.mantraName
                    holder.binding.tvMantraCount.text = item.mantra
                }

                // Both branches set both icons, because recycled holders may still carry the state
                // of an earlier bind.
                if (isEditable) {
                    visible(holder.binding.imgDelete)
                    gone(holder.binding.imgArrow)
                } else {
                    gone(holder.binding.imgDelete)
                    visible(holder.binding.imgArrow)
                }


                // Deletion asks for confirmation first; the neutral button labelled OK queues the
                // id, and the positive button labelled Cancel only closes the dialog.
                holder.binding.imgDelete.setOnClickListener {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@ManageShortcutActivity)
                    builder.setTitle(getString(R.string.confirmation_dots))
                    builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_this) + " " + item.mantraName + " " + getString(R.string.from_shortcut_question))
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.ok)
                        ) { dialog, _ ->
                            this@ManageShortcutActivity.addDeleteShortcutList(item.mantraId)
                            dialog.dismiss()
                        }
                        .setPositiveButton(getString(R.string.cancel)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                    val alert: AlertDialog = builder.create()
                    alert.show()
                }
                holder.binding.root.setOnClickListener {
                    try {
                        // A count that parses to more than zero opens StartJapaActivity with the
                        // mantra's details; for example "5" starts japa, while "0" or an empty
                        // string opens MantraDetailsActivity.
                        if (item.mantraCount.isNotEmpty() && Integer.parseInt(item.mantraCount) > 0) {
                            gotoActivity(StartJapaActivity::class, mapOf(
                                "MantraId" to item.mantraId,
                                "MantraName" to item.mantraName,
                                "Mantra" to item.mantra,
                                "Image" to item.detailImage,
                                "MantraDescription" to item.mantra,
                                "countFromMyMantras" to item.mantraCount
                            )
                            )
                        } else {
                            gotoActivity(MantraDetailsActivity::class,
                                mapOf("MantraId" to item.mantraId)
                            )
                        }
                    }catch (e:Exception){
                        print(e)
                        // A count that is not a number, such as "abc", makes parseInt throw, and
                        // the catch falls back to the details screen.
                        gotoActivity(MantraDetailsActivity::class,
                            mapOf("MantraId" to item.mantraId)
                        )
                    }

                }
            } else {
                gone(holder.binding.root)
            }
        }

        /**
         * The number of rows includes the hidden ones that have no id.
         */
        override fun getItemCount(): Int = data.size

        /**
         * Moves are applied only in edit mode; outside it the list is left unchanged.
         */
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            if (isEditable) {
                // Adjacent swaps shift one item while the others keep their order; for example,
                // moving 1 to 3 swaps (1,2) then (2,3), so the item at 1 ends at 3 and the items
                // at 2 and 3 move up by one.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(shortcutListView, i, i + 1)
                    }
                } else {
                    // Moving up runs the other way; for example, from 3 to 1 it swaps (3,2) then
                    // (2,1).
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(shortcutListView, i, i - 1)
                    }
                }

                // Animates only the moved row; the full rebind waits for onRowClear when the drag
                // ends.
                notifyItemMoved(fromPosition, toPosition)

            }
        }

        /**
         * Highlights the dragged row only in edit mode.
         */
        override fun onRowSelected(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?) {
            if (isEditable) {
                myViewHolder!!.rowView.setBackgroundColor(
                    resources.getColor(R.color.colorWhite50))

            }
        }

        override fun onRowClear(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?) {
            if (isEditable) {
                myViewHolder!!.rowView.setBackgroundColor(Color.TRANSPARENT)
            }
            // Runs after every drag, whatever the mode, so that every row is bound again from its
            // new position.
            notifyDataSetChanged()
        }

        override fun onSwiped(
            myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?,
            pos: Int,
        ) {
        }

        inner class ViewHolder(val binding: ItemShortcutManageListBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    override fun requestDrag(viewHolder: ShortcutListAdapter.ViewHolder?) {
        touchHelper.startDrag(viewHolder!!)
    }

    /**
     * The request body holds one ShortcutOrderSendModel per queued id and nothing else; the order
     * set by dragging is not part of it.
     */
    private fun saveShortcutList() {
        println("Save Shortcutlist called")
        if (isNetworkAvailable()) {
            try {
                ProgressHUD.show(this)
                println("Save Shortcutlist called")
                shortcutSendModel = ArrayList()
                for (item in 0 until shortcutDeleteList.size) {
                    shortcutSendModel.add(
                        Models.ShortcutOrderSendModel(
                            mantraId = shortcutDeleteList[item]
                        )
                    )
                }

                val gson = Gson()
                // Gson turns the list into a JSON array string, which is passed as the
                // deleteShortcut argument.
                val json = gson.toJson(shortcutSendModel)
                println("shortcutSendModel ==> $shortcutSendModel")
                GetRetrofit.api()?.deleteShortcut(json)
                    ?.enqueue(object : Callback<Models.ShortcutSaveModel> {
                        override fun onFailure(
                            call: Call<Models.ShortcutSaveModel>,
                            t: Throwable,
                        ) {
                            ProgressHUD.hide()
                            // Every callback path and the offline branch make the Edit button
                            // clickable again.
                            binding.txtEdit.isClickable = true
                            print(t)
                            toastFailed(
                                this@ManageShortcutActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }

                        override fun onResponse(
                            call: Call<Models.ShortcutSaveModel>,
                            response: Response<Models.ShortcutSaveModel>,
                        ) {
                            ProgressHUD.hide()
                            binding.txtEdit.isClickable = true
                            if (response.isSuccessful) {
                                val model = response.body()
                                if (model != null) {
                                    // Unlike the fetch, this successFlag check ignores case; on
                                    // success it leaves edit mode and clears the queue, and on any
                                    // failure the queue is kept so that a later save sends the
                                    // same ids again.
                                    if (model.successFlag.equals("Y", true)) {
                                        gone(binding.laySaveShortcut)
                                        shortcutDeleteList.clear()
                                        binding.txtEdit.text = getString(R.string.edit)
                                        isEditable = false
                                        adapter!!.notifyDataSetChanged()
                                    } else {
                                        toastFailed(
                                            this@ManageShortcutActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@ManageShortcutActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@ManageShortcutActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        }

                    })
            } catch (e: Exception) {
                // Errors thrown while the request is being built are only logged, after hiding the
                // progress display that was already shown.
                println("Error ==> $e")
                ProgressHUD.hide()
            }
        } else {
            toastFailed(
                this@ManageShortcutActivity,
                "Please connect internet and Try again!"
            )
            binding.txtEdit.isClickable = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list each time the screen comes back to the foreground, for example after
        // returning from the screens opened from this one.
        getShortcutList()
    }

    override fun onBackPressed() {
        // The system back action follows the same rule as the back button in the layout.
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else {
            super.onBackPressed()
        }
    }

}
