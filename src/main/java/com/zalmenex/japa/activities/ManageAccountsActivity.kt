/*
 * Shows the manage-accounts menu: it logs a "ManageAccounts" event, then opens the edit-profile or
 * change-password screen on tap, while back closes this screen. Opened screens leave this activity
 * on the back stack.
 */
package com.zalmenex.japa.activities

import android.content.Intent
import android.os.Bundle
import com.zalmenex.japa.base.BaseActivity
import com.zalmenex.japa.databinding.ActivityManageAccountsBinding
import com.zalmenex.japa.utils.event

class ManageAccountsActivity : BaseActivity(){
    private lateinit var binding : ActivityManageAccountsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event("ManageAccounts", true)
        binding = ActivityManageAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.editProfile.setOnClickListener {
            startActivity(Intent(this, EditProfile::class.java))
        }
        binding.changePass.setOnClickListener {
            startActivity(Intent(this, Activity_ChangedPassword::class.java))
        }
        binding.back.setOnClickListener {
            finish()
        }
    }
}
