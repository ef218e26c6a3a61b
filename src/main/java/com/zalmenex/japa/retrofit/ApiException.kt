/*
 * IOException subtype carrying an API error message.
 */
package com.zalmenex.japa.retrofit

import java.io.IOException

class ApiException(message : String) : IOException(message)
