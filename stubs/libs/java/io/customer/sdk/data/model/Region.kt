// Stand-in for the Customer.io SDK's data-centre region (io.customer.sdk.data.model.Region).
package io.customer.sdk.data.model

enum class Region {
    US
}
