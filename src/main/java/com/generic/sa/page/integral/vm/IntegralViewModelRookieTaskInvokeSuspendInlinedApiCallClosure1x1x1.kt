package com.generic.sa.page.integral.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.integral.m.TaskStateData
import com.google.gson.reflect.TypeToken

class IntegralViewModelRookieTaskInvokeSuspendInlinedApiCallClosure1x1x1 : TypeToken<RR<List<TaskStateData>>>()
