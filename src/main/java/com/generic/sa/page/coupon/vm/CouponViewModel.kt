/*
 * Backs the coupon screens by loading data into state flows that the UI collects. The coupon
 * center list and the user's coupon records come from ApiHelper calls. The per-game coupon list is
 * read from the local ObjectBox store. Each loader runs its work inside BaseViewModel's launch and
 * publishes by assigning a new value to a flow. The records are paged separately for three tabs,
 * and each tab keeps its own list, page flow and load-more flag.
 */
package com.generic.sa.page.coupon.vm

import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.db.AppObjectBox
import com.generic.sa.ext.toastShort
import com.generic.sa.page.coupon.m.CouponCenterBean
import com.generic.sa.page.coupon.m.CouponCenterData
import com.generic.sa.page.main.game.m.Coupon
import com.generic.sa.page.main.game.m.Coupon_
import com.generic.sa.route.PageRoute
import kotlinx.coroutines.flow.MutableStateFlow

class CouponViewModel : BaseViewModel() {

    //优惠中心
    val couponCenterList2 = MutableStateFlow<List<CouponCenterBean>?>(null)
    fun getCouponCenter() {
        launch({
            val map = newMap()
            map["api"] = "couponlist_v2"
            val rr = ApiHelper.apiCall<CouponCenterData>(map)
            if (rr.isOk()) {
                rr?.data?.let {
                    it.coupon_list_mall?.let {
                        // Only a non-null mall list is published, so a failed call or missing data
                        // leaves the previous value, which starts as null.
                        couponCenterList2.value = it
                    }
                }
            }
        })
    }

    fun getCoupon(couponId: String) {
        launch({
            val map = newMap()
            map["api"] = "get_coupon"
            map["coupon_id"] = couponId
            // The body is typed as Any because only the status and msg of the response are used.
            val rr = ApiHelper.apiCall<Any>(map)
            if (rr.isOk()) {
                toastShort("领取成功")
            } else {
                toastShort("领取失败 : ${rr?.msg ?: ""}")
            }
        }, {
            // This second block reports a thrown error using the exception's message.
            toastShort("领取失败 : ${it.message ?: ""}")
        })
    }

    //优惠券列表 gameid: PageRoute.GameCouponList.gameId
    val couponList = MutableStateFlow<List<Coupon>>(arrayListOf())
    var curLoadedCount = 0
    var curPage = 0
    fun getCouponList_2() {
        launch({
            val dataListBox = AppObjectBox.get().boxFor(Coupon::class.java)
            val list = dataListBox.query()
                .equal(Coupon_.gameid, PageRoute.GameCouponList.gameId.toLong())
                .build()
                .find()
            // An empty query result still replaces the list, so stale coupons from another game
            // are cleared.
            if (list.isNotEmpty()) {
                couponList.value = list
            } else {
                couponList.value = arrayListOf()
            }
        })
    }

    //我的优惠券 list_type = unused（未使用）、used（已使用）、expired（已过期）
    val myCouponTab = MutableStateFlow<Int>(1)
    val couponList1 = MutableStateFlow<MutableList<Coupon>>(arrayListOf())
    val couponList2 = MutableStateFlow<MutableList<Coupon>>(arrayListOf())
    val couponList3 = MutableStateFlow<MutableList<Coupon>>(arrayListOf())
    val page1 = MutableStateFlow<Int>(1)
    val page2 = MutableStateFlow<Int>(1)
    val page3 = MutableStateFlow<Int>(1)
    val loadMoreState = MutableStateFlow<Boolean>(false)

    var isPage1LoadMore = true
    var isPage2LoadMore = true
    var isPage3LoadMore = true

    /**
     * Any value other than 2 or 3 falls back to "unused".
     */
    private fun getCouponType(type: Int): String {
        return when (type) {
            2 -> "used"
            3 -> "expired"
            else -> "unused"
        }
    }

    /**
     * Type values outside 1 to 3 are ignored, so no flag changes.
     */
    private fun setLoadMore(type: Int, b: Boolean) {
        when (type) {
            1 -> isPage1LoadMore = b
            2 -> isPage2LoadMore = b
            3 -> isPage3LoadMore = b
        }
    }

    fun getMyCouponData(type: Int, page: Int) {
        launch({
            val map = newMap()
            map["api"] = "coupon_record"
            map["page"] = page.toString()
            map["pagecount"] = 12.toString()
            map["list_type"] = getCouponType(type)
            val rr = ApiHelper.apiCall<List<Coupon>>(map)
            if (rr.isOk()) {
                // If the response has no data, load-more for that tab is turned off.
                rr?.data?.let {
                    // A full page of 12 suggests more may exist. For example, a page of 7 items
                    // stops further loading for that tab.
                    setLoadMore(type, it.size == 12)
                    when(type) {
                        1 -> {
                            if (page == 1) {
                                couponList1.value.clear()
                            }
                            var collectList = arrayListOf<Coupon>()
                            // Only the items of earlier pages are kept. For example, when page 3
                            // is reloaded while 30 items are held, take(24) keeps 24 and the new
                            // page is appended. A fresh list is assigned because an in-place
                            // change would not make the StateFlow emit.
                            collectList.addAll(couponList1.value.take((page - 1) * 12))
                            collectList.addAll(it)
                            couponList1.value = collectList
                        }
                        2 -> {
                            if (page == 1) {
                                couponList2.value.clear()
                            }
                            val collectList = arrayListOf<Coupon>()
                            collectList.addAll(couponList2.value.take((page - 1) * 12))
                            collectList.addAll(it)
                            couponList2.value = collectList
                        }
                        3 -> {
                            if (page == 1) {
                                couponList3.value.clear()
                            }
                            val collectList = arrayListOf<Coupon>()
                            collectList.addAll(couponList3.value.take((page - 1) * 12))
                            collectList.addAll(it)
                            couponList3.value = collectList
                        }
                    }
                } ?: setLoadMore(type, false)
            } else {
                // On an error status, the lists and load-more flags stay as they were.
                toastShort(rr?.msg ?: "")
            }
        }, {
        }, {
            // The last block passed to launch clears the loading indicator.
            loadMoreState.value = false
        })
    }
}
