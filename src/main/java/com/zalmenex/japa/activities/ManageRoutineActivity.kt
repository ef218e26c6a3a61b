/*
 * Shows the user's routines in a list, lets them enter an edit mode to reorder rows by dragging or
 * delete them, and sends the new order to the server. Data flows from getRoutineList into
 * routineListView, and setRecyclerAdapter hands that same list object to RoutineListAdapter. Drag
 * moves therefore reorder the list in place, and saveRoutine later reads it to build the order
 * request. The isEditable flag is shared state: the Edit/Cancel and Save buttons and a successful
 * save change it, while row binding and the drag callbacks read it. A VIEW intent launch changes
 * the opening subscription check and the back navigation.
 */
package com.zalmenex.japa.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityManageRoutineBinding
import com.zalmenex.japa.databinding.ItemRoutineManageListBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.interfaces.ManageRoutineDragListener
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.ItemMoveCallback
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.Models.RoutineDetailModel
import com.zalmenex.japa.utils.Models.RoutineShortcutListModel
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the drag listener that the adapter receives through setData.
 */
class ManageRoutineActivity : BaseActivity(), ManageRoutineDragListener {
    private lateinit var binding: ActivityManageRoutineBinding
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Rebuilt from scratch on every save, so it only ever holds the order of the latest request.
     */
    private lateinit var routineSendModel: ArrayList<Models.RoutineOrderSendModel>
    /**
     * Assigned only in a successful getRoutineList response. Until then it is uninitialised, and
     * any read of it throws UninitializedPropertyAccessException.
     */
    private lateinit var routineListView: ArrayList<Models.RoutineDetailModel.ResponseModel.RoutineModel>
    /**
     * When true, rows show the rearrange and delete icons and onRowMoved actually reorders. When
     * false, drag callbacks are ignored.
     */
    private var isEditable: Boolean = false
    /**
     * Set only when the activity was started with a VIEW action carrying data; it decides the
     * subscription gate in onCreate and where back navigation goes.
     */
    private var isOpenedFromPush: Boolean = false
    /**
     * Created lazily on the first successful load and reused for later reloads.
     */
    private var adapter: RoutineListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageRoutineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        event("my_routine_manage", true)
        try {
            // All three of intent, data and action must be present; a VIEW action is matched
            // case-insensitively. Any exception while reading them is logged and leaves the flag
            // false.
            if (intent != null && intent.data != null && intent.action != null) {
                val action = intent.action!!
                if (action.equals(Intent.ACTION_VIEW, true)) {
                    isOpenedFromPush = true
                }
            }
        } catch (e: Exception) {
            print(e)
        }
        binding.imgBack.setOnClickListener { finish() }

        binding.txtEdit.setOnClickListener {
            if (adapter == null) return@setOnClickListener
            // The button label doubles as the mode state: "edit" means enter edit mode, any other
            // label means cancel it.
            if (binding.txtEdit.text.equals(getString(R.string.edit))) {
                isEditable = true
                binding.txtEdit.text = getString(R.string.cancel)
                adapter!!.notifyDataSetChanged()
                // For example, 1 routine shows "1 " plus the singular string and 3 show "3 " plus
                // the plural. An empty list shows neither the count nor the save bar.
                if (routineListView.size > 0) {
                    binding.laySaveRoutine.visible()
                    binding.tvRoutineCount.visible()
                    if (routineListView.size == 1) {
                        binding.tvRoutineCount.text =
                            "" + routineListView.size + " " + getString(R.string.routine)
                    } else {
                        binding.tvRoutineCount.text =
                            "" + routineListView.size + " " + getString(R.string.routines)
                    }
                } else {
                    binding.tvRoutineCount.gone()
                }
            } else {
                binding.laySaveRoutine.gone()
                binding.tvRoutineCount.gone()
                isEditable = false
                binding.txtEdit.text = getString(R.string.edit)
                adapter?.notifyDataSetChanged()
            }
        }
        binding.layCreateRoutine.setOnClickListener {
            // The paywall opens only when ISRoutinePaid is something other than "N" (any case) and
            // there is no subscription. With "N", creating a routine is always allowed.
            if (!getPrefs().ISRoutinePaid.equals("N", true) && !Pricing.hasSubscription()) {
                gotoActivity(
                    SubscriptionActivity::class,
                    mapOf(Pair("JustFinish", "true"), Pair("FEATURE", "routine"))
                )
            } else {
                gotoActivity(CreateRoutineActivity::class)
            }
        }
        // The edit mode is left and the rows are rebound right away, before the server answers.
        // saveRoutine repeats the same reset on success.
        binding.txtSave.setOnClickListener {
            saveRoutine()
            isEditable = false
            binding.txtEdit.text = getString(R.string.edit)
            adapter!!.notifyDataSetChanged()
        }
        // For a push launch without a subscription or an insights purchase, the whole task is
        // closed and the subscription screen opens; the list is never loaded in that case.
        if (isOpenedFromPush) {
            if (!Pricing.hasSubscription() && !getPrefs().isInsightsPurchased) {
                finishAffinity()
                gotoActivity(
                    SubscriptionActivity::class,
                    mapOf(Pair("fromPush", "Y"))
                )
            } else {
                getRoutineList()
            }
        } else {
            getRoutineList()
        }
    }

    private fun getRoutineList() {
        // The progress HUD is shown only when a request is really enqueued, and every callback
        // path hides it again.
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            GetRetrofit.api()?.getRoutineList()?.enqueue(object : Callback<RoutineDetailModel> {
                override fun onFailure(call: Call<RoutineDetailModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                    toastFailed(
                        this@ManageRoutineActivity,
                        "We're experiencing connectivity issues. Please try after some time."
                    )
                }

                override fun onResponse(
                    call: Call<RoutineDetailModel>,
                    response: Response<RoutineDetailModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val routineDetailModel = response.body()
                        if (routineDetailModel != null) {
                            // Both the outer successFlag and the nested response successFlag must
                            // be "Y". Any other combination, a null body or an HTTP error shows
                            // the same connectivity toast.
                            if (routineDetailModel.successFlag == "Y") {
                                if (routineDetailModel.response.successFlag == "Y") {
                                    binding.recyclerView.removeAllViews()
                                    binding.recyclerView.setHasFixedSize(true)
                                    // A fresh list replaces the old one, so the adapter gets a new
                                    // object through setRecyclerAdapter rather than a mutated old
                                    // one.
                                    routineListView = ArrayList()
                                    routineListView.addAll(routineDetailModel.response.routines)
                                    setRecyclerAdapter()
                                    // A reload while in edit mode, such as after a delete, keeps
                                    // the save bar and refreshes the count. Outside edit mode only
                                    // the save bar is hidden.
                                    if (isEditable) {
                                        binding.laySaveRoutine.visible()
                                        if (routineListView.size > 0) {
                                            binding.tvRoutineCount.visible()
                                            if (routineListView.size == 1) {
                                                binding.tvRoutineCount.text =
                                                    "" + routineListView.size + " " + getString(R.string.routine)
                                            } else {
                                                binding.tvRoutineCount.text =
                                                    "" + routineListView.size + " " + getString(R.string.routines)
                                            }
                                        } else {
                                            binding.tvRoutineCount.gone()
                                        }
                                    } else {
                                        binding.laySaveRoutine.gone()
                                    }
                                } else {
                                    toastFailed(
                                        this@ManageRoutineActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@ManageRoutineActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@ManageRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    } else {
                        toastFailed(
                            this@ManageRoutineActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                    }
                }
            })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    private fun setRecyclerAdapter() {
        binding.recyclerView.removeAllViews()
        // The one-time setup covers the layout manager, the slide-in layout animation and
        // attaching an ItemTouchHelper built on ItemMoveCallback. Later calls skip it and only
        // swap in new data.
        if (adapter == null) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = false
            // Creating a layoutManager
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // Setting the layoutManager
            binding.recyclerView.layoutManager = layoutManager
            val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
                this, R.anim.anim_slide_from_bottom
            )
            binding.recyclerView.layoutAnimation = controller
            adapter = RoutineListAdapter()
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter!!)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        }
        // Passes the list reference itself, so the adapter's data and routineListView are the same
        // object that onRowMoved swaps.
        adapter!!.setData(routineListView, this)
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Forwards the drag request to the touchHelper field.
     */
    override fun requestDrag(viewHolder: RoutineListAdapter.ViewHolder?) {
        touchHelper.startDrag(viewHolder!!)
    }

    /**
     * Binds routine rows and takes the move, select and clear callbacks from ItemMoveCallback. It
     * reads the outer activity's isEditable flag and list directly because it is an inner class.
     */
    inner class RoutineListAdapter :
        RecyclerView.Adapter<RoutineListAdapter.ViewHolder>(),
        ItemMoveCallback.ItemTouchHelperContract {
        private lateinit var mStartDragListener: ManageRoutineDragListener
        private lateinit var data: ArrayList<RoutineDetailModel.ResponseModel.RoutineModel>
        /**
         * Must be called before the adapter is bound, because data and mStartDragListener are
         * lateinit.
         */
        fun setData(
            data: ArrayList<RoutineDetailModel.ResponseModel.RoutineModel>,
            startDragListener: ManageRoutineActivity
        ) {
            mStartDragListener = startDragListener
            this.data = data
        }

        inner class ViewHolder(val binding: ItemRoutineManageListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRoutineManageListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]
            println("RoutineId  ==> " + item.routineId)
            // A row whose routineId is null is bound as a gone view, so it takes no space while
            // the item count stays the same.
            if (item.routineId != null) {
                holder.binding.root.visible()
                // The literal id "Add Routine" marks a placeholder row that shows the add icon and
                // the create-a-routine text instead of the server image and name.
                if (item.routineId == "Add Routine") {
                    holder.binding.imgMantraNew.load(R.drawable.ic_add_routine_new)
                    holder.binding.tvRoutineName.text =
                        getString(R.string.str_create_a_routine)
                } else {
                    holder.binding.imgMantraNew.loadWithCornersCache(item.image, 10)
                    holder.binding.tvRoutineName.text = item.routineName
                }
                val count = item.routineCount
                // routineCount is parsed as an integer: "3" gives "3 " plus the mantras string,
                // "1" gives "1 " plus the mantra string, and "0" or an empty string hides the
                // label.
                if (count.isNotEmpty()) {
                    if (count.toInt() > 1) {
                        holder.binding.tvMantraCount.visible()
                        holder.binding.tvMantraCount.text =
                            count + " " + getString(R.string.mantras)
                    } else if (count.toInt() == 1) {
                        holder.binding.tvMantraCount.visible()
                        holder.binding.tvMantraCount.text = count
                            .toString() + " " + getString(R.string.mantra)
                    } else {
                        holder.binding.tvMantraCount.gone()
                    }
                } else {
                    holder.binding.tvMantraCount.gone()
                }
                // Views are recycled, so every bind sets all three icons explicitly for the
                // current mode.
                if (isEditable) {
                    holder.binding.rearrange.visible()
                    holder.binding.imgDelete.visible()
                    holder.binding.imgArrow.gone()
                } else {
                    holder.binding.rearrange.gone()
                    holder.binding.imgDelete.gone()
                    holder.binding.imgArrow.visible()
                }
                // A listener is attached on every bind, even outside edit mode, and captures this
                // row's item.
                holder.binding.imgDelete.setOnClickListener {
                    val alertDialog = AlertDialog.Builder(this@ManageRoutineActivity)
                    alertDialog.setTitle(getString(R.string.confirmation_dots))
                    // The OK action is the neutral button and Cancel is the positive button. Only
                    // OK calls deleteRoutine with the captured routineId.
                    alertDialog.setMessage(
                        getString(R.string.are_you_sure_you_want_to_delete_this) + " " + item.routineName + " " + getString(
                            R.string.routine_question
                        )
                    )
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                            deleteRoutine(item.routineId)
                            dialog.dismiss()
                        }.setPositiveButton(
                            getString(R.string.cancel)
                        ) { dialog, _ -> dialog.dismiss() }
                    val alert = alertDialog.create()
                    alert.show()
                }
                holder.binding.root.setOnClickListener {
                    // Uses the same paywall rule as the create button.
                    if (!getPrefs().ISRoutinePaid.equals("N", true) && !Pricing.hasSubscription()) {
                        gotoActivity(
                            SubscriptionActivity::class,
                            mapOf(Pair("JustFinish", "true"), Pair("FEATURE", "routine"))
                        )
                    } else {
                        try {
                            // mantraCount is a different field from the displayed routineCount.
                            // RoutineName is passed only when it parses to a positive number;
                            // otherwise only RoutineId is sent.
                            if (item.mantraCount.length > 0 && item.mantraCount.toInt() > 0) {
                                gotoActivity(
                                    AddRoutineActivity::class,
                                    mapOf(
                                        Pair(
                                            "RoutineId",
                                            item.routineId
                                        ),
                                        Pair("RoutineName", item.routineName)
                                    )
                                )
                            } else {
                                gotoActivity(
                                    AddRoutineActivity::class,
                                    mapOf(Pair("RoutineId", item.routineId))
                                )
                            }
                        } catch (e: Exception) {
                            // If mantraCount cannot be parsed, the row still opens
                            // AddRoutineActivity, with only the RoutineId.
                            print(e)
                            gotoActivity(
                                AddRoutineActivity::class,
                                mapOf(Pair("RoutineId", item.routineId))
                            )
                        }
                    }

                }
            } else holder.binding.root.gone()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        // Moves the dragged routine step by step to its new position
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            // For example, a move from 1 to 3 swaps (1,2) and then (2,3): the dragged item ends at
            // 3, and the items that were at 2 and 3 shift up to 1 and 2. A move from 3 to 1 swaps
            // (3,2) and then (2,1).
            if (isEditable) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(routineListView, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(routineListView, i, i - 1)
                    }
                }
                // The animation is announced only after the backing list already matches the new
                // order.
                notifyItemMoved(fromPosition, toPosition)
            }
        }

        override fun onRowSelected(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?) {
            if (isEditable) {
                // Highlighting happens only in edit mode, because moves are ignored otherwise.
                myViewHolder!!.rowView.setBackgroundColor(resources.getColor(R.color.colorWhite50))
            }
        }

        override fun onRowClear(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?) {
            if (isEditable) {
                myViewHolder!!.rowView.setBackgroundColor(0)
            }
            // Runs in both modes, so every row is rebound once a drag or selection ends.
            notifyDataSetChanged()
        }

        override fun onSwiped(
            myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?,
            pos: Int
        ) {

        }
    }

    private fun deleteRoutine(routineId: String?) {
        if (isNetworkAvailable(this)) {
            ProgressHUD.show(this)
            // On a successful response the full list is fetched again, rather than the row being
            // removed locally.
            GetRetrofit.api()?.deleteRoutine(routineId)
                ?.enqueue(object : Callback<RoutineShortcutListModel> {
                    override fun onFailure(call: Call<RoutineShortcutListModel>, t: Throwable) {
                        ProgressHUD.hide()
                        // A network failure only hides the HUD and logs; unlike the other error
                        // paths, no toast is shown.
                        print(t)
                    }

                    override fun onResponse(
                        call: Call<RoutineShortcutListModel>,
                        response: Response<RoutineShortcutListModel>
                    ) {
                        ProgressHUD.hide()
                        if (response.isSuccessful) {
                            val responseModel = response.body()
                            if (responseModel != null) {
                                if (responseModel.response.successFlag.equals("Y")) {
                                    // getRoutineList shows its own HUD and rebuilds the list, so a
                                    // reload in edit mode keeps the save bar visible.
                                    getRoutineList()
                                } else {
                                    // A server refusal shows the server's own message instead of
                                    // the generic connectivity text.
                                    toastFailed(this@ManageRoutineActivity, responseModel.response.message)
                                }
                            } else {
                                toastFailed(
                                    this@ManageRoutineActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        } else {
                            toastFailed(
                                this@ManageRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })
        } else {
            toastFailed(this, "Please connect internet and Try again!")
        }
    }

    private fun saveRoutine() {
        if (isNetworkAvailable(this)) {
            try {
                ProgressHUD.show(this)
                // Only each routine's id is copied, in the current on-screen order, so the
                // position in the array carries the new order. For example, the list [B, A] after
                // a drag becomes a two-element array with B's id first.
                routineSendModel = ArrayList()
                for (i in 0 until routineListView.size) {
                    val model = Models.RoutineOrderSendModel()
                    model.routineId = routineListView[i].routineId
                    routineSendModel.add(model)
                }
                val gson = Gson()
                // The whole order goes to the server as one JSON string built by Gson.
                val json: String = gson.toJson(routineSendModel)
                GetRetrofit.api()?.sendReorderRoutineList(json)
                    ?.enqueue(object : Callback<RoutineDetailModel> {
                        override fun onFailure(call: Call<RoutineDetailModel>, t: Throwable) {
                            ProgressHUD.hide()
                            // Every callback path makes the Edit button clickable again.
                            binding.txtEdit.isClickable = true
                            print(t)
                        }

                        override fun onResponse(
                            call: Call<RoutineDetailModel>,
                            response: Response<RoutineDetailModel>
                        ) {
                            ProgressHUD.hide()
                            binding.txtEdit.isClickable = true
                            if (response.isSuccessful) {
                                val responseModel = response.body()
                                if (responseModel != null) {
                                    // Unlike the list fetch, this response counts as successful on
                                    // the outer successFlag alone, compared case-insensitively.
                                    if (responseModel.successFlag.equals("Y", true)) {
                                        binding.laySaveRoutine.gone()
                                        isEditable = false
                                        binding.txtEdit.text = getString(R.string.edit)
                                        adapter!!.notifyDataSetChanged()
                                    } else {
                                        toastFailed(
                                            this@ManageRoutineActivity,
                                            "We're experiencing connectivity issues. Please try after some time."
                                        )
                                    }
                                } else {
                                    toastFailed(
                                        this@ManageRoutineActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else {
                                toastFailed(
                                    this@ManageRoutineActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                            }
                        }
                    })
            } catch (e: Exception) {
                // An exception while building or enqueueing the request only hides the HUD; no
                // toast is shown.
                ProgressHUD.hide()
            }
        } else {
            toastFailed(this, "Please connect internet and Try again!")
            // Even when offline, the Edit button is made clickable again.
            binding.txtEdit.isClickable = true
        }
    }

    override fun onBackPressed() {
        // After a push launch there may be no screen below this one, so back opens the dashboard
        // and clears the task instead of just finishing.
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else
            super.onBackPressed()
    }
}
