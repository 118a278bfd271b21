/*
 * Captures RR<LoginResult> as a complete generic type for Gson parsing.
 */
package com.generic.sa.page.user.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.user.m.LoginResult
import com.google.gson.reflect.TypeToken

class TestResponseType : TypeToken<RR<LoginResult>>()
