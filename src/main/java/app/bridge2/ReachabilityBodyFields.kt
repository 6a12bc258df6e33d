package app.bridge2

/** Holds connection type values for reachability reporting. */
data class ReachabilityBodyFields(
  val cellularConnectionType: Int?,
  val connectionTypeFromActiveNetwork: Int?,
  val detailedConnectionType: String?,
  val openRTBConnectionType: OpenRtbConnectionType,
)
