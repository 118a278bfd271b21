/*
 * Backs the points screens: it holds state flows for the income and expense point lists, sign-in
 * page data and the per-task states. Each network method first checks the current account with
 * isLogin, then starts a coroutine and sends a map with an "api" key through ApiHelper.apiCall. It
 * either writes the returned data into a flow or shows a toast with the server's msg. getReward
 * and rookieTask write the same three task flows, using task id 1 for icon, 2 for nick and 3 for
 * signer.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.App
import com.generic.sa.data.http.ApiHelper
import com.generic.sa.data.model.isOk
import com.generic.sa.data.viewmodel.BaseViewModel
import com.generic.sa.ext.toastShort
import com.generic.sa.page.integral.m.MyIntegralBean
import com.generic.sa.page.integral.m.SignDataBean
import com.generic.sa.page.integral.m.TaskCenterData
import com.generic.sa.page.integral.m.TaskStateData
import com.generic.sa.page.user.m.isLogin
import com.generic.sa.page.user.vm.UserViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class IntegralViewModel : BaseViewModel() {

    //是否加载完数据
    var incomeNoMore = false
    /**
     * Each list direction has its own end-of-data flag, so reaching the end of one list does not
     * stop paging the other.
     */
    var outNoMore = false

    //是否获取到收入列表
    var isIncome = MutableStateFlow(true)

    //绑定个人积分界面
    var myIncomeData = MutableStateFlow<MutableList<MyIntegralBean>>(arrayListOf())
    var myOutData = MutableStateFlow<MutableList<MyIntegralBean>>(arrayListOf())

    //获取积分列表页码
    var incomePage = MutableStateFlow(1)
    /**
     * Both page counters start at 1 and are kept apart so the income and expense lists page
     * independently.
     */
    var outPage = MutableStateFlow(1)

    //绑定签到界面
    val signData = MutableStateFlow<SignDataBean?>(null)

    //绑定新手任务状态
    val signerTaskState: MutableStateFlow<Int> = MutableStateFlow(-1)
    /**
     * -1 is the starting value before any server status arrives, and rookieTask also writes -1
     * when a task's status is null.
     */
    val nickTaskState: MutableStateFlow<Int> = MutableStateFlow(-1)
    val iconTaskState: MutableStateFlow<Int> = MutableStateFlow(-1)
    /**
     * Only taskStatus sets this flow, from daily_task_status, and it is not keyed by task id like
     * the other three.
     */
    val gameTaskState: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * The same isIncome flag and this view model go to both the request and its error handler, so
     * each writes to the matching list's flows.
     */
    fun integralList(isIncome: Boolean = true) {
        launch(
            IntegralListRequest(isIncome, this),
            IntegralListErrorHandler(isIncome, this))
    }

    fun taskStatus() {
        // With no logged-in account, no request is made and every flow keeps its previous value.
        if (isLogin(App.vm.account.value)) {
            launch {
                val map = newMap()
                map["api"] = "community_task_center"
                val result = ApiHelper.apiCall<TaskCenterData>(map)
                result?.run {
                    if (!isOk()) msg?.let { toastShort(it) }
                    // This runs whether or not isOk passed, so a failed result that still carries
                    // data updates gameTaskState after the toast.
                    data?.data?.let { gameTaskState.value = it.daily_task_status }
                }
            }
        }
    }

    fun signStatus() {
        if (isLogin(App.vm.account.value)) {
            launch {
                val map = newMap()
                map["api"] = "community_sign_page"
                val result = ApiHelper.apiCall<SignDataBean>(map)
                result?.run {
                    // Only non-null data replaces signData, so an empty or failed response leaves
                    // the last sign page shown.
                    data?.let { signData.value = it }
                }
            }
        }
    }

    fun userSign() {
        if (isLogin(App.vm.account.value)) {
            launch({
                val map = newMap()
                map["api"] = "community_sign"
                val result = ApiHelper.apiCall<Any>(map)
                result?.run {
                    if (isOk()) {
                        toastShort("签到成功")
                        // The sign page is fetched again so that signData reflects the new
                        // signed-in state.
                        signStatus()
                        UserViewModel().getUserInfo()
                    } else {
                        msg?.let { toastShort(it) }
                    }
                }
            }, UserSignErrorHandler())
        }
    }

    fun getReward(taskId: Int) {
        if (isLogin(App.vm.account.value)) {
            launch {
                val map = newMap()
                map["api"] = "community_task_reward"
                map["tid"] = "$taskId"
                val result = ApiHelper.apiCall<Any>(map)
                result?.run {
                    if (isOk()) {
                        toastShort("领取成功")
                        // For example, a successful getReward(2) sets nickTaskState to 10, while
                        // an id outside 1 to 3 changes no flow.
                        when (taskId) {
                            1 -> iconTaskState.value = 10
                            2 -> nickTaskState.value = 10
                            3 -> signerTaskState.value = 10
                        }
                    } else {
                        msg?.let { toastShort(it) }
                    }
                }
            }
        }
    }

    /**
     * On success this only shows a toast, and no task flow changes here.
     */
    fun finishTask(tid: Int) {
        if (isLogin(App.vm.account.value)) {
            launch {
                val map = newMap()
                map["api"] = "community_finished_task"
                map["tid"] = "$tid"
                val result = ApiHelper.apiCall<Any>(map)
                result?.run {
                    if (isOk()) {
                        toastShort("任务完成")
                    } else {
                        msg?.let { toastShort(it) }
                    }
                }

            }
        }

    }

    fun rookieTask() {
        if (isLogin(App.vm.account.value)) {
            launch {
                val map = newMap()
                map["api"] = "community_newbie_tasklist"
                val result = ApiHelper.apiCall<List<TaskStateData>>(map)
                result?.run {
                    data?.forEach {
                        val tid = it.tid
                        // A task such as tid 3 with a null taskStatus sets signerTaskState to -1,
                        // and ids other than 1 to 3 are skipped.
                        val status = it.taskStatus ?: -1
                        when (tid) {
                            1 -> iconTaskState.value = status
                            2 -> nickTaskState.value = status
                            3 -> signerTaskState.value = status
                        }
                    }
                }

            }
        }

    }

}
