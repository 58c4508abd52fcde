package com.i8h.ipconnection.controller;

import android.os.Message;
import com.ixvanor.seeeasyf.bean.AudioBean;
import com.ixvanor.seeeasyf.bean.PersonBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.BaseController;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IP设备直连逻辑处理
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    /**
     * This must be set before setAudioPara, setEbikeCfg, setEbikeLinkPara or setPersonCfg run. If
     * it is null, they return -1 through their catch block.
     */
    Gson gson;
    Integer channelIndex;
    Map deviceMap;
    /**
     * i8hsdk初始化状态
     *
     */
    enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
    }
    /**
     * Changed only through setNowI8HStatus.
     */
    private I8HStatus nowI8HStatus;


    /**
     * Sends the audio settings as a Type 1 request for one channel and returns the device's Result
     * code. -1 means a zero handle, no reply or an unreadable reply. The reply buffer here is 1024
     * bytes, against 2 MB in the Message-based handlers.
     */
    public int setAudioPara(long userHandle, int iChannelIndex, AudioBean.DataBean mAudioBean) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", mAudioBean);
            // Gson writes the bean under its field names, so those names become the keys inside
            // Data.
            String jsonObject = gson.toJson(result);
            new StringBuilder().append("setAudioPara===jsonObject===").append(jsonObject);
            int aa = I8HAPI.TranData(userHandle, "frmAudioPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setAudioPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                // The reply is a JSON object followed by zero bytes up to the end of the buffer.
                // Dropping the first character, cutting at the last '}' and adding both braces
                // back removes that padding. For example, {"Result":0} followed by zeros becomes
                // {"Result":0}. If the reply has no '}' at all, substring throws and the method
                // returns -1.
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;
    }

    /**
     * Outcome rules for this and the other ...Res handlers: arg1 = 0 means the device replied and
     * resultData holds whether its Result was 0. arg1 = 1 means there was no usable reply, and
     * arg2 holds the SDK's last error. getTime() picks the command: 1 sends frmVideoIPCSetPara,
     * any other value sends frmVideoCompressPara.
     */
    public void setChannelEcondeConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int aa = 0;
            if (mI8HEntiy.getTime() == 1) {
                aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoIPCSetPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            } else {
                aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoCompressPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            }
            new StringBuilder().append("=setChannelEcondeConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                // arg1 stays 0 even when the device refused the settings, so callers must read the
                // boolean in resultData to learn the outcome.
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // arg2 is read from the SDK even when the exception came from parsing, so it may
            // describe an earlier call.
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("==e=====").append(e.toString());
        }
    }

    /**
     * Sends the bean's context to the bean's URL. Unlike the ...Res handlers, a nonzero device
     * Result counts as failure: arg1 = 1 with arg2 = -10. This marks a reply that was read but
     * refused, apart from the SDK error set when no reply came back.
     */
    public void setCommonNoDada(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

    /**
     * Same flow and outcome rules as setCommonNoDada.
     */
    public void setDiskCommonNoDada(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

    /**
     * Same request and return rules as setAudioPara, sent to frmEBikeCfg.
     */
    public int setEbikeCfg(long userHandle, int iChannelIndex, EbikeParam.DataBean data) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", data);
            String jsonObject = gson.toJson(result);
            new StringBuilder().append("setEbikeCfg===jsonObject===").append(jsonObject);
            int aa = I8HAPI.TranData(userHandle, "frmEBikeCfg", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setEbikeCfg=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;

    }

    /**
     * Same request and return rules as setAudioPara, sent to frmDetectLinkPara.
     */
    public int setEbikeLinkPara(long userHandle, int iChannelIndex, PersonLinkBean.DataBean data) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", data);
            String jsonObject = gson.toJson(result);
            new StringBuilder().append("setEbikeLinkPara===jsonObject===").append(jsonObject);
            int aa = I8HAPI.TranData(userHandle, "frmDetectLinkPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setEbikeLinkPara=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;

    }

    /**
     * Same flow and outcome rules as setCommonNoDada; the stack trace is also printed on failure.
     */
    public void setLightConfig(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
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
     * Here getTime() carries the connection type. A value of 1 or less sends the context
     * unchanged. Above 1, the channel's current parameters are read first and written back with
     * only the light fields replaced, so the other fields of the same command keep their values.
     */
    public void setLightConfigRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int iChannelIndex = mI8HEntiy.getChannel();
            int lResult = -1;
            int connnttype = mI8HEntiy.getTime();
            boolean isND2 = true;
            if (connnttype > 1) {
                isND2 = false;
            }

            // The context is parsed on both paths, so a malformed context fails before anything is
            // sent.
            JSONObject setLight = new JSONObject(mI8HEntiy.getContext());
            if (isND2) {
            } else {
                // Read the current parameters first and merge the light settings into them
                byte[] bytes2 = new byte[2 * 1024 * 1024];
                int[] bytesBack2 = new int[2];
                JSONObject lightOpen = new JSONObject();
                lightOpen.put("Type", 0);
                lightOpen.put("Dev", 1);
                lightOpen.put("Ch", mI8HEntiy.getChannel());
                lightOpen.put("Data", new JSONObject());
                int a = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", lightOpen.toString().getBytes(), bytes2, bytesBack2);
                new StringBuilder().append("=getLightConfigRes==2222=").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes2));
                if (a == 1) {
                    String response = new String(bytes2, "UTF-8");
                    String resultStr = response.substring(1, response.lastIndexOf("}"));
                    JSONObject object = new JSONObject("{" + resultStr + "}");
                    lResult = object.getInt("Result");
                    if (lResult == 0) {
                        if (object.has("Data")) {
                            JSONObject obj = object.getJSONObject("Data");
                            // The incoming context must hold a Data object with LightType,
                            // IcrLightMode, IcrLightAue and DayNightMode. Any missing key throws,
                            // and the call fails without writing.
                            obj.put("LightType", setLight.getJSONObject("Data").getString("LightType"));
                            obj.put("IcrLightMode", setLight.getJSONObject("Data").getInt("IcrLightMode"));
                            obj.put("IcrLightAue", setLight.getJSONObject("Data").getInt("IcrLightAue"));
                            obj.put("DayNightMode", setLight.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject objectT = new JSONObject();
                            objectT.put("Type", 1);
                            objectT.put("Dev", 1);
                            objectT.put("Ch", iChannelIndex);
                            objectT.put("Data", obj);
                            new StringBuilder().append("==setLightConfig=nvrrr=").append(objectT.toString());
                            // If the read reply has no Data, the context is left as it came in and
                            // is sent unchanged.
                            mI8HEntiy.setContext(objectT.toString());
                        }
                    } else {
                        // A refused read stops here, and nothing is written.
                        msg.arg1 = 1;
                        msg.arg2 = -10;
                        return;
                    }

                } else {
                    msg.arg1 = 1;
                    msg.arg2 = I8HAPI.GetLastError();
                    return;
                }
            }
            // This is the same command as the read; the merged body carries Type 1 instead of Type
            // 0.
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setLightConfigRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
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
    }

    /**
     * Unlike setLightConfigRes, this always reads and merges, whatever the connection type. Only
     * MinorMode is taken from the incoming context.
     */
    public void setMirrorFlipRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int iChannelIndex = mI8HEntiy.getChannel();
            int lResult = -1;
            mI8HEntiy.getTime();

            // Read the current parameters first and merge the mirror mode into them
            JSONObject setLight = new JSONObject(mI8HEntiy.getContext());
            byte[] bytes2 = new byte[2 * 1024 * 1024];
            int[] bytesBack2 = new int[2];
            JSONObject lightOpen = new JSONObject();
            lightOpen.put("Type", 0);
            lightOpen.put("Dev", 1);
            lightOpen.put("Ch", mI8HEntiy.getChannel());
            lightOpen.put("Data", new JSONObject());
            int a = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", lightOpen.toString().getBytes(), bytes2, bytesBack2);
            new StringBuilder().append("=setMirrorFlipRes==111=").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes2));
            if (a == 1) {
                String response = new String(bytes2, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                if (lResult == 0) {
                    if (object.has("Data")) {
                        JSONObject obj = object.getJSONObject("Data");
                        // This throws if the context lacks Data.MinorMode, so the call fails
                        // before the write.
                        obj.put("MinorMode", setLight.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject objectT = new JSONObject();
                        objectT.put("Type", 1);
                        objectT.put("Dev", 1);
                        objectT.put("Ch", iChannelIndex);
                        objectT.put("Data", obj);
                        new StringBuilder().append("==setMirrorFlipRes=nvrrr=").append(objectT.toString());
                        mI8HEntiy.setContext(objectT.toString());
                    }
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                    return;
                }

            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
                return;
            }

            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoParaEx", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setMirrorFlipRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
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
    }

    /**
     * No check is made on the current state, so any transition is accepted.
     */
    public void setNowI8HStatus(I8HStatus nowI8HStatus) {
        this.nowI8HStatus = nowI8HStatus;
    }

    /**
     * Same flow and outcome rules as setCommonNoDada.
     */
    public void setOSDInfo(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

    /**
     * pos is passed straight through as the control code, with an empty JSON object as its
     * argument. Returns true only when the SDK returns 1.
     */
    public boolean setPause(long lPlayHandle, int pos) {
        JSONObject data = new JSONObject();

        int result = I8HAPI.PlayBackControl(lPlayHandle, pos, data.toString());
        new StringBuilder().append("setPause=========").append(I8HAPI.GetLastError()).append("=====").append(result);
        return result == 1;
    }

    /**
     * Same request and return rules as setAudioPara, sent to frmVideoPersonPara.
     */
    public int setPersonCfg(long userHandle, int iChannelIndex, PersonBean.DataBean mPersonBean) {
        if (userHandle == 0) {
            return -1;
        }
        byte[] bytes = new byte[1024];
        int[] bytesBack = new int[2];
        int lResult = -1;
        try {
            Map<String, Object> result = new HashMap<>();
            result.put("Type", 1);
            result.put("Dev", 1);
            result.put("Ch", iChannelIndex);
            result.put("Data", mPersonBean);
            String jsonObject = gson.toJson(result);
            new StringBuilder().append("setPersonCfg===jsonObject===").append(jsonObject);
            int aa = I8HAPI.TranData(userHandle, "frmVideoPersonPara", jsonObject.getBytes(), bytes, bytesBack);
            new StringBuilder().append("=setPersonCfg=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                lResult = object.getInt("Result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult;
    }

    /**
     * Always sends frmVideoPlanPara. It follows the same arg1 and resultData rules as
     * setChannelEcondeConfigRes.
     */
    public void setRecordPlanRes(Message msg) {
        try {
            I8HReplayRequsetBean mI8HEntiy = (I8HReplayRequsetBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            int connnttype = mI8HEntiy.getTime();


            int aa = 0;
            aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmVideoPlanPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);

            new StringBuilder().append("=setRecordPlanRes=bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                boolean result = false;
                if (lResult == 0) {
                    result = true;
                }
                msg.arg1 = 0;
                mI8HEntiy.setResultData(result);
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
    }

    /**
     * Same flow and outcome rules as setCommonNoDada, with the command taken from the bean's URL.
     */
    public void setRestoreDevice(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), mI8HEntiy.getUrl(), mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                int lResult = object.getInt("Result");
                if (lResult == 0) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.arg2 = -10;
                }
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

    /**
     * Control code 5 carries the speed in a Speed field. Returns true only when the SDK returns 1.
     */
    public boolean setSpeed(long lPlayHandle, int speed) {
        JSONObject data = new JSONObject();
        try {
            data.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int result = I8HAPI.PlayBackControl(lPlayHandle, 5, data.toString());
        return result == 1;
    }

    /**
     * Two writes happen in order: the NTP settings from the context, then the device time built
     * from the TimeSetBean in resultData. Only the second call's return value decides arg1, and on
     * success resultData is replaced by true.
     */
    public void setSyncTime(Message msg) {
        try {
            I8HSettingsRequestBean mI8HEntiy = (I8HSettingsRequestBean) msg.obj;
            byte[] bytes = new byte[2 * 1024 * 1024];
            int[] bytesBack = new int[2];
            new StringBuilder().append("==context==").append(mI8HEntiy.getContext()).append("=======");
            int aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmNetNtpPara", mI8HEntiy.getContext().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            // This blocks the calling thread for two seconds between the two writes, so the method
            // must not run on the main thread.
            Thread.sleep(2 * 1000);
            // resultData must hold a TimeSetBean on entry; anything else throws and the call
            // reports failure.
            TimeSetBean mTimeBean = (TimeSetBean) mI8HEntiy.getResultData();
            // New buffers keep the first reply out of the second parse.
            bytes = new byte[2 * 1024 * 1024];
            bytesBack = new int[2];
            JSONObject settingJson = new JSONObject();
            JSONObject settingJsonTime = getSetTimeJsonObject(mTimeBean);
            settingJson.put("Type", 1);
            settingJson.put("Dev", 1);
            // The channel is always 1 here, whatever the bean holds.
            settingJson.put("Ch", 1);
            settingJson.put("Data", settingJsonTime);
            new StringBuilder().append("==context==").append(settingJson.toString()).append("=======");
            aa = I8HAPI.TranData(mI8HEntiy.getUserHandler(), "frmDeviceTimeCtrl", settingJson.toString().getBytes(), bytes, bytesBack);
            new StringBuilder().append("==bytes==").append(I8HAPI.GetLastError()).append("=======").append(new String(bytes));
            if (aa == 1) {
                String response = new String(bytes, "UTF-8");
                String resultStr = response.substring(1, response.lastIndexOf("}"));
                JSONObject object = new JSONObject("{" + resultStr + "}");
                // The reply only has to be readable; its result code does not decide success
                int lResult = object.getInt("Result");

                msg.arg1 = 0;
                mI8HEntiy.setResultData(true);
            } else {
                msg.arg1 = 1;
                msg.arg2 = I8HAPI.GetLastError();
            }

        } catch (Exception e) {
            msg.arg1 = 1;
            msg.arg2 = I8HAPI.GetLastError();
            new StringBuilder().append("====e====").append(e.toString());
        }
    }

}
