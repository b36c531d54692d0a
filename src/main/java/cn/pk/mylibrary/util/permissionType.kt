/*
 * Listener that location calls once fine and coarse location are both granted.
 */
package cn.pk.mylibrary.util

interface permissionType {
    fun location()
}
