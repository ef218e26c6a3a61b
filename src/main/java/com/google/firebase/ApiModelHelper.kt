/*
 * Groups wrappers that mostly take the target object first and forward the remaining arguments
 * unchanged to one framework call. The object keeps no state, so its methods may be called in any
 * order and from any caller.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import java.util.function.Function

// Outlined calls to platform APIs that are newer than the minimum SDK.
object ApiModelHelper {
    /**
     * Has an empty body, so calling it has no effect.
     */
    @JvmStatic
    fun doNothing() {}

    /**
     * Returns whatever fn yields for input, null included; any exception thrown by fn reaches the
     * caller.
     */
    @JvmStatic
    fun applyFunction(fn: Function<Any?, Any?>, input: Any?): Any? = fn.apply(input)

    /**
     * Each call builds a separate loader instance rather than reusing one.
     */
    @JvmStatic
    fun createResourcesLoader() = ResourcesLoader()

    @JvmStatic
    fun setAppBarKeyboardNavigationCluster(x: AppBarLayout, isCluster: Boolean) {
        x.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setBottomAppBarAmbientShadowColor(x: BottomAppBar, color: Int) {
        x.setOutlineAmbientShadowColor(color)
    }

    /**
     * Offsets go through in the platform's left, top, right, bottom order, so swapping arguments
     * here would shift the wrong edges.
     */
    @JvmStatic
    fun setSearchBarHandwritingBoundsOffsets(
        x: SearchBar,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        x.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setSearchBarHandwritingDelegatorCallback(x: SearchBar, callback: Runnable) {
        x.setHandwritingDelegatorCallback(callback)
    }

    @JvmStatic
    fun setBottomAppBarSpotShadowColor(x: BottomAppBar, color: Int) {
        x.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun getTextInputAutofillId(x: TextInputLayout): AutofillId? = x.autofillId

    @JvmStatic
    fun provideTextInputAutofillStructure(x: TextInputLayout, structure: ViewStructure, flags: Int) {
        x.onProvideAutofillStructure(structure, flags)
    }

    /**
     * Unlike the method above, this fills the virtual-child form of the structure; flags pass
     * through untouched.
     */
    @JvmStatic
    fun provideTextInputVirtualAutofillStructure(x: TextInputLayout, structure: ViewStructure, flags: Int) {
        x.onProvideAutofillVirtualStructure(structure, flags)
    }

    @JvmStatic
    fun setNavigationItemDefaultFocusHighlightEnabled(x: NavigationBarItemView, enabled: Boolean) {
        x.setDefaultFocusHighlightEnabled(enabled)
    }
}
