package com.generic.sa.page.topic.vm

import com.generic.sa.data.model.RR
import com.generic.sa.page.topic.m.TopicData
import com.google.gson.reflect.TypeToken

/**专题数据请求泛型封装*/
class TopicListResponseType : TypeToken<RR<TopicData>>()
