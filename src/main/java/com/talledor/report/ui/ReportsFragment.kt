/*
 * Shows one report item, picked by position from a list passed in as JSON arguments, together with
 * a sign label and a sign icon. newInstance serializes the report model's detail items with Gson
 * and stores them in a Bundle with the title, sign key and position. onViewCreated then calls
 * initUi, which reads those arguments back, parses the JSON and gives the adapter only the item at
 * that position. The fragment also registers as the view model's listener, so started, success and
 * failure callbacks show or hide a progress overlay or a toast.
 */
package com.talledor.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.FragmentReportMonthsBinding
import com.zalmenex.japa.dialogs.ProgressHUD
import com.zalmenex.japa.report.adapter.ReportAdapter
import com.zalmenex.japa.report.listener.ICommonListener
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.report.ui.ReportSignListActivity
import com.zalmenex.japa.report.viewmodel.ReportsTabPositionSharedViewModel
import com.zalmenex.japa.report.viewmodel.ReportsViewmodel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.visible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ReportsFragment : Fragment(), ICommonListener {
    private lateinit var binding: FragmentReportMonthsBinding
    /**
     * Index into the parsed item list, read from arguments in initUi, which decides the single
     * item shown.
     */
    var position: Int = 0

    @get:Inject
    val viewModel: ReportsViewmodel by lazy {
        ViewModelProvider(this).get(ReportsViewmodel::class.java)
    }
    private val sharedViewModel: ReportsTabPositionSharedViewModel by lazy {
        ViewModelProvider(this).get(ReportsTabPositionSharedViewModel::class.java)
    }
    private var profileId: String = ""
    private var profileName: String = ""
    private var profileImage: String = ""
    private var signKey: String = ""
    private var Title: String = ""
    private var currentData: String = ""

    companion object {
        fun newInstance(
            title: String,
            signKey: String,
            position: Int,
            reportsModel: ReportsModel
        ): ReportsFragment {
            // Serializing the items lets the whole list travel in the Bundle as one String; initUi
            // parses it back with a TypeToken, so the item type must stay Gson-serializable both
            // ways.
            val data = Gson().toJson(reportsModel.details.items)

            println(":// datacalled newInstance ${position}")

            // These keys must match the ones initUi reads exactly, including the mixed casing of
            // "Title" and "sign_key".
            val bundle = Bundle().apply {
                putString("Title", title)
                putString("sign_key", signKey)
                putInt("position", position)
                putString("currentData", data)
            }
            val fragment = ReportsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportMonthsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the activity
        // flags and the listener are set again each time.
        ReportSignListActivity.sendSelectSign = false
        try {
            initUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initUi() {

        try {
            ReportSignListActivity.isRefresh = true

            val args = arguments
            // newInstance never stores profileId, profileName or profileImage, so a fragment built
            // through it keeps these empty and setProfileImage takes its empty-image branch.
            profileId = args?.getString("profileId") ?: ""
            profileName = args?.getString("profileName") ?: ""
            profileImage = args?.getString("profileImage") ?: ""
            signKey = args?.getString("sign_key") ?: ""
            Title = args?.getString("Title") ?: ""
            currentData = args?.getString("currentData") ?: ""
            // getInt returns 0 for an absent key, so a missing position selects the first item.
            position = args?.getInt("position") ?: 0
            println("ReportFragmetNewLog ${signKey}")
            println("ReportFragmet  position ${position}")
            println(":// currentData ${currentData}")

            setProfileImage()
            // Register as the ViewModel's listener
            viewModel.listener = this


            val API_KEY = hashMapOf("SignKey" to signKey)
            println("ReportsFragment3 ${signKey}")

            // Convert JSON back to List<DetailsModel.Item>
            val gson = Gson()
            val listType =
                object : TypeToken<List<ReportsModel.DetailsModel.Item>>() {}.type
            // Malformed JSON throws here, and the catch below only prints it, so the list stays
            // empty and no message is set.
            val itemsList =
                gson.fromJson<List<ReportsModel.DetailsModel.Item>>(currentData, listType)

            // Setup RecyclerView
            binding.rvReportsfra.setHasFixedSize(true)
            binding.rvReportsfra.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )

            // The adapter starts empty so the RecyclerView has an adapter even when the position
            // check below fails.
            val reportAdapter = ReportAdapter(emptyList(),requireActivity())
            binding.rvReportsfra.adapter = reportAdapter

            // Show only the item at the given position
            if (position >= 0 && position < itemsList.size) {
                val sublist = itemsList[position]
                reportAdapter.updateData(listOf(sublist))
                println(":// detailsSection dat-- ${sublist}")
            } else {
                binding.text.text = getString(R.string.no_reports_available)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * With no image URL, both labels show the sign key. Otherwise the URL is loaded and the
     * profile name is used. The initial label is hidden in both cases.
     */
    private fun setProfileImage() {
        if (profileImage.trim().isEmpty()) {
            binding.tvProfileName.text = "${signKey}"
            binding.txtInitial.text = "${signKey}"
            binding.tvProfileName.visible()
            binding.txtInitial.gone()
        } else {
            binding.imgProfileImage.loadCircleCache(profileImage)
            binding.tvProfileName.text = profileName
            binding.txtInitial.text = profileName
            binding.txtInitial.gone()

        }
        // Runs after either branch, so the icon chosen by getImageForSign is set last in both
        // cases.
        binding.imgProfileImage.setImageResource(getImageForSign(signKey))

    }

    /**
     * Paired with onSuccess and onFailure, which hide the same overlay, so each started request
     * should end in one of them.
     */
    override fun onStarted() {
        ProgressHUD.show(requireActivity())

    }

    override fun onSuccess() {
        ProgressHUD.hide()

    }

    /**
     * Hides the overlay first and then shows the failure message, which may be null, as a short
     * toast.
     */
    override fun onFailure(message: String?) {
        ProgressHUD.hide()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onShowToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    }

    override fun noInternet(isNetAvl: Boolean) {

    }

    private fun onBackPressedCustom() {
        requireActivity().supportFragmentManager.popBackStack()
    }


    /**
     * Matching is exact and case-sensitive: "LEO" gives the Leo drawable, but "leo", null or any
     * unlisted text gives 0.
     */
    fun getImageForSign(sign: String?): Int {
        return when (sign) {
            "TAURUS" -> R.drawable.ic_transit_taurus
            "SCORPIO" -> R.drawable.ic_transit_scorpio
            "AQUARIUS" -> R.drawable.ic_transit_aquarius
            "SAGITTARIUS" -> R.drawable.ic_transit_sagittarus
            "LEO" -> R.drawable.ic_transit_leo
            "ARIES" -> R.drawable.ic_transit_aries
            "LIBRA" -> R.drawable.ic_transit_libra
            "VIRGO" -> R.drawable.ic_transit_virgo
            "CAPRICORN" -> R.drawable.ic_transit_capricorn
            "CANCER" -> R.drawable.ic_transit_cancer
            "GEMINI" -> R.drawable.ic_transit_gemini
            "PISCES" -> R.drawable.ic_transit_pisces
            else -> 0 // No image for an unknown sign
        }
    }

}
