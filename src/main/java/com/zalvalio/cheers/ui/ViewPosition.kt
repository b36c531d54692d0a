/*
 * A mutable holder that pairs left and top integer values with an arbitrary data object.
 */
package com.zalvalio.cheers.ui

class ViewPosition(var left: Int, var top: Int,var data:Any)
