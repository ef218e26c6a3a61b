/*
 * Shows the saved mantra draft as a one-row list and opens the counter screen when that row is
 * tapped. onCreate inflates the view binding, opens the "JapaPrefs" preferences and builds the
 * view model through a factory that receives them. It then wires the back button and sets up the
 * list. The list is driven by observing the view model's mantra detail, and loading is started
 * only after the observer is attached. The binding and view model are lateinit, so they must be
 * assigned before setupRecyclerView reads them.
 */
package com.zalmenex.japa.activities.draft

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmenex.japa.databinding.ActivityDraftBinding

class DraftActivity : AppCompatActivity() {

    private var adapter: DraftAdapter? = null
    private lateinit var binding: ActivityDraftBinding
    private lateinit var draftViewModel: DraftViewModel
    private lateinit var prefsDetails: SharedPreferences
    private var mantraId = ""
    private var routineId = ""
    private var routineMantraPos = 0
    private var routineSessionId = ""
    private var mantraImage = ""
    private var mantraName = ""
    private var mantraDescription = ""
    private var alertType = ""
    private var selectedCountUpdate = "0"
    private var mantraIntervalCount = "0"
    private var timeStampUpdate = ""
    private var clickCountUpdate = 0
    private var countUpdate = 0
    private var startTime = ""
    private var hoursUpdate = 0
    private var minutesUpdate = 0
    private var secondsUpdate = 0
    private var toastCountUpdate = 0
    private var remainingCountToRing = 0
    private var SessionId = ""
    private var challengeId = ""
    private var ovbi = "N"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefsDetails = getSharedPreferences("JapaPrefs", MODE_PRIVATE)
        // The factory is needed because the view model takes the preferences as a constructor
        // argument, and ViewModelProvider returns the same instance across configuration changes.
        draftViewModel = ViewModelProvider(this, DraftViewModelFactory(prefsDetails)).get(
            DraftViewModel::class.java
        )
        onBackPress()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The observer is tied to this activity's lifecycle, and each emission builds a fresh
        // adapter in place of the old one.
        draftViewModel.mantraDetail.observe(this) { items ->
            println("Save items2 $items")
            // The single detail is wrapped in a one-element list, so each emission shows exactly
            // one row.
            val sample = DraftAdapterSample(listOf(items)) { selectedItem ->
                Toast.makeText(this, "Clicked on: ${selectedItem.mantraName}", Toast.LENGTH_SHORT).show()
                // Only the id, name and description are passed on; the other fields of the detail
                // are not sent.
                val intent = Intent(this, DraftCounterActivity::class.java)
                intent.putExtra("mantraId", selectedItem.mantraId)
                intent.putExtra("mantraName", selectedItem.mantraName)
                intent.putExtra("mantraDescription", selectedItem.mantraDescription)
                startActivity(intent)
            }
            binding.recyclerView.adapter = sample
        }

        // Fetch data
        draftViewModel.loadMantraDetails()
    }


    private fun onBackPress() {
        // The on-screen back button goes through the same handling as the system back action.
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }
}
