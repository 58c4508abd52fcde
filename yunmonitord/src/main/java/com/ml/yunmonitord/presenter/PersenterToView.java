package com.ml.yunmonitord.presenter;

import android.os.Message;

/**
 * presenter 回传给界面的接口：presenter 把结果包成 Message 交给界面处理
 */
public interface PersenterToView {
    boolean handleMessage(Message msg);
}
