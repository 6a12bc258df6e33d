package com.linkedin.audiencenetwork.core.data

/**
 * Holds either a built [DataModel] or the reason why building it failed.
 */
data class DataModelResult<T : DataModel>(
    val dataModel: T? = null,
    val errorReason: String? = null
)
