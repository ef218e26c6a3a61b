/*
 * Hosts the walkthrough pages: it applies the language through LangUtils, logs the welcome_screen
 * event, then inflates the binding and shows its root.
 */
package com.zalmenex.japa.walkthrough.ui.activity

import android.os.Bundle

import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityWalkThroughBinding
import com.zalmenex.japa.utils.LangUtils
import com.zalmenex.japa.utils.event

class WalkThroughActivity : BaseActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWalkThroughBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LangUtils.languageSet(this)
        event("welcome_screen", true)

        binding = ActivityWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
