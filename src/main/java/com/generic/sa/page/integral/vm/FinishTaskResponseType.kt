/*
 * Named TypeToken subclass that captures RR<Any>, so Gson can parse FinishTaskApiCall's reply with
 * its generic type.
 */
package com.generic.sa.page.integral.vm

import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken

class FinishTaskResponseType : TypeToken<RR<Any>>()
