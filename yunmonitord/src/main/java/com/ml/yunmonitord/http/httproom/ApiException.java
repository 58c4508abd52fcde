/*
 * Turns request failures into two answers. isReset reports whether an HTTP error status belongs to
 * a fixed set. whatException builds a user-facing message from string resources taken from
 * MyApplication's resources context. Both switch on HttpException.code() against the status
 * constants below, and whatException also handles JSON parse failures, connection failures and
 * socket timeouts.
 */
package com.ml.yunmonitord.http.httproom;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public class ApiException {
    /**
     * These status codes are matched against HttpException.code(); 401, 404 and 504 appear only in
     * whatException.
     */
    private static final int UNAUTHORIZED = 401; //权限错误
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408; //请求超时
    private static final int INTERNAL_SERVER_ERROR = 500; //服务器内部错误
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503; //服务不可用
    private static final int GATEWAY_TIMEOUT = 504;  //网关超时

    /**
     * Returns true only for an HttpException with status 403, 408, 500, 502 or 503. For example,
     * 502 gives true, while 504 or any throwable that is not an HttpException gives false.
     */
    public static boolean isReset(Throwable e) {
        boolean isReset = false;
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case FORBIDDEN:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    isReset = true;
                    break;
                default:
                    break;
            }
        }
        return isReset;
    }

    public static String whatException(Throwable e) {
        String errorString = "";
        if (e instanceof HttpException) {
            HttpException e1 = (HttpException) e;
            // A 500 yields the system_error text plus ":500", and a 404 yields the network_error
            // text plus ":404". A 504 gets server_busy with no code appended. An unlisted status
            // such as 400 leaves the empty string.
            switch (e1.code()) {
                case INTERNAL_SERVER_ERROR:
                    errorString = MyApplication.getResourcesContext().getResources().getString(R.string.system_error) + ":" + e1.code();
                    break;
                case UNAUTHORIZED:
                case REQUEST_TIMEOUT:
                case FORBIDDEN:
                case NOT_FOUND:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    errorString = MyApplication.getResourcesContext().getResources().getString(R.string.network_error) + ":" + e1.code();
                    break;
                case GATEWAY_TIMEOUT:
                    errorString = MyApplication.getResourcesContext().getResources().getString(R.string.server_busy);
                    break;
                default:
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            errorString = MyApplication.getResourcesContext().getResources().getString(R.string.parse_error);
        } else if (e instanceof ConnectException) {
            // The connection, timeout and fallback branches put the exception's own message on a
            // second line after the resource text.
            errorString = MyApplication.getResourcesContext().getResources().getString(R.string.network_connection_error) + "\n" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorString = MyApplication.getResourcesContext().getResources().getString(R.string.network_connection_timeout) + "\n" + e.getMessage();
        } else {
            errorString = MyApplication.getResourcesContext().getResources().getString(R.string.network_anomaly) + "\n" + e.getMessage();
        }
        return errorString;
    }

}
