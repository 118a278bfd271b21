package com.generic.sa.data.http

import java.net.InetAddress
import okhttp3.Dns

/** Resolves through the system resolver; the HTTP DNS service the name refers to is not in the code. */
class HttpDNS : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
