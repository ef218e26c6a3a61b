/*
 * The IOException subtype the interceptor throws when no network is connected.
 */
package com.zalmenex.japa.retrofit

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
