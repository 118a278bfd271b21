package com.generic.sa.page.card.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.card.m.MyGameCardData
import com.google.gson.reflect.TypeToken

class MyCardTypeToken: TypeToken<RR<List<MyGameCardData>>>() {
    // Class body can be empty, as the generic type is already specified in the superclass declaration
}
