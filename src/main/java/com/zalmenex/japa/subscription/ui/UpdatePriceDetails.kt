/*
 * Callback that passes monthly and yearly PriceDetailsModel values to a listener.
 */
package com.zalmenex.japa.subscription.ui

interface UpdatePriceDetails {
    fun monthlyDetails(priceDetails: SubscriptionActivity.PriceDetailsModel)
    fun yearlyDetails(priceDetails: SubscriptionActivity.PriceDetailsModel)
}
