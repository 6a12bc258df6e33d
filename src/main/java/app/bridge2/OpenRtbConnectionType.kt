package app.bridge2

/**
 * Connection types as OpenRTB numbers them (the device object's connectiontype).
 */
enum class OpenRtbConnectionType(val value: Int) {
    UNKNOWN(0),
    ETHERNET(1),
    WIFI(2),
    CELLULAR_NETWORK_UNKNOWN_GENERATION(3),
    CELLULAR_NETWORK_2G(4),
    CELLULAR_NETWORK_3G(5),
    CELLULAR_NETWORK_4G(6),
    CELLULAR_NETWORK_5G(7)
}
