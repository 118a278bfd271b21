/*
 * Holds a nullable list of nullable Slider entries, which defaults to null.
 */
package com.generic.sa.page.main.home.m

data class HomeBannerData(
    var slider: List<Slider?>? = null
)
