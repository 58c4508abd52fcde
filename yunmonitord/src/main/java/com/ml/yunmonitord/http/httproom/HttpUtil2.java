/*
 * Starts requests as RxJava streams and keeps track of the ones in flight. getIntance lazily
 * creates one shared instance and one RequestApi. httpHelp asks RequestApi for an Observable per
 * Message and records the observer against its Message in httpMap. It then subscribes on the io
 * scheduler and delivers results on the Android main thread. Entries leave the map when
 * MyObservable.callBack calls removeMsg or when a screen cancels through cancelHttp.
 */
package com.ml.yunmonitord.http.httproom;

import android.os.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpUtil2 {
	public HashMap<MyObservable, Message> httpMap;
	public static HttpUtil2 htp;
	public static RequestApi api;
	public HttpUtil2() {
		httpMap = new HashMap<>();
	}

	/**
	 * Lazy and unsynchronized: each null check runs on every call, so api is still created here
	 * even when htp already existed.
	 */
	public static HttpUtil2 getIntance() {
		if (htp == null) {
			htp = new HttpUtil2();
		}
		if (api == null) {
			api = new RequestApi();
		}
		return htp;
	}

	public void httpHelp(Message msg, MyObservable mob) {
		Observable ob = api.getObservable(msg);
		if (ob != null) {
			httpMap.put(mob, msg);
			ob.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(mob);
		} else {
			// With no Observable no network call is made. The message is marked failed and
			// delivered at once through callBack, which also frees its pooled object.
			mob.formatErrorMsg(msg, HttpTypeSource.REQUEST_RESULT_DONT_KNOW_ERROR_MSG);
			mob.callBack(mob.msg);
		}
	}

	public void removeMsg(MyObservable mob) {
		httpMap.remove(mob);
	}

	/**
	 * 某个发起请求界面的不同进行中http请求取消
	 * @param msg
	 */
	public void cancelHttp(HttpResultCallBack msg){
		if(msg==null){
			return;
		}
		Iterator<Map.Entry<MyObservable, Message>> iterator = httpMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<MyObservable, Message> mWithMessageEntry =  iterator.next();

			// Matching uses equals on the callback. Every in-flight request started with it is
			// disposed and its callback set to null, so any late delivery notifies nobody.
			if(msg.equals(mWithMessageEntry.getKey().callBack)){
				mWithMessageEntry.getKey().mComDis.clear();
				mWithMessageEntry.getKey().callBack = null;
				iterator.remove();
			}
		}
	}

	/**
	 *
	 * 某个发起请求界面的相同http请求取消
	 * @param msg
	 * @param msgWhat
	 */
	public void cancelHttp(HttpResultCallBack msg, int msgWhat){
		if(msg==null || msgWhat <= 0){
			return;
		}
		Iterator<Map.Entry<MyObservable, Message>> iterator = httpMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<MyObservable, Message> mWithMessageEntry =  iterator.next();
			if(msg.equals(mWithMessageEntry.getKey().callBack)){
				// Unlike the overload above, this removes only the first entry whose msg.what
				// matches and then returns. It leaves that observer's callback set.
				if(msgWhat == mWithMessageEntry.getKey().msg.what){
					mWithMessageEntry.getKey().mComDis.clear();
					iterator.remove();
					return;
				}
			}
		}
	}
}
