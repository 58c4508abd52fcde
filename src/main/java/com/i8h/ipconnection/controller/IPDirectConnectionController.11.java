package com.i8h.ipconnection.controller;

import android.os.Message;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.ixvanor.seeeasyf.bean.DaylightSavingTimeBean;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.sql.DB;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps I8HAPI calls. Message-based methods take their request bean from msg.obj and report back
 * through the message: arg1 is 0 on success or 1 on failure, and on failure arg2 holds
 * I8HAPI.GetLastError(). Data returned from the device goes into the bean's result data.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

	Map<String, I8HDeviceInfo> deviceMap;

	Integer channelIndex;

	Integer lock;

	String userId = "0";

	/**
	 * This runs two SDK calls in order: first the time settings to the bean's URL, then the bean's
	 * context to frmNetNtpPara. The second call runs only if the first returns 1, and the result
	 * is true only when both do.
	 */
	public void setTimeZoneTime(Message msg) {
		try{
			I8HSettingsRequestBean requestBean=(I8HSettingsRequestBean)msg.obj;
			DaylightSavingTimeBean daylightSavingTimeBean=(DaylightSavingTimeBean)requestBean.getRequestData();
			byte[]bytes=new byte[1024];
			int[]len=new int[2];
			JSONObject jsonObject=new JSONObject();
			String ur= requestBean.getUrl();
			JSONObject paraObj =getTimeJson(ur,daylightSavingTimeBean);

			jsonObject.put("Type",1);
			jsonObject.put("Dev",1);
			jsonObject.put("Ch",1);
			jsonObject.put("Data",paraObj);
			new StringBuilder().append("==context==").append(jsonObject.toString()).append("=======");
			// The first reply fits in 1024 bytes. The second call uses a 2 MiB (2,097,152-byte)
			// buffer.
			int ret=I8HAPI.TranData(requestBean.getUserHandler(),requestBean.getUrl(),jsonObject.toString().getBytes(),bytes,len);
			new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
			if(ret==1){
				String contenct=new String(bytes,"UTF-8");
				// The reply buffer is decoded whole, so it carries trailing zero bytes. This swaps
				// the first character for "{" and drops everything after the last "}". For
				// example, a reply of "{\"Result\":0}" followed by zeros becomes "{\"Result\":0}".
				// A reply with no "}" makes substring throw, and the catch reports that as a
				// failure.
				contenct="{"+contenct.substring(1,contenct.lastIndexOf("}"))+"}";
				JSONObject jsonObject1=new JSONObject(contenct);
				int result=jsonObject1.getInt("Result");
				byte[]bytes1=new byte[1024*1024*2];
				int[]len1=new int[2];
				new StringBuilder().append("==context==").append(requestBean.getContext()).append("=======");
				ret=I8HAPI.TranData(requestBean.getUserHandler(),"frmNetNtpPara",requestBean.getContext().getBytes(),bytes1,len1);
				new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
				if(ret==1){
					String contenct1=new String(bytes1,"UTF-8");
					contenct1="{"+contenct1.substring(1,contenct1.lastIndexOf("}"))+"}";
					JSONObject jsonObject2=new JSONObject(contenct1);
					result=jsonObject2.getInt("Result");
					msg.arg1 = 0;
					requestBean.setResultData(true);
					return;
				}else{
					msg.arg1 = 1;
					msg.arg2=I8HAPI.GetLastError();
					return;
				}
			}else{
				msg.arg1 = 1;
				msg.arg2=I8HAPI.GetLastError();
				return;
			}
		}catch (Exception e){
			new StringBuilder().append("====e====").append(e.toString());
		}
		// This is reached only through the catch, because every other path returns earlier.
		msg.arg1=1;
		msg.arg2=I8HAPI.GetLastError();
		return;

	}


	public void setVideoMangeGet(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotRecordCfg";
			// On entry, arg1 picks the command: 1 sends the generic frmTranIPCCmd and anything
			// else sends frmIotRecordCfg. The same field is then overwritten with the outcome, so
			// read it before dispatching.
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setRecordPlanRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				// Here a nonzero Result counts as failure with arg1 = 1. The format and set
				// methods below instead keep arg1 = 0 and report Result through the result data.
				if (codeRet == 0) {
					VideoManageBean manageBean = new Gson().fromJson(contenct1, VideoManageBean.class);
					msg.arg1 = 0;
					mangeBean.setResultData(manageBean);
				} else {
					msg.arg1 = 1;
					msg.arg2 = I8HAPI.GetLastError();
				}

			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}

	public void setVideoMangeSdFormat(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotSDFormat";
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				// arg1 = 0 means the device replied. Whether Result was 0 is passed on separately
				// as a boolean.
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}

	public void setVideoMangeSet(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			mangeBean.getTime();
			String frmStr = "frmIotRecordCfg";
			if (msg.arg1 == 1) {
				frmStr = "frmTranIPCCmd";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}

	public void setVideoPersonRes(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			int time = mangeBean.getTime();
			String frmStr = "frmTranIPCCmd";
			// This reuses the bean's time field as a selector. A value of 1 sends the dedicated
			// command, and anything else sends frmTranIPCCmd.
			if (time == 1) {
				frmStr = "frmHumanoidPara";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setVideoPersonRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();

			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}

	public void setVideohideRes(Message msg) {
		try {
			I8HReplayRequsetBean mangeBean = (I8HReplayRequsetBean) msg.obj;
			byte[] bytes1 = new byte[1024 * 1024 * 2];
			int[] len1 = new int[2];
			int time = mangeBean.getTime();
			String frmStr = "frmTranIPCCmd";
			// This uses the same selector rule as setVideoPersonRes.
			if (time == 1) {
				frmStr = "frmVideoHidePara";
			}
			int ret = I8HAPI.TranData(mangeBean.getUserHandler(), frmStr, mangeBean.getContext().getBytes(), bytes1, len1);
			new StringBuilder().append("=setVideohideRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes1));
			if (ret == 1) {
				String contenct1 = new String(bytes1, "UTF-8");
				contenct1 = "{" + contenct1.substring(1, contenct1.lastIndexOf("}")) + "}";
				JSONObject jsonObject2 = new JSONObject(contenct1);
				int codeRet = jsonObject2.getInt("Result");
				msg.arg1 = 0;
				mangeBean.setResultData(codeRet == 0);
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("==e=====").append(e.toString());
		}
		return;

	}

	/**
	 * Sends a one-element JSON array to PlayBackControl. Returns true only when the SDK returns 1.
	 */
	public boolean setVoice(long handler, int opreat, int target, int date, int select) {
		JSONArray jsonObject = new JSONArray();
		try {
			JSONObject tempJob = new JSONObject();
			tempJob.put("Channel", target);
			tempJob.put("StreamType", date);
			tempJob.put("AudioFlag", select);
			jsonObject.put(tempJob);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		int ret = I8HAPI.PlayBackControl(handler, opreat, jsonObject.toString());
		new StringBuilder().append("setVoice").append(I8HAPI.GetLastError()).append("=======").append(ret)
				.append("======").append(jsonObject.toString());
		return ret == 1;
	}


	/**
	 * Returns the SDK's play handle unchanged. Pass it to stopRealPlay.
	 */
	public long startRealPlay(long mHandle, String userName, String password, int channel, Fragment surfaceView) {
		String cmdResult = "{\"Channel\": " + channel + ",\"LinkMode\":" + 0 + "}";
		new StringBuilder().append("realplay begin(").append(cmdResult).append(")-------").append(mHandle);
		long realPlayHandle = I8HAPI.RealPlay(mHandle, userName, password, cmdResult, surfaceView);
		new StringBuilder().append("realplay end(").append(cmdResult).append(")").append(realPlayHandle).append(":")
				.append(I8HAPI.GetLastError());
		return realPlayHandle;
	}


	public long startReplay(long handler, long startTimeStr, int channel, int streamType, int linkType, int audio, String name, String pass, Fragment surfaceView) {
		// A zero login handle returns 0 without calling the SDK.
		if (handler == 0) {
			return 0;
		}

		JSONObject jsonObject = new JSONObject();
		JSONObject startTimeJson = new JSONObject();
		JSONObject endTimeJson = new JSONObject();
		try {
			// The start time arrives in seconds and is converted to milliseconds. The index checks
			// below assume the fields are ordered year, month, day, hour, minute, second.
			String time = TimeUtils.millisecondToTimev2(startTimeStr * 1000);
			String[] times = time.split("-");
			String year = "0";
			if (times.length > 0) {
				year = times[0];
			}

			String month = "0";
			if (times.length > 1) {
				// replace removes every "0", not only the leading one, so only values that start
				// with "0" go through it. For example, "05" becomes "5" and "00" becomes "". Month
				// and day have no empty check.
				if (times[1].startsWith("0")) {
					month = times[1].replace("0", "");
				} else {
					month = times[1];
				}
			}
			String day = "0";
			if (times.length > 2) {
				if (times[2].startsWith("0")) {
					day = times[2].replace("0", "");
				} else {
					day = times[2];
				}

			}
			String hour = "0";
			if (times.length > 3) {
				if (times[3].startsWith("0")) {
					hour = times[3].replace("0", "");
				} else {
					hour = times[3];
				}
				// "00" was stripped to "", which Integer.valueOf would reject.
				if (TextUtils.isEmpty(hour)) {
					hour = "0";
				}
			}

			String minite = "0";
			if (times.length > 4) {
				if (times[4].startsWith("0")) {
					minite = times[4].replace("0", "");
				} else {
					minite = times[4];
				}
				if (TextUtils.isEmpty(minite)) {
					minite = "0";
				}
			}

			String second = "0";
			if (times.length > 5) {
				if (times[5].startsWith("0")) {
					second = times[5].replace("0", "");
				} else {
					second = times[5];
				}
				if (TextUtils.isEmpty(second)) {
					second = "0";
				}
			}
			// Integer.valueOf throws NumberFormatException on a non-numeric field. The catch below
			// handles only JSONException, so that exception reaches the caller.
			startTimeJson.put("Year", Integer.valueOf(year));
			startTimeJson.put("Month", Integer.valueOf(month));
			startTimeJson.put("Day", Integer.valueOf(day));
			startTimeJson.put("Hour", Integer.valueOf(hour));
			startTimeJson.put("Minute", Integer.valueOf(minite));
			startTimeJson.put("Second", Integer.valueOf(second));
			startTimeJson.put("ZoneTime", 8);

			endTimeJson.put("Year", Integer.valueOf(year));
			endTimeJson.put("Month", Integer.valueOf(month));
			endTimeJson.put("Day", Integer.valueOf(day));
			// The stop time is always 23:59:59 of the start day, so playback is bounded to that
			// day.
			endTimeJson.put("Hour", 23);
			endTimeJson.put("Minute", 59);
			endTimeJson.put("Second", 59);
			endTimeJson.put("ZoneTime", 8);

			jsonObject.put("Channel", channel);
			jsonObject.put("StreamType", streamType);
			jsonObject.put("LinkMode", 0);
			jsonObject.put("IsAnd", audio);
			jsonObject.put("FileType", linkType);
			jsonObject.put("Username", name);
			jsonObject.put("Password", pass);
			jsonObject.put("SelfClean", 1);
			jsonObject.put("StartTime", startTimeJson);
			jsonObject.put("StopTime", endTimeJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new StringBuilder().append("PlayBackByTime stat:").append(jsonObject.toString());
		long re = I8HAPI.PlayBackByTimev2(handler, jsonObject.toString(), surfaceView);
		new StringBuilder().append("PlayBackByTime").append(I8HAPI.GetLastError()).append("======").append(re);
		return re;

	}

	public long startReplay4IPC(long handler, long startTimeStr, int channel, int streamType, int linkType, int audio, String name, String pass, Fragment surfaceView) {
		if (handler == 0) {
			return 0;
		}
		JSONObject jsonObject = new JSONObject();
		JSONObject startTimeJson = new JSONObject();
		JSONObject endTimeJson = new JSONObject();
		// Converted to milliseconds once here. Both the local-date parse and the UTC shift below
		// use this value.
		startTimeStr *= 1000;

		try {
			String time = TimeUtils.millisecondToTimev2(startTimeStr);
			String[] times = time.split("-");

			// The raw offset excludes daylight saving. At UTC+8 (28,800,000 ms), a local start of
			// 09:30:00 is sent as 01:30:00, and the local end 23:59:59 as 15:59:59, both with
			// ZoneTime 0.
			long zone = (long) TimeZone.getDefault().getRawOffset();
			startTimeStr -= zone;
			new StringBuilder().append("=====timezone===").append(zone).append("=======").append(startTimeStr);
			String stime = TimeUtils.millisecondToTimev2(startTimeStr);
			String[] sTimes = stime.split("-");

			// This needs at least three dash-separated fields (year, month, day). Their
			// concatenation plus "235959" gives the local end of that day. The returned value is
			// multiplied by 1000 below, so it is taken as seconds.
			Long etime = TimeUtils.dateToMillisecondv2(times[0] + times[1] + times[2] + "235959");
			// Converted back to milliseconds and shifted by the same raw offset as the start time,
			// so both ends are in the same reference.
			etime = etime * 1000 - zone;
			String stIme2 = TimeUtils.millisecondToTimev2(etime);
			String[] eStimes = stIme2.split("-");
			new StringBuilder().append("=====etime===").append(stIme2);


			String year = "0";
			if (sTimes.length > 0) {
				year = sTimes[0];
			}

			String month = "0";
			if (sTimes.length > 1) {
				if (sTimes[1].startsWith("0")) {
					month = sTimes[1].replace("0", "");
				} else {
					month = sTimes[1];
				}
			}
			String day = "0";
			if (sTimes.length > 2) {
				if (sTimes[2].startsWith("0")) {
					day = sTimes[2].replace("0", "");
				} else {
					day = sTimes[2];
				}

			}
			String hour = "0";
			if (sTimes.length > 3) {
				if (sTimes[3].startsWith("0")) {
					hour = sTimes[3].replace("0", "");
				} else {
					hour = sTimes[3];
				}
				if (TextUtils.isEmpty(hour)) {
					hour = "0";
				}
			}

			String minite = "0";
			if (sTimes.length > 4) {
				if (sTimes[4].startsWith("0")) {
					minite = sTimes[4].replace("0", "");
				} else {
					minite = sTimes[4];
				}
				if (TextUtils.isEmpty(minite)) {
					minite = "0";
				}
			}

			String second = "0";
			if (sTimes.length > 5) {
				if (sTimes[5].startsWith("0")) {
					second = sTimes[5].replace("0", "");
				} else {
					second = sTimes[5];
				}
				if (TextUtils.isEmpty(second)) {
					second = "0";
				}
			}

			String eyear = "0";
			if (eStimes.length > 0) {
				eyear = eStimes[0];
			}

			String emonth = "0";
			if (eStimes.length > 1) {
				if (eStimes[1].startsWith("0")) {
					emonth = eStimes[1].replace("0", "");
				} else {
					emonth = eStimes[1];
				}
			}
			String eday = "0";
			if (eStimes.length > 2) {
				if (eStimes[2].startsWith("0")) {
					eday = eStimes[2].replace("0", "");
				} else {
					eday = eStimes[2];
				}

			}
			String ehour = "0";
			if (eStimes.length > 3) {
				if (eStimes[3].startsWith("0")) {
					ehour = eStimes[3].replace("0", "");
				} else {
					ehour = eStimes[3];
				}
				if (TextUtils.isEmpty(ehour)) {
					ehour = "0";
				}
			}

			String eminite = "0";
			if (eStimes.length > 4) {
				if (eStimes[4].startsWith("0")) {
					eminite = eStimes[4].replace("0", "");
				} else {
					eminite = eStimes[4];
				}
				if (TextUtils.isEmpty(eminite)) {
					eminite = "0";
				}
			}

			String esecond = "0";
			if (eStimes.length > 5) {
				if (eStimes[5].startsWith("0")) {
					esecond = eStimes[5].replace("0", "");
				} else {
					esecond = eStimes[5];
				}
				if (TextUtils.isEmpty(esecond)) {
					esecond = "0";
				}
			}


			startTimeJson.put("Year", Integer.valueOf(year));
			startTimeJson.put("Month", Integer.valueOf(month));
			startTimeJson.put("Day", Integer.valueOf(day));
			startTimeJson.put("Hour", Integer.valueOf(hour));
			startTimeJson.put("Minute", Integer.valueOf(minite));
			startTimeJson.put("Second", Integer.valueOf(second));
			startTimeJson.put("ZoneTime", 0);

			endTimeJson.put("Year", Integer.valueOf(eyear));
			endTimeJson.put("Month", Integer.valueOf(emonth));
			endTimeJson.put("Day", Integer.valueOf(eday));
			endTimeJson.put("Hour", Integer.valueOf(ehour));
			endTimeJson.put("Minute", Integer.valueOf(eminite));
			endTimeJson.put("Second", Integer.valueOf(esecond));
			endTimeJson.put("ZoneTime", 0);

			jsonObject.put("Channel", channel);
			jsonObject.put("StreamType", streamType);
			jsonObject.put("LinkMode", 0);
			jsonObject.put("IsAnd", audio);
			jsonObject.put("FileType", linkType);
			jsonObject.put("Username", name);
			jsonObject.put("Password", pass);
			jsonObject.put("SelfClean", 1);
			jsonObject.put("StartTime", startTimeJson);
			jsonObject.put("StopTime", endTimeJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new StringBuilder().append("startReplay4IPC stat:").append(jsonObject.toString());
		long re = I8HAPI.PlayBackByTimev2(handler, jsonObject.toString(), surfaceView);
		new StringBuilder().append("startReplay4IPC").append(I8HAPI.GetLastError()).append("======").append(re);
		return re;

	}


	/**
	 * Uses the user handle from the settings bean. Success is a return value of 1.
	 */
	public void stopDownloadVideoFile(Message msg) {
		try {
			I8HSettingsRequestBean settingbean = (I8HSettingsRequestBean) msg.obj;
			int ret = I8HAPI.StopDownloadFile(settingbean.getUserHandler());
			new StringBuilder().append("stopDownloadVideoFile==bytes==").append(I8HAPI.GetLastError())
					.append("====result===").append(ret);
			if (ret == 1) {
				msg.arg1 = 0;
			} else {
				msg.arg1 = 1;
				msg.arg2 = I8HAPI.GetLastError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.arg1 = 1;
			msg.arg2 = I8HAPI.GetLastError();
			new StringBuilder().append("====e=====").append(e.toString());
		}

	}


	/**
	 * A zero handle is ignored, matching what startRealPlay returns when handed a zero login
	 * handle.
	 */
	public void stopRealPlay(long realHande) {
		if (realHande == 0) {
			return;
		}
		int ret = I8HAPI.StopRealPlay(realHande);
		new StringBuilder().append("realplay end(").append(ret).append(")").append(realHande).append(":")
				.append(I8HAPI.GetLastError());
	}

	/**
	 * Unlike stopRealPlay, this passes a zero handle to the SDK as well.
	 */
	public boolean stopReplay(long realHandle) {
		int ret = I8HAPI.StopPlayBack(realHandle);
		return ret == 1;
	}

	/**
	 * Writes under the userId field, which starts as "0".
	 */
	public void updataDevice(I8HDeviceInfo deviceInfo) {
		DB.getInstance().updataI8HDeviceInfo(userId, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(),
				deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
	}

	/**
	 * Only device names are copied from the local store into deviceMap, followed by a list
	 * refresh. Every serial stored under "0" must already be a key in deviceMap; otherwise the
	 * lookup yields null and the name comparison throws.
	 */
	public void updataDeviceListForLocal() {
		Map<String, I8HDeviceInfo> localDevice = DB.getInstance().queryI8HDeviceInfo("0");
		for (I8HDeviceInfo item : localDevice.values()) {
			I8HDeviceInfo device = deviceMap.get(item.getSerialNo());
			if (!device.getDeviceName().equals(item.getDeviceName())) {
				device.setDeviceName(item.getDeviceName());
			}
		}
		refreshDeviceList();
	}

	enum I8HStatus {I8H_UNINITIALIZED, I8H_INITIALIZING, I8H_INITIALIZED}
}
