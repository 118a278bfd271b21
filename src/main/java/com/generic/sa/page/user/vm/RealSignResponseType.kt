/*
 * Gives Gson the full type RR<Any> for parsing the reply.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken

class RealSignResponseType : TypeToken<RR<Any>>()
