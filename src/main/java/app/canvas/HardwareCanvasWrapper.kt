/*
 * Subclasses HardwareCanvas without adding or overriding any members at all.
 */
package app.canvas

import android.view.HardwareCanvas

class HardwareCanvasWrapper : HardwareCanvas()
