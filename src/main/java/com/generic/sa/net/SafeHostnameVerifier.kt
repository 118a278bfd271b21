/*
 * Checks TLS hostnames by rejecting missing arguments and otherwise deferring to the platform's
 * default HttpsURLConnection verifier.
 */
package com.generic.sa.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class SafeHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A null hostname or session fails verification.
        if (hostname == null || session == null) return false
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
