/*
 * An empty class whose private constructor stops outside code from creating instances.
 */
package com.generic.sa.utils

class DownloadManager private constructor()
