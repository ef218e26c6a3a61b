/*
 * Lazily supplies the activity's default ViewModel factory each time it is invoked.
 */
package com.zalmenex.japa.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
