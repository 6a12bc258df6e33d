package com.linkedin.audiencenetwork.core.data

/**
 * Marks the classes the SDK stores and sends as JSON data models.
 */
interface DataModel
