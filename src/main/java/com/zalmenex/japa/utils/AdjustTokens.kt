/*
 * Holds string constants, each equal to its own name, that label user actions and screens such as
 * login, sign-up, session completion and premium purchase.
 */
package com.zalmenex.japa.utils

interface AdjustTokens {
    companion object {

        const val Login = "Login"
        const val SignUp = "SignUp"
        const val AddMantraShortcut = "AddMantraShortcut"
        const val AddCustomMantra = "AddCustomMantra"
        const val MantraDetail = "MantraDetail"
        const val CompletedSession = "CompletedSession"
        const val UnlockedAward = "UnlockedAward"
        const val LeaderBoard = "LeaderBoard"
        const val Statistics = "Statistics"
        const val PremiumPurchase = "PremiumPurchase"
    }
}
