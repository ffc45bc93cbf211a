/*
 * Unchecked exception raised when a server response carries no data payload.
 */
package com.chat.aitiming.net.httphelp;

public class NoDataExceptionException extends RuntimeException {
    public NoDataExceptionException() {
        super("服务器没有返回对应的Data数据", new Throwable("Server error"));
    }
}
