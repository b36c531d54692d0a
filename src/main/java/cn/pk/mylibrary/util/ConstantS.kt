/*
 * Holds the shared base URL constant for the app's network host.
 */
package cn.pk.mylibrary.util

object ConstantS {
    const val NET_HOST = "https://api.example/web/"
}
