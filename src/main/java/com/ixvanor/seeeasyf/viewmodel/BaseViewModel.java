/*
 * Base for the view models here. cancleHttp cancels pending requests through Model, but only when
 * the subclass also implements HttpResultCallBack.
 */
package com.ixvanor.seeeasyf.viewmodel;

import androidx.lifecycle.ViewModel;

import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;

public abstract class BaseViewModel extends ViewModel {


    public void cancleHttp(){
        if (this instanceof HttpResultCallBack){
            Model.peekInstance().cancelHttp((HttpResultCallBack) this);
        }


    }

}
