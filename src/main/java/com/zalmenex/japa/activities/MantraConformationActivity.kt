/*
 * Shows a confirmation screen whose text comes from the optional "desc" string extra, and closes
 * when Done is tapped.
 */
package com.zalmenex.japa.activities

import android.os.Bundle
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityMantraConformationBinding

class MantraConformationActivity : BaseActivity() {
    private lateinit var binding : ActivityMantraConformationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMantraConformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvDone.setOnClickListener {
            finish()
        }
        // A missing extra gives null, so the description shows empty text. The cast expects a
        // String and throws for any other extra type.
        val desc = if (intent.hasExtra("desc")){
            intent.extras?.get("desc") as String?
        }else{
            null
        }
        binding.tvSubmissionDesc.text = desc ?: ""
    }
}
