package com.syroria.module_home.business.index

/**
 * The header data of the index page: the first page's model, carrying the search suggest words
 * (games) and last_group_id. IndexDataProvider hands it out as firstPageModel, which the paging
 * repository posts to headerModelLiveData, so this name stands for IndexFirstPageModel.
 */
typealias IndexHeadModel = IndexFirstPageModel
