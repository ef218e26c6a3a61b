package com.zalmenex.japa.interfaces

/**
 * Interface for speed selection callbacks
 */
interface SpeedSelectionListener {
    /**
     * Called when a speed is selected
     * @param speed The selected playback speed as a float value
     * @param speedText The display text representation of the speed
     */
    fun onSpeedSelected(speed: Float, speedText: String)
}
