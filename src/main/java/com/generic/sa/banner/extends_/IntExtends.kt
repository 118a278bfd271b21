package com.generic.sa.banner.extends_

/**
 * For a loop scope 0 .. length - 1, such as a chooser, the pointer still increments when it reaches the maximum value. Then the corresponding position can be continuously obtained through modulo.
 *
 * @param other Length of loop scope
 * @return Looped positive integer, -1 -> length - 1
 */
infix fun Int.floorMod(other: Int): Int {
    if (other == 0) return this
    return this - this.floorDiv(other) * other
}
