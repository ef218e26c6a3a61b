/*
 * Lazily supplies the activity's ViewModelStore each time it is invoked.
 */
package com.zalmenex.japa.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
