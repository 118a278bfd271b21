/*
 * Mutable holder for an integral value and an is_special flag, both nullable and zero by default.
 */
package com.generic.sa.page.user.m

class IntegralData {
    var integral:Int? = 0
    var is_special:Int? = 0
}
