/*
 * Gson-mapped game label holding an id, background color string, and label_name value.
 */
package com.generic.sa.page.main.game.m

import com.google.gson.annotations.SerializedName

data class GameLabel(
    var id: Long = 0,
    var bgcolor: String? = null,
    @SerializedName("label_name")
    var labelName: String? = null,
)
