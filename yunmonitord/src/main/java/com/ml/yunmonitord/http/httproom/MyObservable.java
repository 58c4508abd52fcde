/*
 * A base RxJava Observer that turns a request's outcome into a reply Message for a
 * HttpResultCallBack. The Message given to the constructor is reused as the reply. Its obj must be
 * a ParcelablePoolObject, whose bundle the format methods fill, while arg1 records success or
 * failure. onSubscribe collects the subscription in mComDis, and the onNext here only disposes it.
 * onError disposes, reports the failure, flags resets in arg2 and delivers. callBack removes the
 * observer from HttpUtil2's map, notifies the listener, then frees the pooled object through
 * Model.
 */
package com.ml.yunmonitord.http.httproom;

import android.content.pm.PackageInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.HttpErrorCodeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class MyObservable<T> implements Observer<T>, HttpResultFailed {
    public static final String TAG = "MyObservable";
	/**
	 * Holds the subscription from onSubscribe. Calling clear disposes it, which is also how
	 * HttpUtil2.cancelHttp stops a request.
	 */
	public CompositeDisposable mComDis = new CompositeDisposable();
	/**
	 * Null with the one-argument constructor or after cancelHttp. callBack then skips notification
	 * but still frees the pooled object.
	 */
	public HttpResultCallBack callBack;
	public Message msg;

	/**
	 * errMsg is written first, then replaced when HttpErrorCodeUtils has non-empty text for
	 * errCode. So a code with known text shows that text instead of the server's message.
	 */
	public void formatErrorMsg(Message maxMsg, int errCode, String errMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_FAILED;
		// obj is cast without a check, so a Message whose obj is not a ParcelablePoolObject throws
		// ClassCastException here.
		BaseBundle bun = ((ParcelablePoolObject) maxMsg.obj).getData();
		bun.putInt(HttpTypeSource.REQUEST_RESULT_ERROR_CODE, errCode);
		bun.putString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG, errMsg);
		// 增加接口错误码提示
		String errorMsg = HttpErrorCodeUtils.errorCodeToString(errCode);
		if (!TextUtils.isEmpty(errorMsg)) {
			bun.putString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG, errorMsg);
		}
	}

	public <T extends Parcelable> void formatSuccessMsg(Message maxMsg, T successMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_SUCCESS;
		((ParcelablePoolObject) maxMsg.obj).getData().putParcelable(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG, successMsg);
	}

	public MyObservable(Message msg) {
		this.msg = msg;
	}

	public MyObservable(Message msg, HttpResultCallBack callBack) {
		this.msg = msg;
		this.callBack = callBack;
	}

	public void formatErrorMsg(Message maxMsg, String errMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_FAILED;
		((ParcelablePoolObject) maxMsg.obj).getData().putString(HttpTypeSource.REQUEST_RESULT_ERROR_MSG, errMsg);
	}

	/**
	 * The JSON is stored as its toString text. A null element becomes an empty string, so
	 * receivers always find a String under the success key.
	 */
	public void formatSuccessMsg(Message maxMsg, JsonElement successMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_SUCCESS;
		((ParcelablePoolObject) maxMsg.obj).getData().putString(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG, successMsg != null ? successMsg.toString() : "");
	}

	/**
	 * A null success string is stored as an empty string.
	 */
	public void formatSuccessMsg(Message maxMsg, String successMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_SUCCESS;
		((ParcelablePoolObject) maxMsg.obj).getData().putString(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG, successMsg != null ? successMsg : "");
	}

	public <T extends ArrayList> void formatSuccessMsg(Message maxMsg, T successMsg) {
		maxMsg.arg1 = HttpTypeSource.REQUEST_RESULT_SUCCESS;
		((ParcelablePoolObject) maxMsg.obj).getData().putParcelableArrayList(HttpTypeSource.REQUEST_RESULT_SUCCESS_MSG, successMsg);
	}

	/**
	 * Builds one report string. It starts with a label for the exception kind, where an
	 * HttpException adds its status code and parse errors add nothing. Then come msg.what and the
	 * user id (empty if there is no user). When the package lookup succeeds, the version name and
	 * device model follow.
	 */
	private void formatReportExeption(Throwable e){
		// Failures inside reporting are swallowed, so reporting cannot stop onError from
		// delivering the result.
		try {
			UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
			String msg = " http exeption";
			if (e instanceof HttpException) {
				msg = " http exeption: httpException code="+((HttpException) e).code()+"\n"+e.getMessage();
			} else if (e instanceof JsonParseException||e instanceof JSONException||e instanceof ParseException) {
				msg = " http exeption";
			} else if(e instanceof ConnectException){
				msg = " http exeption: ConnectException \n"+e.getMessage();
			}else if(e instanceof SocketTimeoutException){
				msg = " http exeption: SocketTimeoutException \n"+e.getMessage();
			}else {
				msg = " http exeption: Exception \n"+e.getMessage();
			}

			// Here msg is the local report string that shadows the field, so this.msg.what is the
			// request Message's what.
			msg += "\n"+ this.msg.what +"\n"+(userInfoBean == null?"":userInfoBean.getUserId());
			try {
				PackageInfo packageInfo = MyApplication.getMyApplication().getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0);
				msg += "\n"+packageInfo.versionName+"\n"+ Build.MODEL;
			} catch (Exception e1) {
			}
			CrashReportBuglyUtil.exceptionReport(msg);
		} catch (Exception ee){
		}
	}

	/**
	 * Order matters. The map entry is removed first, then the listener runs, then the pooled
	 * object is freed, so the listener still sees the bundle filled.
	 */
	public void callBack(Message msg) {
		HttpUtil2.getIntance().removeMsg(this);
		if (callBack != null) {
			callBack.CallBack(msg);
		}
		try {
			// Any failure while freeing is ignored, including a ClassCastException when obj is not
			// a ParcelablePoolObject.
			Model.peekInstance().freePoolObject((ParcelablePoolObject) msg.obj);
		} catch (Exception e) {
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		mComDis.add(d);
	}

	@Override
	public void onNext(T t) {
        // Disposes on the first item; this base method neither formats nor delivers anything.
        mComDis.clear();
	}

	@Override
	public void onError(Throwable t) {
		mComDis.clear();
		// ApiException converts the throwable to the text stored under the error key.
		String errMsg = ApiException.whatException(t);
		formatReportExeption(t);
		if(ApiException.isReset(t)){
		    msg.arg2 = HttpTypeSource.REQUEST_RESET_HTTP;
        }
		// arg1 becomes failed here, after arg2 may already carry REQUEST_RESET_HTTP, and then the
		// message is delivered.
		formatErrorMsg(msg, errMsg);
		callBack(msg);
	}

	@Override
	public void onComplete() {

	}
}
