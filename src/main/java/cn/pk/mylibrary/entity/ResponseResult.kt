/*
 * The server's reply envelope {code, msg, data}: code 0 is success, 501 asks to log in again and 601
 * means too few gold beans. Requests that fail on the client side are built as code -1 with a message,
 * some callers naming the code "state" and the message "message".
 */
package cn.pk.mylibrary.entity

class ResponseResult<out T>(
    var code: Int = 0,
    var msg: String = "",
    val showLoading: Boolean = false,
    val data: T? = null
) {
    companion object {
        operator fun <T> invoke(code: Int? = null, state: Int? = null, message: String = ""): ResponseResult<T> =
            ResponseResult(code ?: state ?: 0, message)
    }
}
