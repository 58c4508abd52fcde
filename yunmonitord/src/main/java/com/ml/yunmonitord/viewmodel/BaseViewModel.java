/*
 * Base for view models. cancleHttp passes this object to Model.cancelHttp only when the subclass
 * also implements HttpResultCallBack; otherwise it does nothing.
 */
package com.ml.yunmonitord.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;

public abstract class BaseViewModel extends ViewModel {

    public void cancleHttp() {
        if (this instanceof HttpResultCallBack) {
            Model.peekInstance().cancelHttp((HttpResultCallBack) this);
        }
    }

}
