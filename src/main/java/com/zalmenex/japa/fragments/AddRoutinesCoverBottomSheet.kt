/*
 * Shows a fully expanded bottom sheet that fetches routine covers over the network and lays them
 * out in a three-column grid. The sheet is also the adapter's click listener, so a tapped item
 * arrives in onItemClick. It is then forwarded to the host activity through the PassDataInterface
 * captured in onAttach. The fetch starts in onViewCreated, after the binding exists, and both
 * network callbacks hide the progress bar whatever the outcome. Cancel and Done only dismiss the
 * sheet.
 */
package com.zalmenex.japa.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.LayoutAddRoutineCoverSheetBinding
import com.zalmenex.japa.fragments.adapter.RoutineCoverAdapter
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.retrofit.GetRetrofit
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.isNetworkAvailable
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.toastFailed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddRoutinesCoverBottomSheet : BottomSheetDialogFragment(), MantrasListener {
    private lateinit var binding: LayoutAddRoutineCoverSheetBinding
    var page: String = ""
    private var passDataListener: PassDataInterface? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PassDataInterface, or this cast throws
        // ClassCastException when the sheet attaches.
        passDataListener = activity as PassDataInterface
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // This runs each time the dialog is shown, so the sheet opens expanded rather than at
            // its collapsed peek height.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet ?: FrameLayout(requireContext()))
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the activity's inflater and no parent, and hands the root back for the
        // dialog to host.
        binding = LayoutAddRoutineCoverSheetBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.txtDone.setOnClickListener {
            dismiss()
        }

        addRoutineCover()
    }

    private fun addRoutineCover() {
        // Without a connection no request is made and the progress bar is not hidden; only the
        // toast appears.
        if (isNetworkAvailable(requireActivity())) {
            // When api() returns null, the safe calls skip the request silently, and neither
            // callback hides the progress bar.
            val call = GetRetrofit.api()?.addRoutineCover()
            call?.enqueue(object : Callback<Models.RoutineCoverModel> {
                override fun onFailure(call: Call<Models.RoutineCoverModel>, t: Throwable) {
                    binding.progressBar.gone()
                    t.print()
                }

                override fun onResponse(call: Call<Models.RoutineCoverModel>, response: Response<Models.RoutineCoverModel>) {
                    binding.progressBar.gone()
                    val model = response.body()
                    // A non-successful status and a missing body both end in the connectivity
                    // toast. Only a successful response with a body fills the grid with
                    // model.response.items.
                    if (response.isSuccessful && model != null) {
                        binding.recyclerView.apply {
                            setHasFixedSize(true)
                            // With three columns, ten covers fill three full rows and put one item
                            // in a fourth.
                            layoutManager = GridLayoutManager(this@AddRoutinesCoverBottomSheet.context, 3)
                            // Passing this sheet as the listener routes cover taps back to
                            // onItemClick.
                            adapter = RoutineCoverAdapter(model.response.items, this@AddRoutinesCoverBottomSheet)
                        }
                    } else {
                        this@AddRoutinesCoverBottomSheet.toastFailed("We're experiencing connectivity issues. Please try after some time.")
                    }
                }
            })
        } else {
            this@AddRoutinesCoverBottomSheet.toastFailed("Please connect internet and Try again!")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The other listener callbacks are left empty, and only onItemClick acts on events.
     */
    override fun onStarted() {
    }

    override fun onSuccess() {
    }

    override fun onFailure() {
    }

    override fun onShowToast(message: String) {
    }

    override fun onItemClick(item: Any, type: String) {
        try {
            // An item that is not an ItemModel throws here. The catch logs the exception and
            // nothing is sent to the host.
            val model = item as Models.RoutineCoverModel.Response.ItemModel
            passDataListener?.sendData(model)
        }catch (e:Exception){
            e.print()
        }
    }

    interface PassDataInterface {
        fun sendData(item: Any)
    }

}
