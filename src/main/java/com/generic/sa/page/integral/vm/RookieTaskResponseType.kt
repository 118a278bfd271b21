/*
 * TypeToken subclass that keeps RR<List<TaskStateData>> for Gson parsing in RookieTaskApiCall.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.integral.m.TaskStateData
import com.google.gson.reflect.TypeToken

class RookieTaskResponseType : TypeToken<RR<List<TaskStateData>>>()
