package com.zalmenex.japa

import stubserver.BackendServer
import java.io.FileInputStream
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The shared test setup: the backend replacement of stubs/server on 127.0.0.1:443, where the hosts the app names
 * resolve (build/hosts, given to the JVM by surefire's argLine with the trust store of its key).
 */
object TestEnv {
    val backend: BackendServer by lazy {
        val password = System.getProperty("stub.keystorePassword").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stub.keystore")).use { keys.load(it, password) }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        factory.init(keys, password)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(factory.keyManagers, null, null)
        BackendServer.start(443, ssl)
    }
}
