package com.generic.sa.page.card.vm

import com.generic.sa.data.model.RR
import com.google.gson.reflect.TypeToken

class CardViewModelRequestGetCardInvokeSuspendInlinedApiCallClosure1x1x1 : TypeToken<RR<Any>>()
