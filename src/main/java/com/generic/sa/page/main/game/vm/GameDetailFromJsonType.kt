/*
 * Captures the generic RR<GameData> type so Gson can parse it despite erasure.
 */
package com.generic.sa.page.main.game.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.main.game.m.GameData
import com.google.gson.reflect.TypeToken

class GameDetailFromJsonType : TypeToken<RR<GameData>>() {}
