package com.zalmenex.japa.utils

import com.zalmenex.japa.interfaces.SpeedSelectionListener

// StartJapaActivity's name for the speed selection callback.
typealias SpeedSelectionDelegate = SpeedSelectionListener
