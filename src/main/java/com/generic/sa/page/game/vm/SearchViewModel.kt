package com.generic.sa.page.game.vm

import com.generic.sa.data.viewmodel.BaseViewModel

/**
 * 搜索ViewModel
 */
class SearchViewModel : BaseViewModel() {

}
