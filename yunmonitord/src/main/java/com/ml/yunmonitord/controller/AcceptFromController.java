/*
 * Receives an android Message and returns whether it was handled.
 */
package com.ml.yunmonitord.controller;

import android.os.Message;

public interface AcceptFromController {
    public boolean handleMessage(Message msg);
}
