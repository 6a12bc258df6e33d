/*
 * Plain holder that bundles a Context with its display measurement and device field wrappers.
 */
package app.bridge2

import android.content.Context

internal class DeviceInfoHolder(
    val context: Context,
    val displayMeasurement: DisplayMeasurement,
    val deviceFieldsWrapper: DeviceFieldsWrapper,
)
