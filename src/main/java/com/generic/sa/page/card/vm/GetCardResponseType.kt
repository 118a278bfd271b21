/*
 * Hands Gson the full generic type RR<Any>, which erasure would lose.
 */
package com.generic.sa.page.card.vm

import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken

class GetCardResponseType : TypeToken<RR<Any>>()
