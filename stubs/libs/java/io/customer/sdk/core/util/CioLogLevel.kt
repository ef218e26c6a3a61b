// Stand-in for the Customer.io SDK's log level (io.customer.sdk.core.util.CioLogLevel); the stand-in logs nothing.
package io.customer.sdk.core.util

enum class CioLogLevel {
    DEBUG
}
