package com.generic.sa.data.http

/** The backend's candidate domains, probed in order by HostHelper ("appapi.<domain>"). */
object URL {
    val HTTPS_URLS = listOf("gamesite.example")
    val HTTP_URLS = listOf("gamesite.example")

    var REQUEST_URL = "https://appapi.gamesite.example/"
    var REQUEST_DOMAIN = "gamesite"
}
