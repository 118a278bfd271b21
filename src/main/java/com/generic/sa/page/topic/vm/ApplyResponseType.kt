/*
 * Gson TypeToken subclass that keeps RR<Any> available at runtime for parsing.
 */
package com.generic.sa.page.topic.vm

import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken

class ApplyResponseType : TypeToken<RR<Any>>()
