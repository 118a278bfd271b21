package com.generic.sa.data.http

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** A pinned socket factory when one is set; null leaves HttpClientHelper on the platform's trust. */
object SSLUtils {
    class SSLParams(val sslSocketFactory: SSLSocketFactory?, val trustManager: X509TrustManager?)

    var sslSocketFactory: SSLParams? = null
}
