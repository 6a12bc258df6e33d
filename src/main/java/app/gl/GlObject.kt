/*
 * Open subclass of i_2 that adds no members, for further extension.
 */
package app.gl

import com.otaliastudios.opengl.core.i_2

open class GlObject() : i_2()
