/*
 * Wraps the list of slider entries read from the JSON key slider.
 */
package com.generic.sa.page.topic.m

data class GuangBannerData(
    var slider: List<GYGSlider>? = null
)
