/*
 * Runs the screen for creating, viewing, editing, deleting and starting a routine, which is a
 * named, ordered list of mantras with a count for each, a cover image and an alert type kept in
 * preferences. Mantras are chosen in RoutineMantraSelectActivity under request code 10.
 * onActivityResult reads the returned routine id, and when one is present getRoutineData loads the
 * routine into routineListView, which MantraAdapter displays and which reorders, deletes and count
 * changes modify in place. The save/edit controls call saveRoutine when routineId is empty and
 * editRoutine otherwise; both serialise routineListView with an order taken from list position.
 * Mode is held both in isEditable and in the text of txtEditAndSave, which the click handlers
 * compare against the edit and save strings to choose between opening the menu popup and
 * submitting. onResume recomputes the visible controls and sends the user to SubscriptionActivity
 * when the routine feature needs a subscription the user does not have.
 */
package com.zalmenex.japa.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityAddRoutineBinding
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.fragments.AddRoutinesCoverBottomSheet
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.subscription.ui.SubscriptionActivity
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.CustomPopup
import com.zalmenex.japa.utils.ItemMoveCallback
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.Models.RoutineCoverModel.Response.ItemModel
import com.zalmenex.japa.utils.Models.RoutineMantraSendModel
import com.zalmenex.japa.utils.Models.RoutineModelResponse
import com.zalmenex.japa.utils.Models.RoutineShortcutListModel
import com.zalmenex.japa.utils.Models.RoutineShortcutListModel.DetailsModel.ItemsModel
import com.zalmenex.japa.utils.StartDragListener
import com.zalmenex.japa.utils.event
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.visible
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.getPrefs
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.toastFailed
import com.zalmenex.japa.utils.loadOriginal
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.gotoActivity
import com.zalmenex.japa.utils.gotoActivityClearAll
import com.zalmenex.japa.utils.gotoDefaultActivity
import com.zalmenex.japa.utils.hideSoftKeyboard
import com.zalmenex.japa.utils.getDeviceOffset
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Collections

import kotlin.collections.mapOf

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The cover bottom sheet returns the chosen image through sendData via PassDataInterface, and
 * StartDragListener lets the mantra rows request a drag through requestDrag.
 */
class AddRoutineActivity : BaseActivity(), AddRoutinesCoverBottomSheet.PassDataInterface,
    StartDragListener {

    private lateinit var binding: ActivityAddRoutineBinding
    var builder: AlertDialog.Builder? = null
    /**
     * Stays null until setRecyclerAdapter first runs, which happens only after a loaded routine
     * has at least one mantra; most callers check for null before notifying it.
     */
    private var adapter: MantraAdapter? = null
    /**
     * The working list of the routine's mantras in display order. The adapter receives this same
     * list object, so row moves, deletions and count changes all act on it, and
     * saveRoutine/editRoutine send its current order. As a lateinit, reading it before
     * getRoutineData or onActivityResult has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routineListView: ArrayList<ItemsModel>
    /**
     * An empty value means the routine does not yet exist on the server. It selects saveRoutine
     * over editRoutine, and decides whether the mantra picker is given the current list. It is
     * filled from the launching intent in onResume or from the picker's result.
     */
    private var routineId = ""
    /**
     * Rebuilt from routineListView at the start of each save or edit request, so it only holds the
     * payload of the latest request.
     */
    private lateinit var routineSendModel: ArrayList<RoutineMantraSendModel>
    /**
     * True only between choosing the edit menu item and a successful save/edit or a returned
     * routine id. While true, rows show delete and rearrange controls, accept clicks, and can be
     * moved.
     */
    private var isEditable: Boolean = false
    private lateinit var inflaterprofile: LayoutInflater
    private var isKeyboardAwake: Boolean = true
    private var mantraImage = ""
    /**
     * The cover's index received in sendData. It is sent as the image id by saveRoutine and
     * editRoutine, and passed to the picker by tvPickMantra.
     */
    private var mantraImageId = ""
    private var mAdapter: AdapterMenus? = null
    /**
     * Holds the labels for the two popup entries. The item click handler compares the label text,
     * not the position, to choose between editing and deleting.
     */
    private val menuList = ArrayList<String>()
    private lateinit var morePopup_view: View
    private lateinit var my_popup: CustomPopup
    private lateinit var menuLst: ListView
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * "N" by default, replaced by the picker's ClearStack extra. When it equals "Y", the back
     * arrow goes to the default activity instead of running onBackPressed.
     */
    var clearStack = "N"
    /**
     * Set in onCreate when the screen was opened by an ACTION_VIEW intent that carries a data URI.
     * onBackPressed then opens the dashboard with the stack cleared instead of returning to the
     * previous screen.
     */
    private var isOpenedFromPush: Boolean = false

    private var itemModel: ItemsModel? = ItemsModel()
    /**
     * Builds the static UI and registers the listeners that do not depend on mode. Loading data
     * and choosing mode are left to onResume and onActivityResult, which run after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("AddRoutine", true)
        binding = ActivityAddRoutineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each part of the intent is checked for null before the action is compared, and any
        // exception is only printed, so a malformed launch intent never stops the screen from
        // opening.
        try {
            if (intent != null) {
                if (intent.data != null) {
                    if (intent.action != null) {
                        // The comparison ignores case, so any casing of the view action marks the
                        // launch as coming from a link or push.
                        if (intent.action!!.equals(Intent.ACTION_VIEW, true)) {
                            isOpenedFromPush = true
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            print(ex)
        }

        // The name from the extra is shown read-only. The field and the cover image stay disabled,
        // and the cover hidden, until edit mode or a result from the picker enables them.
        binding.edtRoutineName.setText(intent.getStringExtra("RoutineName") ?: "")
        binding.edtRoutineName.isEnabled = false
        binding.imgMantra.isEnabled = false
        binding.imgDefaultAdd.gone()
        binding.imgMantra.gone()

        // The popup content is inflated once here and reused each time the menu opens.
        // AdapterMenus inflates its rows through inflaterprofile.
        inflaterprofile = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        morePopup_view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.popup_menu_lst,
            null
        )
        menuLst = morePopup_view.findViewById<View>(R.id.lstview) as ListView
        try {
            // The labels are added in this order, so the popup lists edit first and delete second.
            // Clicks are matched by text, so changing the order would not change which action
            // runs.
            menuList.add(getString(R.string.edit_routine))
            menuList.add(getString(R.string.delete_routine))
            mAdapter = AdapterMenus()
            menuLst.adapter = mAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Maps the stored alert type to its label, ignoring case. Any other value, including an
        // unset one, shows the combined sound-and-vibrate label, matching the "Both" choice in the
        // dialog.
        if (getPrefs().routineAlertType.equals("Sound", true)) {
            binding.tvOptions.text = getString(R.string.str_sound)
        } else if (getPrefs().routineAlertType.equals("Vibration", true)) {
            binding.tvOptions.text = getString(R.string.str_vibrate)
        } else {
            binding.tvOptions.text = getString(R.string.str_sound_amp_vibrate)
        }
        val activity: Activity = this
        // The dialog cannot be cancelled, so it only closes when one of the three rows is tapped.
        // Each row writes the preference, updates the label and dismisses the dialog.
        binding.lauoutOptions.setOnClickListener {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_routine_options)
            val imgbothSelect = dialog.findViewById<AppCompatImageView>(R.id.imgbothSelect)
            val imgSoundSelect = dialog.findViewById<AppCompatImageView>(R.id.imgSoundSelect)
            val imgVibrateSelect = dialog.findViewById<AppCompatImageView>(R.id.imgVibrateSelect)

            val layBoth = dialog.findViewById<RelativeLayout>(R.id.layBoth)
            val laySound = dialog.findViewById<RelativeLayout>(R.id.laySound)
            val layVibrate = dialog.findViewById<RelativeLayout>(R.id.layVibrate)

            // Shows a check mark only on the row that matches the stored preference, using the
            // same fallback as the label above: anything other than Sound or Vibration marks Both.
            if (getPrefs().routineAlertType.equals("Sound", true)) {
                imgSoundSelect.visible()
                imgVibrateSelect.gone()
                imgbothSelect.gone()
            } else if (getPrefs().routineAlertType.equals("Vibration", true)) {
                imgSoundSelect.gone()
                imgVibrateSelect.visible()
                imgbothSelect.gone()
            } else {
                imgSoundSelect.gone()
                imgVibrateSelect.gone()
                imgbothSelect.visible()
            }

            layBoth.setOnClickListener {
                getPrefs().routineAlertType = "Both"
                binding.tvOptions.text = getString(R.string.str_sound_amp_vibrate)
                dialog.dismiss()
            }
            laySound.setOnClickListener {
                getPrefs().routineAlertType = "Sound"
                binding.tvOptions.text = getString(R.string.str_sound)
                dialog.dismiss()
            }

            layVibrate.setOnClickListener {
                binding.tvOptions.text = getString(R.string.str_vibrate)
                dialog.dismiss()
                getPrefs().routineAlertType = "Vibration"
            }
            dialog.show()

        }

        // A routine name is required first. For a new routine (empty id) the picker gets no list;
        // for an existing one the current routineListView is sent as JSON so the picker can start
        // from it. Request code 10 is the one onActivityResult accepts.
        binding.tvPickMantra.setOnClickListener {
            if (binding.edtRoutineName.text.isNotEmpty()) {
                event("AddRoutineMantras", false)
                if (routineId.isEmpty()) {
                    val intent =
                        Intent(this@AddRoutineActivity, RoutineMantraSelectActivity::class.java)
                    intent.putExtra("From", "AddRoutineActivity")
                    intent.putExtra("ImageId", mantraImageId)
                    intent.putExtra("RoutineId", routineId)
                    intent.putExtra("RoutineName", binding.edtRoutineName.text.toString())
                    startActivityForResult(intent, 10)
                } else {
                    val intent =
                        Intent(this@AddRoutineActivity, RoutineMantraSelectActivity::class.java)
                    intent.putExtra("From", "AddRoutineActivity")
                    intent.putExtra("ImageId", mantraImageId)
                    intent.putExtra("RoutineId", routineId)
                    intent.putExtra("RoutineName", binding.edtRoutineName.text.toString())
                    val gson = Gson()
                    intent.putExtra("routineList", gson.toJson(routineListView))
                    startActivityForResult(intent, 10)
                }
            } else
                Toast.makeText(
                    baseContext,
                    getString(R.string.must_enter_routine_name),
                    Toast.LENGTH_SHORT
                ).show()
        }

        // Works like tvPickMantra but does not pass the cover image id. This control is shown in
        // edit mode and for existing routines, while tvPickMantra is shown for new ones.
        binding.layAddMantra.setOnClickListener {
            if (binding.edtRoutineName.text.isNotEmpty()) {
                event("AddRoutineMantras", false)
                if (routineId.isEmpty()) {
                    val intent =
                        Intent(
                            this@AddRoutineActivity,
                            RoutineMantraSelectActivity::class.java
                        )
                    intent.putExtra("From", "AddRoutineActivity")
                    intent.putExtra("RoutineId", routineId)
                    intent.putExtra("RoutineName", binding.edtRoutineName.text.toString())
                    startActivityForResult(intent, 10)
                } else {
                    val intent =
                        Intent(
                            this@AddRoutineActivity,
                            RoutineMantraSelectActivity::class.java
                        )
                    intent.putExtra("From", "AddRoutineActivity")
                    intent.putExtra("RoutineId", routineId)
                    intent.putExtra("RoutineName", binding.edtRoutineName.text.toString())
                    val gson = Gson()
                    intent.putExtra("routineList", gson.toJson(routineListView))
                    startActivityForResult(intent, 10)
                }
            } else
                Toast.makeText(
                    baseContext,
                    getString(R.string.must_enter_routine_name),
                    Toast.LENGTH_SHORT
                ).show()

        }

        // Starts the counter only when there is a name and at least one mantra, passing the
        // routine id, the alert type from preferences and the whole list as JSON. Example: a
        // routine of two mantras sends a two-element JSON array in its current order.
        binding.layStartRoutine.setOnClickListener {
            if (binding.edtRoutineName.text.isNotEmpty()) {
                if (routineListView.size > 0) {
                    val intent = Intent(this@AddRoutineActivity, CounterActivity::class.java)
                    intent.putExtra("From", "AddRoutineActivity")
                    intent.putExtra("RoutineId", routineId)
                    intent.putExtra("AlertType", getPrefs().routineAlertType)
                    val gson = Gson()
                    intent.putExtra("routineList", gson.toJson(routineListView))
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        baseContext,
                        getString(R.string.must_select_atleast_one_mantra),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    baseContext,
                    getString(R.string.must_enter_routine_name),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // When the picker has returned ClearStack "Y", the back arrow skips the normal back stack
        // and goes to the default activity.
        binding.back.setOnClickListener {
            if (clearStack.equals("Y")) {
                gotoDefaultActivity(this@AddRoutineActivity)
            } else {
                onBackPressed()
            }
        }

        // The popup is dismissed before either action runs. my_popup is only assigned when the
        // popup is opened from imgEdit or txtEditAndSave, and this handler can only fire from that
        // popup.
        menuLst.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                my_popup.dismiss()
                if (menuList.get(position) == getString(R.string.edit_routine)) {
                    isEditable = true
                    // Setting the text to save makes the next tap on txtEditAndSave or imgEdit
                    // submit the routine instead of reopening this menu, because those handlers
                    // compare this text.
                    binding.txtEditAndSave.setText(getString(R.string.save))
                    binding.edtRoutineName.isEnabled = true
                    binding.imgEdit.gone()
                    binding.imgMantra.isEnabled = true
                    binding.imgDefaultAdd.visible()
                    binding.createPlusImageAddMantras.gone()
                    binding.tvPickMantra.visibility = View.GONE
                    binding.layAddMantra.visibility = View.VISIBLE
                    binding.layStartRoutine.visibility = View.GONE
                    binding.txtEditAndSave.isClickable = true

                    // Rebinding every row makes the delete and rearrange controls appear and
                    // enables row clicks, since onBindViewHolder reads isEditable.
                    if (adapter != null) {
                        adapter!!.notifyDataSetChanged()
                    }

                } else {
                    binding.edtRoutineName.isEnabled = true
                    val builder = AlertDialog.Builder(this@AddRoutineActivity)
                    builder.setTitle(getString(R.string.confirmation))
                    builder.setMessage(
                        "${getString(R.string.are_you_sure_you_want_to_delete_this)}${binding.edtRoutineName.text} routine ?"
                    )
                        .setCancelable(false)
                        .setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                            deleteRoutine()
                            dialog.dismiss()
                        }.setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                    val alert = builder.create()
                    alert.show()

                }
            }
        System.out.println(":// addroutineactivity - 1")

        // Both the add-cover image and the existing cover open the same bottom sheet with empty
        // arguments. The chosen cover comes back through sendData.
        binding.imgAddMantra.setOnClickListener {
            System.out.println(":// addroutineactivity - 2")
            val bottomSheetFragment =
                AddRoutinesCoverBottomSheet()
            val args = Bundle()
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }

        binding.imgMantra.setOnClickListener {
            System.out.println(":// addroutineactivity - 2")
            val bottomSheetFragment =
                AddRoutinesCoverBottomSheet()
            val args = Bundle()
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }

    }

    /**
     * Deletes the routine on the server by routineId and closes the screen only when the response
     * flag is exactly "Y". With no network a toast is shown and no request is made.
     */
    private fun deleteRoutine() {
        if (isNetworkAvailable(this@AddRoutineActivity)) {
            ProgressHUD.show(this@AddRoutineActivity)
            val call: Call<RoutineShortcutListModel>? =
                GetRetrofit.api()?.deleteRoutine(routineId)
            call?.enqueue(object : Callback<RoutineShortcutListModel> {
                // A transport failure hides the progress indicator and prints the error, but shows
                // the user no message.
                override fun onFailure(call: Call<RoutineShortcutListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                }

                override fun onResponse(
                    call: Call<RoutineShortcutListModel>,
                    response: Response<RoutineShortcutListModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val result: RoutineShortcutListModel? = response.body()
                        if (result != null) {
                            // This comparison is case-sensitive, unlike saveRoutine and
                            // editRoutine, which accept "y" too. Any other flag shows the server's
                            // message.
                            if (result.response!!.successFlag.equals("Y")) {
                                finish()
                            } else {
                                toastFailed(this@AddRoutineActivity, result.response!!.message)
                            }
                        } else
                            toastFailed(
                                this@AddRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                    } else
                        toastFailed(
                            this@AddRoutineActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                }
            })
        } else {
            toastFailed(this@AddRoutineActivity, "Please connect internet and Try again!")
        }
    }

    /**
     * Fetches the routine by routineId and fills the name, cover, mantra count label and list. The
     * progress indicator is hidden on every callback path, and only a "Y" flag applies the
     * response.
     */
    private fun getRoutineData() {
        if (isNetworkAvailable(this@AddRoutineActivity)) {
            ProgressHUD.show(this@AddRoutineActivity)
            val call: Call<RoutineShortcutListModel>? =
                GetRetrofit.api()?.getRoutineDetails(
                    routineId
                )
            call?.enqueue(object : Callback<RoutineShortcutListModel> {
                override fun onFailure(call: Call<RoutineShortcutListModel>, t: Throwable) {
                    ProgressHUD.hide()
                    print(t)
                }

                override fun onResponse(
                    call: Call<RoutineShortcutListModel>,
                    response: Response<RoutineShortcutListModel>
                ) {
                    ProgressHUD.hide()
                    if (response.isSuccessful) {
                        val result: RoutineShortcutListModel? = response.body()
                        if (result != null) {
                            if (result.response!!.successFlag.equals("Y")) {
                                binding.edtRoutineName.setText(result.response!!.routineName)
                                binding.tvRoutineDesc.gone()
                                // An empty image path shows the add-cover placeholder instead of
                                // the cover view. A non-empty path is loaded with cached rounded
                                // corners of radius 16.
                                if (result.response!!.routineImage.isNotEmpty()) {
                                    binding.imgAddMantra.visibility = View.GONE
                                    binding.imgMantra.visibility = View.VISIBLE
                                    binding.imgMantra.loadWithCornersCache(
                                        result.response!!.routineImage,
                                        16,
                                        0
                                    )
                                } else {
                                    binding.imgAddMantra.visibility = View.VISIBLE
                                    binding.imgMantra.visibility = View.GONE
                                    binding.createPlusImageAddMantras.visibility = View.VISIBLE
                                    binding.imgDefaultAdd.visibility = View.GONE
                                }
                                // Replaces the list with a new copy of the server's items, so
                                // edits made before this reload are lost. Because items is
                                // dereferenced with !!, a successful response must include an
                                // items list.
                                routineListView = ArrayList()
                                routineListView.addAll(result.response!!.items!!)
                                // The label joins the size and the singular or plural string with
                                // no space between them. Example: 3 items give "3" followed by the
                                // plural mantras string. The adapter is set up only when there is
                                // at least one item.
                                if (routineListView.size > 0) {
                                    if (result.response!!.items!!.size == 1) {
                                        binding.txtRoutineCount.text =
                                            "${result.response!!.items!!.size}${getString(R.string.mantra)}"
                                    } else {
                                        binding.txtRoutineCount.text =
                                            "${result.response!!.items!!.size}${getString(R.string.mantras)}"

                                    }
                                    binding.txtRoutineCount.visible()
                                    binding.lauoutOptions.visible()
                                    setRecyclerAdapter()
                                } else {
                                    binding.txtRoutineCount.gone()
                                    binding.lauoutOptions.gone()
                                }
                            } else {
                                toastFailed(this@AddRoutineActivity, result.response!!.message)
                            }
                        } else
                            toastFailed(
                                this@AddRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                    } else
                        toastFailed(
                            this@AddRoutineActivity,
                            "We're experiencing connectivity issues. Please try after some time."
                        )
                }
            })
        } else {
            toastFailed(this@AddRoutineActivity, "Please connect internet and Try again!")
        }
    }

    /**
     * The first call configures the RecyclerView, its slide-in animation, the adapter and an
     * ItemTouchHelper driven by ItemMoveCallback. Later calls only give the existing adapter the
     * current list and rebind it.
     */
    private fun setRecyclerAdapter() {
        binding.recyclerRoutine.removeAllViews()
        if (adapter == null) {
            binding.recyclerRoutine.visibility = View.VISIBLE
            binding.recyclerRoutine.setHasFixedSize(true)
            binding.recyclerRoutine.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(this@AddRoutineActivity, RecyclerView.VERTICAL, false)
            binding.recyclerRoutine.layoutManager = layoutManager
            val animation: LayoutAnimationController =
                AnimationUtils.loadLayoutAnimation(
                    this@AddRoutineActivity,
                    R.anim.anim_slide_from_bottom
                )
            binding.recyclerRoutine.layoutAnimation = animation
            adapter = MantraAdapter()
            // The callback reports drags back to the adapter through its ItemTouchHelperContract
            // methods (onRowMoved, onRowSelected, onRowClear).
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter!!)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(binding.recyclerRoutine)
        }
        // Hands over the current routineListView object itself, so the adapter's data and the list
        // used for saving are the same object until routineListView is reassigned.
        adapter!!.setData(routineListView, this)
        binding.recyclerRoutine.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Shows each mantra's image, name, text and count. In edit mode it also lets the user delete
     * rows, change counts and drag rows to reorder them, writing every change straight into
     * routineListView.
     */
    inner class MantraAdapter : RecyclerView.Adapter<MantraAdapter.ViewHolder?>(),
        ItemMoveCallback.ItemTouchHelperContract {
        private lateinit var data: ArrayList<ItemsModel>
        private var mStartDragListener: StartDragListener? = null
        /**
         * Must be called before the adapter is bound, because data is lateinit and
         * onBindViewHolder reads it.
         */
        fun setData(
            data: ArrayList<ItemsModel>,
            startDragListener: AddRoutineActivity
        ) {
            this.mStartDragListener = startDragListener
            this.data = data
        }

        /**
         * Highlights the dragged row only in edit mode. The holder is dereferenced with !!, so the
         * callback must pass a non-null holder.
         */
        override fun onRowSelected(myViewHolder: ViewHolder?) {
            if (isEditable) {
                myViewHolder!!.rowView.setBackgroundColor(
                    resources.getColor(R.color.colorWhite50)
                )
            }
        }


        /**
         * After a drag the highlight is cleared and all rows are rebound. This refreshes the
         * divider on the last row and the positions captured by each row's click listeners.
         */
        override fun onRowClear(myViewHolder: ViewHolder?) {
            if (isEditable) {
                myViewHolder!!.rowView.setBackgroundColor(Color.TRANSPARENT)
            }
            notifyDataSetChanged()
        }

        override fun onSwiped(myViewHolder: ViewHolder?, pos: Int) {
            builder!!.setMessage(getString(R.string.are_u_sure_want_to_delete_item_head))
                .setTitle(getString(R.string.confirmation))
            builder!!.setMessage(getString(R.string.are_u_sure_want_to_delete_item)).setCancelable(
                false
            )
                .setPositiveButton(
                    getString(R.string.yes)
                ) { dialogInterface, i ->
                    this@MantraAdapter.notifyDataSetChanged()
                    this@AddRoutineActivity.finish()
                }.setNegativeButton(
                    getString(R.string.no)
                ) { dialog, id ->
                    dialog.cancel()
                    Toast.makeText(
                        applicationContext, getString(R.string.you_choose_no_action_for_alert_box),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            //Creating dialog box
            val alert = builder!!.create()
            alert.setTitle("AlertDialogExample")
            alert.show()


        }

        /**
         * Moves the item one step at a time with adjacent swaps, which shifts the items in between
         * by one. Example: moving from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 and
         * the former 2 and 3 move to 1 and 2. Moving from 3 to 1 swaps (3,2) then (2,1). Outside
         * edit mode, moves are ignored.
         */
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            if (isEditable) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(
                            routineListView,
                            i,
                            i + 1
                        )
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(
                            routineListView,
                            i,
                            i - 1
                        )
                    }
                }
                notifyItemMoved(fromPosition, toPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_routine_mantra_new, parent, false)
            return ViewHolder(v)
        }

        /**
         * Row click listeners capture the bound position. After a deletion, notifyDataSetChanged
         * rebinds every row so the captured positions match the list again.
         */
        @SuppressLint("RecyclerView")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val comp = data[position]
            holder.imageMantra.loadOriginal(
                comp.image
            )
            holder.tvMantraName.text = comp.mantraName
            holder.tvMantraDescription.text = comp.mantra
            // Rows are enabled only in edit mode. A disabled view does not run its click listener,
            // so the count dialog opens only while editing.
            if (isEditable) {
                holder.viewDelete.visibility = View.VISIBLE
                holder.rearrange.visibility = View.VISIBLE
                holder.viewDelete.setImageDrawable(resources.getDrawable(R.drawable.ic_delete_routine))
                holder.itemView.isEnabled = true
            } else {
                holder.viewDelete.visibility = View.GONE
                holder.rearrange.visibility = View.GONE
                holder.itemView.isEnabled = false
            }

            // The last row hides its divider. Example: with 4 items only position 3 has no
            // divider.
            if (position == data.size - 1) {
                holder.viewDivider.gone()
            } else {
                holder.viewDivider.visible()
            }

            holder.tvCount.text = comp.mantraCount
            // Deletion removes the item from routineListView at once, without asking the server.
            // The change is saved only by a later save or edit. When the last mantra is removed,
            // the count, options and start button are hidden.
            holder.viewDelete.setOnClickListener {
                routineListView.removeAt(position)
                if (routineListView.size > 0) {
                    if (routineListView.size == 1) {
                        // Unlike getRoutineData, this label puts a space between the number and
                        // the word. Example: two remaining items show "2 " followed by the plural
                        // string.
                        binding.txtRoutineCount.text =
                            "${routineListView.size} ${getString(R.string.mantra)}"
                    } else {
                        binding.txtRoutineCount.text =
                            "${routineListView.size} ${getString(R.string.mantras)}"

                    }
                    binding.txtRoutineCount.visible()
                    binding.lauoutOptions.visible()
                } else {
                    binding.txtRoutineCount.gone()
                    binding.lauoutOptions.gone()
                    binding.layStartRoutine.gone()
                }

                notifyDataSetChanged()
            }
            // Opens the count dialog prefilled with this mantra's current count. The entered value
            // is stored as a string in the list and is sent as that mantra's count on the next
            // save.
            holder.itemView.setOnClickListener {
                isKeyboardAwake = false
                MantraCountDialog.displayAdd(
                    this@AddRoutineActivity,
                    getString(R.string.set_count),
                    getString(R.string.how_many_counts_of) + " \n" + comp.mantraName,
                    routineListView[position].mantraCount,
                    object : MantraCountDialog.Companion.MantraCountEntered {
                        override fun onSet(count: String) {
                            // Store the new count for this mantra and refresh its row
                            routineListView[position].mantraCount = count
                            holder.tvCount.text = count
                            this@MantraAdapter.notifyDataSetChanged()
                        }
                    }
                )
            }

        }

        /**
         * The row count is taken from routineListView rather than from the adapter's own data
         * reference.
         */
        override fun getItemCount(): Int {
            return routineListView.size
        }

        inner class ViewHolder(v: View) :
            RecyclerView.ViewHolder(v) {
            var imageMantra: ImageView
            var tvMantraName: TextView
            var tvMantraDescription: TextView
            var viewDelete: ImageView
            var rearrange: ImageView
            var viewDivider: View
            var tvCount: TextView
            var rowView: RelativeLayout

            init {
                imageMantra = v
                    .findViewById<View>(R.id.imageMantra) as ImageView
                tvMantraName = v.findViewById<View>(R.id.tvMantraName) as TextView
                tvMantraDescription = v.findViewById<View>(R.id.tvMantraDescription) as TextView
                // The delete control is the view with id arrow in the row layout.
                viewDelete = v.findViewById<View>(R.id.arrow) as ImageView
                rearrange = v.findViewById<View>(R.id.rearrange) as ImageView
                viewDivider = v.findViewById(R.id.viewDivider)
                tvCount = v.findViewById<View>(R.id.tvCount) as TextView
                rowView = v.findViewById<View>(R.id.row_view) as RelativeLayout
            }
        }
    }

    /**
     * Creates the routine on the server from the name, the cover image id and the mantra list.
     * txtEditAndSave is made clickable again on every outcome, and without a network connection no
     * request is sent.
     */
    private fun saveRoutine() {
        val isNetworkConnection = isNetworkAvailable(this@AddRoutineActivity)
        if (isNetworkConnection) {
            try {
                ProgressHUD.show(this@AddRoutineActivity)
                routineSendModel = ArrayList()
                // The order sent is the 1-based list position as a string. Example: three mantras
                // get "1", "2" and "3" in their current display order, so a drag changes the order
                // stored on the server.
                for (i in routineListView.indices) {
                    val compet = RoutineMantraSendModel()
                    compet.mantraId = routineListView[i].mantraId
                    compet.count = routineListView[i].mantraCount
                    compet.order = "${i + 1}"
                    routineSendModel.add(compet)
                }
                val gson = Gson()
                val json = gson.toJson(routineSendModel)
                // Sends the device offset, the fixed platform string "Android", the routine name,
                // the cover image id and the mantra JSON as separate arguments.
                val call: Call<RoutineModelResponse>? =
                    GetRetrofit.api()
                        ?.addRoutine(
                            getDeviceOffset().toString(),
                            "Android",
                            binding.edtRoutineName.text.toString(),
                            mantraImageId,
                            json
                        )
                call?.enqueue(object : Callback<RoutineModelResponse> {
                    override fun onFailure(call: Call<RoutineModelResponse>, t: Throwable) {
                        ProgressHUD.hide()
                        binding.txtEditAndSave.isClickable = true
                        print(t)
                    }

                    override fun onResponse(
                        call: Call<RoutineModelResponse>,
                        response: Response<RoutineModelResponse>
                    ) {
                        ProgressHUD.hide()
                        binding.txtEditAndSave.isClickable = true
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                // A success flag in any case switches the screen back to view mode
                                // with the edit label. Any other flag shows the generic
                                // connectivity toast instead of the server's message.
                                if (result.successFlag.equals("Y", true)) {
                                    Toast.makeText(
                                        baseContext,
                                        getString(R.string.routine_create_success),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    binding.txtEditAndSave.setText(getString(R.string.edit))
                                    binding.imgEdit.visible()
                                    binding.tvPickMantra.visibility = View.GONE
                                    binding.layStartRoutine.visibility = View.VISIBLE
                                    binding.createPlusImageAddMantras.visibility = View.GONE
                                    isEditable = false

                                    adapter!!.notifyDataSetChanged()
                                } else {
                                    toastFailed(
                                        this@AddRoutineActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else
                                toastFailed(
                                    this@AddRoutineActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                        } else {
                            toastFailed(
                                this@AddRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })

            } catch (e: Exception) {
                ProgressHUD.hide()
            }
        } else {
            toastFailed(this@AddRoutineActivity, "Please connect internet and Try again!")
            binding.txtEditAndSave.isClickable = true
        }

    }

    /**
     * Updates the existing routine identified by routineId with the same payload as saveRoutine.
     * On every outcome the name field and txtEditAndSave are re-enabled, because the
     * txtEditAndSave handler disabled the name field before calling this.
     */
    private fun editRoutine() {
        if (isNetworkAvailable(this@AddRoutineActivity)) {
            try {
                ProgressHUD.show(this@AddRoutineActivity)
                routineSendModel = ArrayList()
                for (i in routineListView.indices) {
                    val compet = RoutineMantraSendModel()
                    compet.mantraId = routineListView[i].mantraId
                    compet.count = routineListView[i].mantraCount
                    compet.order = "${i + 1}"
                    routineSendModel.add(compet)
                }
                val gson = Gson()
                val json = gson.toJson(routineSendModel)
                // Logs the mantra payload under the "Json" tag.
                Log.i("Json", json)
                val call: Call<Models.Response>? =
                    GetRetrofit.api()?.editRoutine(
                        getDeviceOffset().toString(),
                        "Android",
                        routineId,
                        binding.edtRoutineName.text.toString(),
                        mantraImageId,
                        json
                    )
                call?.enqueue(object : Callback<Models.Response> {
                    override fun onFailure(call: Call<Models.Response>, t: Throwable) {
                        ProgressHUD.hide()
                        binding.txtEditAndSave.isClickable = true
                        binding.edtRoutineName.isEnabled = true
                        binding.edtRoutineName.isClickable = true
                        print(t)
                    }

                    override fun onResponse(
                        call: Call<Models.Response>,
                        response: Response<Models.Response>
                    ) {
                        ProgressHUD.hide()
                        binding.txtEditAndSave.isClickable = true
                        binding.edtRoutineName.isEnabled = true
                        binding.edtRoutineName.isClickable = true
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result != null) {
                                // On success the screen returns to view mode: the edit label and
                                // icon come back, the name and cover are locked again, the start
                                // button is shown, and the rows are rebound without edit controls.
                                if (result.successFlag.equals("Y", true)) {
                                    Toast.makeText(
                                        baseContext,
                                        getString(R.string.routine_edit_success),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    binding.imgEdit.visible()
                                    binding.txtEditAndSave.setText(getString(R.string.edit))
                                    binding.imgMantra.isEnabled = false
                                    binding.edtRoutineName.isEnabled = false
                                    binding.edtRoutineName.isClickable = false
                                    binding.imgDefaultAdd.gone()
                                    binding.createPlusImageAddMantras.visibility = View.GONE
                                    binding.tvPickMantra.visibility = View.GONE
                                    binding.layStartRoutine.visibility = View.VISIBLE
                                    isEditable = false
                                    if (adapter != null) {
                                        adapter!!.notifyDataSetChanged()
                                    }
                                } else {
                                    toastFailed(
                                        this@AddRoutineActivity,
                                        "We're experiencing connectivity issues. Please try after some time."
                                    )
                                }
                            } else
                                toastFailed(
                                    this@AddRoutineActivity,
                                    "We're experiencing connectivity issues. Please try after some time."
                                )
                        } else {
                            toastFailed(
                                this@AddRoutineActivity,
                                "We're experiencing connectivity issues. Please try after some time."
                            )
                        }
                    }
                })

            } catch (e: Exception) {
                binding.txtEditAndSave.isClickable = true
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                ProgressHUD.hide()
            }
        } else {
            binding.txtEditAndSave.isClickable = true
            binding.edtRoutineName.isEnabled = true
            binding.edtRoutineName.isClickable = true
            toastFailed(this@AddRoutineActivity, "Please connect internet and Try again!")
        }

    }

    /**
     * Accepts only a successful result with request code 10 and data, which is what both mantra
     * picker launches use. Any other result only restores the edit controls if editing was in
     * progress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("Enter Result")
        if (resultCode == Activity.RESULT_OK && requestCode == 10 && data != null) {
            println(" Result OK ")

            // Clears the list before the new routine is loaded. If an adapter already exists it is
            // rebound to the empty list, so the old rows disappear until getRoutineData fills the
            // list again.
            routineListView = ArrayList()
            if (adapter != null) {
                setRecyclerAdapter()
            }
            // Only present extras overwrite the current values. A missing RoutineId keeps the id
            // already held, and a present but null value becomes empty.
            if (data.hasExtra("RoutineId")) {
                routineId = data.getStringExtra("RoutineId") ?: ""
            }
            if (data.hasExtra("ClearStack")) {
                clearStack = data.getStringExtra("ClearStack") ?: ""
            }

            // A routine id means the routine now exists: the screen switches to view mode and
            // reloads it from the server. Without an id the screen stays in creation mode, with
            // the name editable and the picker link shown.
            if (routineId.isNotEmpty()) {
                isEditable = false
                binding.edtRoutineName.isEnabled = false
                binding.edtRoutineName.isClickable = false
                binding.imgMantra.isEnabled = false
                binding.imgDefaultAdd.gone()
                binding.txtEditAndSave.setText(getString(R.string.edit))
                binding.txtEditAndSave.visibility = View.VISIBLE
                binding.imgEdit.visible()
                // layAddMantra is set to gone and then to visible, so it ends up visible.
                binding.layAddMantra.visibility = View.GONE
                binding.tvPickMantra.visibility = View.GONE
                binding.layStartRoutine.visibility = View.VISIBLE
                binding.layAddMantra.visibility = View.VISIBLE
                binding.createPlusImageAddMantras.visibility = View.GONE
                getRoutineData()
            } else {
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                binding.imgMantra.isEnabled = true
                binding.imgDefaultAdd.visible()
                binding.txtEditAndSave.setText(getString(R.string.save))
                binding.txtEditAndSave.visibility = View.GONE
                binding.imgEdit.gone()
                binding.tvPickMantra.visibility = View.VISIBLE
                binding.layStartRoutine.visibility = View.GONE
                binding.layAddMantra.visibility = View.GONE
                binding.createPlusImageAddMantras.visibility = View.VISIBLE
            }
        } else {
            println(" Result Cancel ")
            // After a cancelled pick during editing, the start button stays hidden and the name
            // and cover remain editable.
            if (isEditable) {
                println("Editable true")
                binding.layStartRoutine.visibility = View.GONE
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                binding.imgMantra.isEnabled = true
                binding.imgDefaultAdd.visible()
                binding.txtEditAndSave.text.equals(getString(R.string.save))
            } else {
                println("Editable false")

            }
        }
    }

    /**
     * Runs after onCreate and after onActivityResult. It reloads the routine when the launching
     * intent carries a RoutineId and editing is not in progress, sets the two submit listeners,
     * and then applies the subscription check and the mode-specific visibility.
     */
    override fun onResume() {
        super.onResume()
        binding.edtRoutineName.isEnabled = true
        println("onResume")
        // The check reads the launching intent, not the picker's result. Because it is not in edit
        // mode, a screen opened for an existing routine refetches that routine on each resume.
        if (intent.hasExtra("RoutineId") && !isEditable) {
            binding.edtRoutineName.isEnabled = false
            binding.edtRoutineName.isClickable = false
            isEditable = false
            binding.txtEditAndSave.text.equals(getString(R.string.edit))
            routineId = intent.getStringExtra("RoutineId") ?: ""
            getRoutineData()
        } else {
            if (isEditable) {
                println("onResume Editable ")
                binding.layStartRoutine.gone()
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                binding.txtEditAndSave.text.equals(getString(R.string.save))
            }
        }


        // The handler reads the label of txtEditAndSave. When it shows edit, the handler opens the
        // edit/delete popup anchored to txtEditAndSave. Otherwise it saves a new routine or
        // updates an existing one. Unlike the txtEditAndSave handler, this one does not lock the
        // name field before submitting.
        binding.imgEdit.setOnClickListener {
            if (binding.txtEditAndSave.text.equals(getString(R.string.edit))) {
                mAdapter = AdapterMenus()
                menuLst.adapter = mAdapter

                my_popup = CustomPopup(binding.txtEditAndSave)
                my_popup.contentView = morePopup_view
                my_popup.showAt()
            } else {
                if (binding.edtRoutineName.text.isNotEmpty()) {
                    if (routineId.isEmpty()) {
                        saveRoutine()
                    } else {
                        editRoutine()
                    }
                } else {
                    Toast.makeText(
                        baseContext,
                        getString(R.string.must_enter_routine_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Same choice as imgEdit. Before submitting, it locks the name field; editRoutine unlocks
        // it again on every outcome.
        binding.txtEditAndSave.setOnClickListener {
            if (binding.txtEditAndSave.text.equals(getString(R.string.edit))) {
                mAdapter = AdapterMenus()
                menuLst.adapter = mAdapter

                my_popup = CustomPopup(binding.txtEditAndSave)
                my_popup.contentView = morePopup_view
                my_popup.showAt()
            } else {
                binding.edtRoutineName.isEnabled = false
                binding.edtRoutineName.isClickable = false
                if (binding.edtRoutineName.text.isNotEmpty()) {
                    if (routineId.isEmpty()) {
                        saveRoutine()
                    } else {
                        editRoutine()
                    }
                } else {
                    Toast.makeText(
                        baseContext,
                        getString(R.string.must_enter_routine_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Opens the subscription screen whenever the stored flag is anything other than "N"
        // (ignoring case) and no subscription is active. It passes extras for where to go
        // afterwards and which feature triggered it; the rest of the mode setup is then skipped
        // for this resume.
        if (!getPrefs().ISRoutinePaid.equals("N", true) && !Pricing.hasSubscription()) {
            gotoActivity(
                SubscriptionActivity::class,
                mapOf(
                    "GOTO" to "HOME",
                    "JustFinish" to "true",
                    "FEATURE" to "routine"
                )
            )
        } else if (routineId.isNotEmpty()) {
            event("EditRoutine", true)
            if (isEditable) {
                println("onResume Editable 2 ")
                binding.layStartRoutine.gone()
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                binding.txtEditAndSave.text.equals(getString(R.string.save))
            } else {
                binding.txtEditAndSave.setText(getString(R.string.edit))
                binding.txtEditAndSave.visibility = View.VISIBLE
                binding.imgEdit.visible()
                binding.tvPickMantra.visibility = View.GONE
                binding.layStartRoutine.visibility = View.VISIBLE
                binding.createPlusImageAddMantras.visibility = View.GONE
            }
        } else {
            event("CreateRoutine", true)
            if (isEditable) {
                println("onResume Editable 3 ")
                binding.layStartRoutine.gone()
                binding.edtRoutineName.isEnabled = true
                binding.edtRoutineName.isClickable = true
                binding.txtEditAndSave.text.equals(getString(R.string.save))
            } else {
                binding.txtEditAndSave.visibility = View.GONE
                binding.imgEdit.gone()
                binding.txtEditAndSave.setText(getString(R.string.save))
                binding.tvPickMantra.visibility = View.VISIBLE
                binding.layStartRoutine.visibility = View.GONE
                binding.layAddMantra.visibility = View.GONE
                binding.createPlusImageAddMantras.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Closes the soft keyboard first. A screen opened from a link or push goes to the dashboard
     * with the back stack cleared instead of closing into whatever was below it.
     */
    override fun onBackPressed() {
        hideSoftKeyboard(this@AddRoutineActivity)
        if (isOpenedFromPush) {
            gotoActivityClearAll(DashboardActivity::class)
        } else {
            super.onBackPressed()
        }
    }

    override fun requestDrag(viewHolder: MantraAdapter.ViewHolder?) {
        touchHelper.startDrag(viewHolder!!)
    }


    /**
     * Receives the cover chosen in the bottom sheet. Anything that is not an ItemModel makes the
     * cast throw, which is caught and printed. The index is kept as the image id sent on save or
     * edit, and both cover views load the image with corner radius 36 without caching.
     */
    override fun sendData(item: Any) {
        try{
            val model = item as ItemModel
            println(":// sendData "+model.imagePath)
            println(":// sendData "+model.index)
            mantraImageId = model.index
            mantraImage = model.imagePath
            binding.imgAddMantra.loadWithCornersNoCache(
                model.imagePath,
                36
            )
            binding.imgMantra.loadWithCornersNoCache(
                model.imagePath,
                36
            )
        }catch (e : Exception){
            print(e)
        }

    }

    /**
     * Feeds the edit and delete labels to the popup ListView. A new instance is set each time the
     * popup opens.
     */
    inner class AdapterMenus : BaseAdapter() {
        override fun getCount(): Int {
            return menuList.size
        }

        override fun getItem(position: Int): Any {
            return menuList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val rowView: View
            // A recycled row keeps its holder in its tag, so the TextView is looked up only when a
            // row is first inflated.
            if (convertView == null) {
                holder = ViewHolder()
                // Inflated without a parent, so the row's root layout parameters are not applied
                // from a parent.
                rowView = inflaterprofile.inflate(R.layout.menu_row, null)
                holder.textView = rowView.findViewById<View>(R.id.relation) as TextView
                rowView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                rowView = convertView
            }
            holder.textView!!.text = menuList[position]

            return rowView
        }

        inner class ViewHolder {
            internal var textView: TextView? = null
        }
    }

}
