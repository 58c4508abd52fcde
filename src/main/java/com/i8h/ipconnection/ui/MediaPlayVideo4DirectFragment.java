/*
 * Plays back one day of recordings from a directly connected device: it shows the recorded parts
 * on a time bar and drives the remote replay through I8HPlayBackViewModel. Each request passes a
 * numeric code, and the same codes appear as cases in handleMessage, the bus callback registered
 * under TAG. A time-zone reply fixes the date and queries the record list. The record list fills
 * the time bar and starts replay at the first part, and the replay reply stores replayHandle and
 * starts a 500 ms progress loop. StreamDataCB feeds packets to the video view, the audio player
 * and, while recording, an MP4 file. Seeks and day changes set seeking, which mutes packets and
 * progress, and stop the replay; the matching stop reply then restarts replay or queries the
 * records again.
 */
package com.i8h.ipconnection.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.RecordAlarmAdapter;
import com.ixvanor.seeeasyf.bean.TimeSetBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.FragmentMediaPlayVideoLayoutDirectBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.CalendarFragment;
import com.ixvanor.seeeasyf.ui.fragment2.RemoteRecordTypeSelectionFragment;
import com.ixvanor.seeeasyf.util.CacheUtil;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.LifecycleMonitor;
import com.ixvanor.seeeasyf.util.MonthBinaryUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HPlayBackViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8h.ipconnection.util.SaveUtils;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The fragment is its own bus callback, the click listener for the record list, the calendar and
 * the title, and the listener for its views. It gets its device through setDevice or
 * setI8HDeviceInfo, which must run before init, because init does nothing but show a toast when
 * mI8HDeviceInfo is null.
 */
public class MediaPlayVideo4DirectFragment extends BaseViewModelFragment<I8HPlayBackViewModel, FragmentMediaPlayVideoLayoutDirectBinding>
        implements LiveDataBusController.LiveDataBusCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click2, TitleViewForMediaPlay.TitleClick {
    public static final String TAG = "I8HPlayBackFragment";
    /**
     * What codes are read per handler: UPDATE_RECORD_TIME, SHOW_LANDSCAPE_FUNCTION and 0 by
     * controlHandler, UPDATA_TIME by progressHandler, DELAY_SEEK_TO and TIME_RUN by
     * mReplayHandler. SHOW_LANDSCAPE_FUNCTION and TIME_RUN share the value 2, and SEEK_BAR and
     * DELAY_SEEK_TO share 1. This only works because they go to different handlers.
     */
    public static final int UPDATE_RECORD_TIME = -1;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int SEEK_BAR = 1;
    public static final int TIME_RUN = 2;
    public static final int UPDATA_TIME = 3;
    public static final int DELAY_SEEK_TO = 1;
    /**
     * Start of the first record part in seconds after curStartTime. It is set from the record-list
     * reply and used to place the frame clock before the first frame arrives.
     */
    private long firstStartTime;
    private int startCurrent;
    private RecordAlarmAdapter recordAlarmAdapter;
    /**
     * Channels handed to the channel list fragment. The list is supplied from outside through
     * setChannelList.
     */
    private List<I8HDeviceInfo> channelList;
    /**
     * These observable fields are created in init (year, month and day in the first setDate call)
     * and bound to the layout. Every setter below checks for null, so calls made before init
     * change nothing.
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    private ObservableField<String> videoType;
    private ObservableField<Integer> videoTime;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> pause;
    private ObservableField<Integer> speed;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    /**
     * Loaded from R.array.video_type in init. Index 0 is the default filter, and indexes 1 to 4
     * are turned into type codes by videoTypeToAliyunVideoType and
     * videoTypeStringToAliyunVideoType.
     */
    private String[] videoTypeArray;
    private CalendarFragment calendarFragment;
    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;
    private I8HDeviceInfo mI8HDeviceInfo;
    private I8HPreviewChannelListFragment previewChannelListFragment;

    /**
     * Runs on the main looper. Every 500 ms it turns the video view's frame time into seconds
     * after curStartTime and moves the time bar, the record list and the time label to that point.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == UPDATA_TIME){
                TimeZone tz = TimeZone.getDefault();
                // The frame time is in milliseconds. For channel -1 it is used as it is. For other
                // channels the default zone's raw offset is subtracted, which undoes the offset
                // added whenever a seek or a new record list sets the frame time.
                long systemTime = mI8HDeviceInfo.getChannelNO() == -1 ? getViewDataBinding().video.getFrameTime() : getViewDataBinding().video.getFrameTime() - tz.getRawOffset();
                systemTime /= 1000;
                // A jump of more than 6000 seconds against the previous reading clears lastTime
                // and returns before the repost below. The loop then stops until UPDATA_TIME is
                // sent again, which happens after a replay starts or restarts.
                if(lastTime!=0){
                    if(Math.abs(systemTime-lastTime)>6000){
                        lastTime=0;
                        return;
                    }
                }
                lastTime=systemTime;
                // Worked example: if curStartTime is S and the frame clock reads S + 3600 seconds,
                // the bar moves to 3600. A negative value is clamped to 0 for the bar only, while
                // the list and the label get the raw value.
                int urrentTime = (int) (systemTime - getCurStarttime());
                // While a seek is pending, the loop keeps polling but leaves the bar where the
                // user dropped it.
                if (!seeking) {
                    int curr = urrentTime<0?0:urrentTime;
                    new StringBuilder().append("****").append(getViewDataBinding().video.getFrameTime());
                    getViewDataBinding().timeRule.setCurrentTime(curr);
                    recordAlarmAdapter.setNowTime(urrentTime);
                    setTime(urrentTime);
                }
                progressHandler.sendMessageDelayed(Message.obtain(null,UPDATA_TIME),500);
            }
        }
    };

    /**
     * Drives the recording timer label and the delayed hiding of landscape controls and of the
     * screenshot preview. Because it runs on the main looper, those view changes happen on the UI
     * thread.
     */
    Handler controlHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_RECORD_TIME:
                    // arg1 counts whole seconds since recording began. Each run reposts itself
                    // 1000 ms later with arg1 + 1, so the label counts up until the message is
                    // removed.
                    getViewDataBinding().video.setRecordTime(TimeUtils.intTo_ms(msg.arg1));
                    controlHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    //隐藏横屏下的功能键和时间坐标
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                case 0:
                    //隐藏截图预览
                    setShowShot(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * recordVideo is true only between a successful CreateMP4File in onRecord and stopRecord.
     * curClickTime and stopClickTime hold the wall-clock start and stop in milliseconds, and they
     * decide the 10-second keep-or-delete rule.
     */
    private boolean recordVideo = false;
    private long curClickTime = 0;
    private long stopClickTime = 0;
    /**
     * Created in startDecoderThread only when it is null, and set back to null in
     * stopDecoderThread, so every use checks for null.
     */
    AudioPlayUtil audioPlayUtil;
    /**
     * Handshake with TimeThread. stopTimeThread clears timeThreadRunning and then waits until the
     * thread's last act sets timeThreadStopped.
     */
    volatile boolean timeThreadRunning = false;
    volatile boolean timeThreadStopped = true;
    /**
     * 是否正在拖动，拖动时时间线程不干活
     */
    volatile boolean seeking = false;
    /**
     * The last position used for progress and restarts. After a seek it holds the chosen bar time
     * in seconds after curStartTime, but each progress tick overwrites it with an absolute second
     * count. Case 20763 restarts replay at curStartTime + lastTime.
     */
    long lastTime = 0;
    int streamType = 0;
    /**
     * Passed both as the frame flag to startReplay and as the record type to queryRecordList.
     */
    int streamFlags = 0xff;
    /**
     * 0 means no replay is running. StreamDataCB drops any packet whose handle differs, so packets
     * from a replay that is being stopped are ignored.
     */
    long replayHandle = 0;
    int spareCount = 0;
    MediaPlayVideo4DirectFragment.TimeThread timeThread = null;
    /**
     * Tracks whether audio was requested. While it is false, StreamDataCB drops audio packets.
     */
    boolean audioOn = false;
    /**
     * Set when the chosen day has no records or lies in the future. It keeps videoStart and the
     * seek-stop reply from starting a replay.
     */
    boolean noRecordData = false;
    /**
     * 是否已经开始过一次操作
     */
    boolean started = false;
    private String screenCapturePath;
    private String mp4FilePath;
    /**
     * 拖动时间轴时候的基准点，实际播放时间 = curStarttime + currentTime
     */
    private int curStartTime;
    private List<TimeRuleView2.TimePart> timeParts;
    public int deviceGroupType = 1;
    /**
     * Device time-zone offset from the replies in cases 20518 and 20519. -1000 is the starting
     * value, and creatCalendarFragment only passes a zone on once the value has changed from it.
     */
    private long offSetTime = -1000;

    /**
     * Computed lazily as local midnight of the current date, in seconds, when no value is stored.
     * The record-list reply overwrites it with the time from the request, and init resets it to 0
     * so that the next call computes it again.
     */
    public int getCurStarttime(){
        if(curStartTime==0){
            curStartTime= (int)(TimeUtils.dateToMillisecondv3(getDate()+" 00:00:00")/1000);
        }
        return curStartTime;
    }

    /**
     * Built with the plain Handler constructor, so it uses the looper of the thread that
     * constructs the fragment. TimeThread posts TIME_RUN to it.
     */
    private final MediaPlayVideo4DirectFragment.ReplayHandler mReplayHandler = new MediaPlayVideo4DirectFragment.ReplayHandler(this);

    private void setCurStarttime(int curStarttime){
        this.curStartTime = curStarttime;
    }

    /**
     * Sends an audio command with fixed code 20544. Callers pass playOrStopAudio 3 to start and 4
     * to stop. It returns true in every case, so the branches of its callers that test for false
     * never run.
     */
    public boolean setVoice(long lUserID,int playOrStopAudio,int channNO,int playType,int audio_enable)
    {
        baseViewModel.setVoice(lUserID, playOrStopAudio, channNO, playType, audio_enable, 20544);
        return true;
    }

    /**
     * mode is a multiplier from getSpeed, while oldmode is the previous step from -3 to 4. A
     * command goes out only if one of them is at least 4. Level 1 to 2 sends 4 (getSpeed(2)),
     * level 0 to 1 sends nothing since 2 and 0 are both below 4, and stepping down from level 4 to
     * 3 sends 8.
     */
    public boolean setSpeed(long lHandle,int mode,int oldmode)
    {
        if(oldmode>=4&&mode<4)
            baseViewModel.setSpeed(lHandle, 0, 20537);
        else if(oldmode>=4||mode>=4)
            baseViewModel.setSpeed(lHandle, mode, 20537);
        return true;
    }

    /**
     * The state goes with fixed code 20545. Callers pass 1 to pause and 2 to resume.
     */
    public boolean setPause(long lHandle,int pause)
    {
        baseViewModel.setPause(lHandle, pause, 20545);
        return true;
    }

    /**
     * Uses code 20536, handled as its own case in handleMessage, which clears replayHandle unless
     * the stop has to be repeated.
     */
    public boolean stopReplay(long replayHandle)
    {
        return stopReplay(replayHandle,20536);
    }

    /**
     * The type argument lets callers choose which handleMessage case deals with the outcome: 20765
     * for day changes, 20536 by default.
     */
    public boolean stopReplay(long replayHandle,int type)
    {
        baseViewModel.stopReplay(replayHandle, type);
        return true;
    }

    public int getDeviceGroupType(){
        return deviceGroupType;
    }

    public void setDeviceGroupType(int type){
        deviceGroupType = type;
    }

    /**
     * The caller passes the stream type as frameType. Until one packet of type 2 whose short at
     * byte offset 4 is 1 or 0x12 has been written, every other packet is dropped. After that,
     * every packet that comes in, audio included, is written, so the file starts at such a packet.
     */
    private void addMP4(int frameType,byte[] packet){
        if (!recordVideo) {
            return;
        }
        try {
            if(keyFrameWritten) {
                IPDirectConnectionController.getInstance().getI8HApi();
                int res = I8HAPI.WriteMP4File(mp4Handle, packet, packet.length);
            }else if(frameType==2){
                short data = DataConvertUtil.byteArray2Short(packet, 4);
                if(data==1||data==0x12) {
                    IPDirectConnectionController.getInstance().getI8HApi();
                    int res = I8HAPI.WriteMP4File(mp4Handle, packet, packet.length);
                    keyFrameWritten = true;
                }
            }
        } catch (Exception e) {
            stopRecord();
        }
    }

    /**
     * Receives one packet of the replay. It blocks its calling thread until the audio player or
     * video view takes the packet, so a full decoder slows the stream down instead of dropping
     * data.
     */
    public void StreamDataCB(long lHandle, int frameType, int streamType, byte[] packet, int openFlag, Object user, String device_sn) {
        // Packets are dropped while seeking so that frames from before the seek never reach the
        // cleared buffers.
        if (lHandle != replayHandle || seeking) {
            return;
        }
        int frameSeq = DataConvertUtil.byteArray2Int(packet, 4);
        int frameTime = DataConvertUtil.byteArray2Int(packet, 8);
        RealPlayPacket media_data = new RealPlayPacket();
        media_data.setBody(packet, openFlag);
        // Stream type 3 goes to audio, and only while audio is on. Any other type goes to the
        // video view, but only while a replay handle is set.
        if (streamType == 3)
        {
            if (audioOn) {
                // Retries every 10 ms until the audio player takes the packet. If audioPlayUtil
                // becomes null in the meantime, the loop ends and the packet is lost.
                while (audioPlayUtil!=null&&!audioPlayUtil.inputPacket(media_data)) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (getViewDataBinding().video != null && replayHandle != 0) {
            while (getViewDataBinding().video!=null&&!getViewDataBinding().video.inputPacket(media_data)) {
                // At speed step 3 or higher the retry loop runs without sleeping, so the video
                // view is fed as fast as it accepts packets.
                if (speed.get() < 3) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Video and audio packets are both offered to the MP4 writer, which itself waits for the
        // first matching type-2 packet.
        if (recordVideo) {
            addMP4(streamType, packet);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_layout_direct;
    }

    /**
     * Runs only with a device set. The order counts: the observable fields are created before the
     * layout binds them, and setDate has to create year, month and day before setYear, setMonth
     * and setDay bind them.
     */
    @Override
    protected void init() {
        if (mI8HDeviceInfo != null) {
            LiveDataBusController.getInstance().addRegister(TAG, this, null);
            LifecycleMonitor.getInstance().setTag(TAG);

            videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
            videoType = new ObservableField<>(videoTypeArray[0]);
            videoTime = new ObservableField<>(0);
            showShot = new ObservableField<>(false);
            pause = new ObservableField<>(false);
            speed = new ObservableField<>(0);
            getViewDataBinding().setSpeed(speed);
            //是否是全屏
            fullScreen = new ObservableField<>(false);
            //是否显示全屏下的功能键
            landfunction = new ObservableField<>(false);

            getViewDataBinding().setFullscreen(fullScreen);
            getViewDataBinding().setLandfunction(landfunction);
            getViewDataBinding().setVideotime(videoTime);
            getViewDataBinding().setVideotype(videoType);
            getViewDataBinding().setPause(pause);
            getViewDataBinding().setShowshot(showShot);


            getViewDataBinding().video.setOnClickListener(this);
            getViewDataBinding().landscapeBack.setOnClickListener(this);
            getViewDataBinding().videoLand.setOnClickListener(this);
            getViewDataBinding().monitorLand.setOnClickListener(this);
            getViewDataBinding().shotLand.setOnClickListener(this);
            getViewDataBinding().speedAdd2.setOnClickListener(this);
            getViewDataBinding().speedRemove2.setOnClickListener(this);
            getViewDataBinding().fullScreen.setOnClickListener(this);
            getViewDataBinding().showshot.setOnClickListener(this);

            getViewDataBinding().monitorL.setOnClickListener(this);
            getViewDataBinding().videoL.setOnClickListener(this);
            getViewDataBinding().download.setOnClickListener(this);
            getViewDataBinding().shotL.setOnClickListener(this);
            getViewDataBinding().speedAdd.setOnClickListener(this);
            getViewDataBinding().speedRemove.setOnClickListener(this);
            getViewDataBinding().videoType.setOnClickListener(this);

            getViewDataBinding().lastMonth.setOnClickListener(this);
            getViewDataBinding().nextMonth.setOnClickListener(this);
            getViewDataBinding().monthDay.setOnClickListener(this);
            getViewDataBinding().pause.setOnClickListener(this);
            getViewDataBinding().pause2.setOnClickListener(this);

            // Replay state starts fresh. deviceGroupType is forced to 3 here whatever value it
            // held, and curStartTime goes back to 0 so it will be computed again from the date.
            lastTime = 0;
            streamType = 0;
            streamFlags = 0xff;
            replayHandle = 0;
            setSpeed(0);
            deviceGroupType = 3;
            setCurStarttime(0);

            getViewDataBinding().video.setOnClickListener(this);
            // Channel -1 is shown and requested as channel 1 here and in every request below.
            getViewDataBinding().video.setChannel(mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());
            initTimebar();

            setDate(TimeUtils.getNowTimeDay());
            getViewDataBinding().setYear(year);
            getViewDataBinding().setMonth(month);
            getViewDataBinding().setDay(day);
            recordAlarmAdapter = new RecordAlarmAdapter();
            recordAlarmAdapter.setListener(this);
            recordAlarmAdapter.setType(new ObservableField<>(TAG));
            recordAlarmAdapter.setShowType(99);
            getViewDataBinding().rv.setAdapter(recordAlarmAdapter);

            getViewDataBinding().title.setInit((getTitleName(mI8HDeviceInfo)), this);
            // The right title icon shows only for real channels. With channel -1 the title holds
            // the device name instead of a channel label.
            getViewDataBinding().title.setImRightShow(mI8HDeviceInfo.getChannelNO() != -1);

            calendarFragment = new CalendarFragment();

            if (mI8HDeviceInfo != null) {
                // The time-zone query is posted 500 ms later. Its reply (cases 20518 and 20519 in
                // handleMessage) sets the date and starts the record query that leads to playback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseViewModel.queryTimeZone(mI8HDeviceInfo);
                    }
                }, 500);
            }
            started = true;
        } else {
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.data_error));
        }
    }

    /**
     * Chooses the title. With no device it is the generic device-name string, with channel -1 it
     * is the device's own name, and otherwise it is a two-digit channel label. For example,
     * channel 3 gives "CH03" and channel 12 gives "CH12".
     */
    private String getTitleName(I8HDeviceInfo deviceInfo) {
        String titleName = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfo == null) {
            titleName = mActivity.getResources().getString(R.string.device_name);
            return titleName;
        }
        if (deviceInfo.getChannelNO() == -1) {
            titleName = deviceInfo.getDeviceName();
        } else {
            try {
                titleName = "CH" + (deviceInfo.getChannelNO() > 9 ? deviceInfo.getChannelNO() : "0" + deviceInfo.getChannelNO());
            }catch (Exception e){
            }
        }
        return titleName;
    }

    /**
     * Wires the time bar. Dragging seeks after a delay, touch events pause and restart the
     * landscape auto-hide, and landing outside any record part marks the view as paused.
     */
    private void initTimebar() {
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {

            // timeStamp is seconds after curStartTime. The restart waits 1500 ms, and removing the
            // progressHandler callbacks first means each new drag cancels the previous pending
            // restart, so only the last position is replayed.
            @Override
            public void onTimeChanged(int timeStamp) {
                setTime(timeStamp);
                seeking = true;
                progressHandler.removeCallbacksAndMessages(null);
                // Frames already buffered from the old position are dropped so they do not play
                // after the jump.
                getViewDataBinding().video.cleanBuf();
                new StringBuilder().append("****onTimeChanged=").append(getViewDataBinding().video.getFrameTime());
                // 延时后按新的时间点重新开始回放
                progressHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The frame clock is set to the target before the old replay stops. It
                        // uses the same offset rule as the progress loop, so the bar reads the
                        // chosen time until real frames arrive.
                        getViewDataBinding().video.stopProcessingData();
                        if(mI8HDeviceInfo.getChannelNO() == -1){
                            getViewDataBinding().video.setFrameTime((long)(getCurStarttime() + timeStamp) * 1000);
                        }else {
                            TimeZone tz = TimeZone.getDefault();
                            getViewDataBinding().video.setFrameTime(((long)(getCurStarttime() + timeStamp) * 1000)+tz.getRawOffset());
                        }
                        refreshAudioState();
                        // Stopping with code 20763 leads to the seek case in handleMessage, which
                        // starts replay again at curStartTime + lastTime.
                        stopReplayToSeekbar(replayHandle);
                    }
                }, 1500);

                // Stored as a day-relative value, which case 20763 adds to curStartTime when it
                // restarts.
                lastTime = timeStamp;
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {

            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //如果是全屏状态使用关闭功能的handle
                        if (fullScreen.get()) {
                            controlHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP: {
                        //如果是全屏状态使用打开功能的handle
                        if (fullScreen.get()) {
                            controlHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), (long) 5 * 1000);
                        }
                        break;
                    }
                    default:
                        return;
                }
                setVideoTime(time);
            }

            @Override
            public void onTimeNotTimePart() {
                setPause(true);
            }
        });
    }

    private void setTime(long s) {
        setVideoTime((int) s);
    }

    /**
     * Shows the channel list in the fl container with the current channel selected. The fragment
     * instance is kept and reused, and it is only added when it is not already attached.
     */
    private void creatMediaPlayNewListFragment() {
        resetFl(false);
        if (previewChannelListFragment == null) {
            previewChannelListFragment = new I8HPreviewChannelListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(channelList, mI8HDeviceInfo);
            Map<Integer, Integer> map = new HashMap<>();
            // The selection map holds just the current channel number, mapped to 0.
            map.put(mI8HDeviceInfo.getChannelNO(), 0);
            previewChannelListFragment.setSelectData(map);
            replaceFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void setVideoType(String s) {
        if (videoType != null) {
            videoType.set(s);
            videoType.notifyChange();
        }
    }

    private void setShowShot(boolean b) {
        if (showShot != null) {
            showShot.set(b);
            showShot.notifyChange();
        }
    }

    private void setPause(boolean b) {
        if (pause != null) {
            pause.set(b);
            pause.notifyChange();
        }
    }

    public void setSpeed(Integer s) {
        if(speed!=null) {
            speed.set(s);
            speed.notifyChange();
        }
    }

    public void setFullScreen(Boolean b) {
        if (fullScreen != null) {
            fullScreen.set(b);
            fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean b) {
        if (landfunction != null) {
            landfunction.set(b);
            landfunction.notifyChange();
        }
    }

    /**
     * Turns a speed step into the multiplier sent to the device. For example, -3 gives -8, 0 gives
     * 1 and 4 gives 16. Any step outside -3 to 4 gives 0.
     */
    public int getSpeed(int s) {
        switch (s) {
            case -3:
                return -8;
            case -2:
                return -4;
            case -1:
                return -2;
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            case 4:
                return 16;
        }
        return 0;
    }

    /**
     * Same mapping as videoTypeToAliyunVideoType, but matched by the displayed string: entry 4
     * gives 1, entry 1 gives 0, entry 2 gives 3, entry 3 gives 4. Entry 0 and any unknown string
     * give 99. Called before init, it throws on the null array.
     */
    public int videoTypeStringToAliyunVideoType(String string) {
        int type = 99;
        if(string.equals(videoTypeArray[4])){
            type = 1;
        }else if (string.equals(videoTypeArray[1])) {
            type = 0;
        } else if (string.equals(videoTypeArray[2])) {
            type = 3;
        } else if (string.equals(videoTypeArray[3])) {
            type = 4;
        }
        return type;
    }

    /**
     * Maps an index of videoTypeArray to the type code used by the list adapter, the time bar and
     * getTimePartForChangeVideoType. Index 0 and any other value give 99.
     */
    public int videoTypeToAliyunVideoType(int type) {
        int videoType = 99;
        if (type == 4) {
            videoType = 1;
        }else if (type == 1) {
            videoType = 0;
        } else if (type == 2) {
            videoType = 3;
        } else if (type == 3) {
            videoType = 4;
        }
        return videoType;
    }

    /**
     * Asks for the month's record days by always sending the first of the month, for example year
     * and month followed by "-1".
     */
    public void getHasFileDay(int year, int month) {
        queryRecordFile4Month(mI8HDeviceInfo.getOperator(), year + "-" + month + "-1");
    }

    /**
     * The lHandle argument is only a gate: a zero operator handle skips the query, and the request
     * itself always uses mI8HDeviceInfo's operator.
     */
    private void queryRecordFile4Month(long lHandle,String datetime){
        if(lHandle==0){
            return;
        }
        baseViewModel.queryRecordFile4Month(mI8HDeviceInfo.getOperator(), datetime, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());
    }

    /**
     * A missing playback permission is reported to the activity with message 65593 and arg1 -1,
     * before the zero-handle check. A device with one channel uses the IPC query (code 20493,
     * which also carries the time-zone offset), and any other device uses the NVR query (20492).
     * Both codes are handled together in handleMessage.
     */
    private void queryRecordList(long lHandle,String date,int channelNo,int recordType,int recdaily){
        if(!I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo,channelNo)){
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, -1, 0));
            return;
        }
        if(lHandle==0){
            return;
        }
        if (mI8HDeviceInfo.getChanNum() == 1) {
            baseViewModel.queryRecordList4IPC(lHandle, date, channelNo, recordType,recdaily, 20493, (int) offSetTime);
        } else {
            baseViewModel.queryRecordList4NVR(lHandle, date, channelNo, recordType,recdaily, 20492);
        }
        // The screenshot overlay of the old day is cleared whenever a new list is requested.
        getViewDataBinding().video.cleanShot();
        getViewDataBinding().showshot.setVisibility(View.GONE);
    }

    /**
     * Dispatches replies by code. Every case returns false, and so does the fall-through, for any
     * message that is handled or unknown.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Time-zone reply with a direct offset. On success the date comes from the device's
            // offset, passed as offSetTime / 60 using integer division. On failure, or on any
            // exception such as a wrong result type, the local date is used. The records are
            // queried in every path.
            case 20518:
                try {
                    if (message.arg1 == 0) {
                        offSetTime = ((TimeSetBean) ((I8HReplayRequsetBean) message.obj).getResultData()).getTimeZone();
                        setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                    }
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                }
                return false;
            // Time-zone reply holding an index into R.array.time_zone. A null result returns
            // without querying records, unlike an error result, which falls back to the local
            // date.
            case 20519:
                try {
                    if (message.arg1 == 0) {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        TimeSetBean nDeviceBean = (TimeSetBean) replayRequsetBean.getResultData();
                        if (nDeviceBean == null) {
                            return false;
                        }
                        String zone = mActivity.getResources().getStringArray(R.array.time_zone)[nDeviceBean.getTimeZone()];
                        // Worked example: if characters 4 to 9 of the entry read "+05:30", the
                        // sign "+" is joined with 5 * 60 + 30, so offSetTime becomes 330 and the
                        // date is formatted with 330 / 60 = 5. A "-" sign gives -330.
                        String[] zT = zone.substring(5, 10).split(":");
                        // 符号位加上以分钟计的时区偏移
                        offSetTime = Long.parseLong(zone.substring(4, 5) + (Integer.parseInt(zT[0]) * 60 + Integer.parseInt(zT[1])));
                        setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                    }
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                }
                return false;
            case 20814:
                videoStart();
                return false;
            // When arg1 is not 1 and arg2 is not 0, arg2 is sent on to the calendar with a
            // year-month key built from the request's context date by
            // MonthBinaryUtils.yearMonthPolymerization.
            case 20491: {
                if (message.arg1 != 1) {
                    I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    if (message.arg2 != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, message.arg2, 0,
                                Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(TimeUtils.getYearByDate(replayRequsetBean.getContext()), TimeUtils.getMonthByDate(replayRequsetBean.getContext())))));
                    }
                }
                return false;
            }

            case 20492:
            case 20493: {
                // The activity gets message 65593 with the reply code before the result is
                // checked, so it hears of every record-list reply, including failures.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // An arg1 of 1 is handled like an empty list: noRecordData blocks later restarts
                // and a toast names the IPC or NVR case by channel count.
                if (message.arg1 == 1) {
                    noRecordData = true;
                    if(getViewDataBinding().video!=null){
                        getViewDataBinding().video.hideLoadAnimation();
                    }
                    if (mI8HDeviceInfo.getChanNum() == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return false;
                }
                I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                // The request time becomes the base second for the whole day, so every bar time
                // from here on is an offset from it.
                setCurStarttime(requsetBean.getTime());
                timeParts = (List<TimeRuleView2.TimePart>) requsetBean.getResultData();
                // The list is filtered before the empty check, so an empty day also clears the
                // alarm list.
                setRecordData(getDateForYMD());
                if (timeParts == null || timeParts.size() <= 0) {
                    noRecordData = true;
                    if(getViewDataBinding().video!=null){
                        getViewDataBinding().video.hideLoadAnimation();
                    }
                    if (mI8HDeviceInfo.getChanNum() == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return false;
                }
                // Worked example: if the first part starts at 3600, both the bar and the label
                // jump to 3600. The replay request below is sent for curStartTime + 3600.
                getViewDataBinding().timeRule.setTimePartList(timeParts);
                getViewDataBinding().timeRule.setCurrentTime(timeParts.get(0).startTime);
                setTime(timeParts.get(0).startTime);
                new StringBuilder().append("timeParts=========").append(new Gson().toJson(timeParts));
                firstStartTime = timeParts.get(0).startTime;
                if(getViewDataBinding().video!=null){
                    getViewDataBinding().video.setSpeed(0);
                    getViewDataBinding().video.setPause(false);
                    getViewDataBinding().video.cleanBuf();
                    // Until the first frame arrives, the time starts at the first part, as picking a part does.
                    getViewDataBinding().video.setFrameTime((getCurStarttime() + firstStartTime) * 1000 + (mI8HDeviceInfo.getChannelNO() == -1 ? 0 : TimeZone.getDefault().getRawOffset()));
                }
                noRecordData = false;
                seeking = false;
                // speed and pause of the video view were reset just above, so the new replay
                // starts at normal speed and not paused. replayHandle is only set when case 20547
                // or 20548 arrives.
                startReplay(mI8HDeviceInfo.getOperator(), timeParts.get(0).startTime+getCurStarttime(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, streamFlags, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                return false;
            }
            // Stop reply for code 20536. If arg1 is 1 and the result code is anything but 7, the
            // stop is sent again on the returned handle and replayHandle keeps its value. Every
            // other outcome clears replayHandle.
            case 20536:
                if(message.arg1==1)
                {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int resultCode = message.arg2;
                    long alarmVoiceHandle = (long) requsetBean.getResultData();
                    if(resultCode!=7) {
                        stopReplay(alarmVoiceHandle);
                        return false;
                    }
                }
                replayHandle = 0;
                return false;
            // Screenshot reply. arg1 1 shows the failure toast, and anything else shows success.
            case 20546:
                if (message.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                }
                return false;
            // Replay-start reply for the IPC path (20547) or the channel path (20548). The handle
            // is stored and progress polling starts in either case. Only a non-zero handle ends
            // the seek and clears the pause; a zero handle blanks the picture and hides the
            // loading state.
            case 20547:
            case 20548:
                replayHandle = (long) ((I8HReplayRequsetBean) message.obj).getResultData();
                progressHandler.sendMessage(Message.obtain(null,UPDATA_TIME));
                if (replayHandle != 0) {
                    seeking = false;
                    setPause(false);
                } else {
                    if(getViewDataBinding().video!=null) {
                        //回放失败时清除画面并隐藏加载
                        getViewDataBinding().video.cleanYUV();
                        getViewDataBinding().video.hideLoadAnimation();
                    }
                }
                return false;
            // Seek-stop reply. seeking is cleared at once. Result code 7 with arg1 1, or any arg1
            // other than 1, clears the handle. Any other code stops again, and replayHandle keeps
            // its value, so the restart below only runs once a later reply leaves it at 0.
            case 20763:
                seeking = false;
                if(message.arg1==1)
                {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int resultCode = message.arg2;
                    long alarmVoiceHandle = (long) requsetBean.getResultData();
                    if(resultCode==7){
                        if(getViewDataBinding().video!=null)
                            getViewDataBinding().video.cleanYUV();
                        replayHandle = 0;
                    } else stopReplayToSeekbar(alarmVoiceHandle);
                }
                else
                {
                    replayHandle = 0;
                }
                // When the handle is clear, speed and pause are reset. Replay then restarts at
                // curStartTime + lastTime, unless the day has no records or lastTime is at or past
                // 0x15180 - 1 (86399).
                if (replayHandle == 0) {
                    setSpeed(0);
                    if(getViewDataBinding().video!=null){
                        getViewDataBinding().video.setSpeed(0);
                        getViewDataBinding().video.setPause(false);
                        getViewDataBinding().video.cleanBuf();
                    }
                    if (noRecordData) {
                        if (mI8HDeviceInfo.getChanNum() == 1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return false;
                    } else if (lastTime >= 0x15180-1) {
                        return false;
                    } else {
                        // The progress loop is restarted from scratch so only one UPDATA_TIME
                        // chain runs after the restart.
                        startReplay(mI8HDeviceInfo.getOperator(), getCurStarttime()+lastTime, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(),
                                streamType, streamFlags, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                        progressHandler.removeCallbacksAndMessages(null);
                        progressHandler.sendEmptyMessage(UPDATA_TIME);
                        setTime(lastTime);
                    }
                }
                return false;

            // Screenshot-saved reply. On arg1 0 the device list is told with message 65567, and
            // the picture is loaded from a content Uri or, for any other object, read as a file
            // path String. Any failure to open or decode the picture, including a null Bitmap from
            // decodeStream, is caught and only printed.
            case 20764:
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    if (message.obj instanceof Uri) {
                        Uri url = (Uri) message.obj;
                        try {
                            Bitmap videoBit;
                            try (InputStream in = mActivity.getContentResolver().openInputStream(url)) {
                                videoBit = BitmapFactory.decodeStream(in);
                            }
                            int h = videoBit.getHeight();
                            int w = videoBit.getWidth();
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
                            // The preview keeps the picture's aspect ratio at a width of 120 dp.
                            // For example, a 1920 x 1080 picture gives a height of width * 0.5625.
                            // The preview hides itself after 3000 ms through controlHandler
                            // message 0.
                            params.height = (int) (width * ((float) h / w));
                            getViewDataBinding().showshot.setLayoutParams(params);
                            controlHandler.removeMessages(0);
                            controlHandler.sendEmptyMessageDelayed(0, 3000);
                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(videoBit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String url = (String) message.obj;
                        try {
                            Bitmap videoBit;
                            try (FileInputStream in = new FileInputStream(url)) {
                                videoBit = BitmapFactory.decodeStream(in);
                            }
                            int h = videoBit.getHeight();
                            int w = videoBit.getWidth();
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            int width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
                            params.height = (int) (width * ((float) h / w));
                            getViewDataBinding().showshot.setLayoutParams(params);
                            controlHandler.removeMessages(0);
                            controlHandler.sendEmptyMessageDelayed(0, 3000);
                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(videoBit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                }
                return false;

            // Stop reply for code 20765, sent by day changes. A result code other than 7 with arg1
            // 1 stops again with the same code. Code 7 only clears the handle. Any other arg1
            // clears the handle and queries the records for the date already set.
            case 20765:
                //切换视频
                if (message.arg1 == 1) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int resultCode = message.arg2;
                    long changeHandle = (long) requsetBean.getResultData();
                    if (resultCode != 7) {
                        stopReplay(changeHandle, 20765);
                    } else {
                        replayHandle = 0;
                    }
                } else {
                    replayHandle = 0;
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                }
                // The last picture is cleared on every outcome of this reply.
                if (getViewDataBinding().video != null) {
                    //切换视频的时候把渲染的视频数据清除掉
                    getViewDataBinding().video.cleanYUV();
                }
                return false;
        }
        return false;
    }
    /**
     * Cleared when a recording starts or stops. addMP4 writes nothing while it is false, except
     * the type-2 packet that sets it.
     */
    boolean keyFrameWritten = false;

    /**
     * Creates the MP4 file, starts the timer label, and stamps curClickTime before it knows
     * whether the file exists. A zero handle takes the timer away again and returns false, and
     * recordVideo stays false.
     */
    private boolean onRecord() {
        mp4FilePath = FileNameUtils.creatI8HRecordFileName(mI8HDeviceInfo.getSerialNo(), mI8HDeviceInfo.getDeviceName());
        IPDirectConnectionController.getInstance().getI8HApi();
        mp4Handle = I8HAPI.CreateMP4File(mp4FilePath);
        // The record timer starts at 0 and reposts itself every 1000 ms with arg1 + 1, until
        // stopRecord removes it, or at once if the file cannot be created.
        controlHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
        curClickTime = System.currentTimeMillis();
        if (mp4Handle != 0) {
            recordVideo = true;
            keyFrameWritten = false;
            return true;
        } else {
            controlHandler.removeMessages(UPDATE_RECORD_TIME);
            return false;
        }
    }

    /**
     * Native MP4 handle from CreateMP4File. 0 means no file is open, and stopRecord sets it back
     * to 0.
     */
    long mp4Handle = 0;

    /**
     * Ends recording and always resets the icons and timer label. A recording shorter than 10 s is
     * deleted: stopped 9500 ms after the start, the file is removed, while at 10000 ms or more it
     * is saved to the album.
     */
    private void stopRecord() {
        controlHandler.removeMessages(UPDATE_RECORD_TIME);
        getViewDataBinding().video.setRecordTime("");
        IPDirectConnectionController.getInstance().getI8HApi();
        I8HAPI.DestroyMP4File(mp4Handle);
        stopClickTime = System.currentTimeMillis();
        recordVideo = false;
        keyFrameWritten = false;
        mp4Handle = 0;
        getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video);
        getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w);
        if (!TextUtils.isEmpty(mp4FilePath)) {
            if (stopClickTime - curClickTime < 10 * 1000) {
                CacheUtil.deleteFile(mp4FilePath);
            } else {
                SaveUtils.saveVideoToAlbum(mActivity, mp4FilePath);
            }
        }
    }

    /**
     * Switches between the landscape and portrait layouts. The activity changes the status bar and
     * orientation, then the constraints of the time bar, the video view and the video container
     * are rewritten. In landscape, the controls and the time bar hide themselves after 5 s through
     * SHOW_LANDSCAPE_FUNCTION.
     */
    private void fullScreenChange(boolean fullS) {
        ((IpConnectionActivity) mActivity).changeStatusBar(fullS);
        ((IpConnectionActivity) mActivity).screenCrientation(fullS);
        setLandFunction(fullS);
        if (fullS) {
            setFullScreen(fullS);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            controlHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), (long) 5 * 1000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            // In landscape the time bar is pinned to the bottom of video_cl, not placed below the
            // type selector, and it is drawn with white gradations.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(params);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params1.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(params1);

            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            videoParams.leftMargin = 0;
            videoParams.rightMargin = 0;
            videoParams.topMargin = 0;
            // With a height of 0 and both ends pinned to the parent, ConstraintLayout stretches
            // the container over the full screen.
            videoParams.height = 0;
            videoParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(videoParams);

        } else {
            setFullScreen(fullS);
            controlHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // In portrait the alarm list comes back only when the selected type is entry 0, 2, 3
            // or 4 of videoTypeArray. With entry 1 it stays hidden.
            if (videoType.get().equals(videoTypeArray[0])||videoType.get().equals(videoTypeArray[2])|| videoType.get().equals(videoTypeArray[3])|| videoType.get().equals(videoTypeArray[4]))
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            params.topToBottom = R.id.video_type;
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(params);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            params1.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(params1);

            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            videoParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            videoParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(videoParams);
        }
    }

    /**
     * Switches to another channel or device. The title, buffers, audio, speed and time bar are
     * reset, the old replay is stopped with code 20536, and the new device's records are queried.
     * Returns the previous channel number.
     */
    public Integer changePlaySrc(I8HDeviceInfo mI8HDeviceInfo) {
        int channelNO = this.mI8HDeviceInfo.getChannelNO();
        this.mI8HDeviceInfo = mI8HDeviceInfo;
        getViewDataBinding().title.setInit((getTitleName(this.mI8HDeviceInfo)), this);
        if(getViewDataBinding().video!=null) {
            getViewDataBinding().video.cleanBuf();
            getViewDataBinding().video.cleanYUV();
        }
        refreshAudioState();
        setSpeed(0);
        cleanTimebarview();
        progressHandler.removeCallbacksAndMessages(null);
        stopReplay(replayHandle);
        queryRecordList(this.mI8HDeviceInfo.getOperator(), getDate(), this.mI8HDeviceInfo.getChannelNO() == -1 ? 1 : this.mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
        // The back press closes the channel list fragment that offered the choice.
        mActivity.onBackPressed();
        return channelNO;
    }

    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        } else {
            Fragment nowFragment = getFragment(R.id.fl);
            if (nowFragment != null) {
                if (nowFragment instanceof CalendarFragment) {
                    controlHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetFl(false);
                        }
                    }, 500);
                } else if (nowFragment instanceof I8HVideoDownloadFragment) {
                    boolean b = ((I8HVideoDownloadFragment) nowFragment).onBackPressed();
                    if (!b) {
                        removeFragment(R.id.fl);
                    }
                    return true;
                }
                removeFragment(nowFragment, R.anim.slide_down_in, R.anim.slide_down_out);
                return true;
            }
        }
        return false;
    }

    @Override
    public Class<I8HPlayBackViewModel> getModelClass() {
        return I8HPlayBackViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * 声音已打开时重新下发声音设置并同步图标
     */
    void refreshAudioState() {
        if (audioOn) {
            // Since setVoice always returns true, this always takes the else branch: when audio
            // was on it sends stop mode 4, clears audioOn and shows the normal monitor icons.
            // Nothing happens when audio is already off.
            if (!setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0))
            {
                audioOn = true;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                audioOn = false;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
            if (audioPlayUtil != null) {
                audioPlayUtil.setAudioPlay(audioOn);
            }
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.shot_l:
            case R.id.shot_land:
                screenShot();
                break;
            case R.id.video:
                //在全屏的情况下横屏的功能按钮没有也需要显示一下
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    controlHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    controlHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                } else if (fullScreen.get()) {
                    //按下会隐藏
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    controlHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            case R.id.speed_remove2:
            case R.id.speed_remove:
                // Speed changes are refused while paused and when no replay handle is held.
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle != 0) {
                    // Steps down, clamped at -3. For example, step -3 stays at -3 and step 0
                    // becomes -1. The view gets the step and the device gets getSpeed of it, with
                    // the old step as the comparison value for setSpeed.
                    int last = speed.get()-1;
                    int lastSpeed= speed.get();
                    speed.set(last <= -3?-3:last);
                    getViewDataBinding().video.setSpeed(speed.get());
                    setSpeed(replayHandle, getSpeed(speed.get()),lastSpeed);
                    // Any speed change turns audio off through the stop command, since setVoice
                    // returns true.
                    if (audioOn) {
                        if (!setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0))
                        {
                            audioOn = true;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        } else {
                            audioOn = false;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        }
                        if (audioPlayUtil != null) {
                            audioPlayUtil.setAudioPlay(audioOn);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                }
                break;
            case R.id.speed_add2:
            case R.id.speed_add:
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle != 0) {
                    // Steps up, clamped at 4. For example, step 3 becomes 4 and step 4 stays 4.
                    int last = speed.get()+1;
                    int lastSpeed = speed.get();
                    speed.set(last >= 4? 4: last);
                    getViewDataBinding().video.setSpeed(speed.get());
                    setSpeed(replayHandle,getSpeed(speed.get()),lastSpeed);
                    if (audioOn) {

                        if (!setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0))
                        {
                            audioOn = true;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        } else {
                            audioOn = false;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        }
                        if (audioPlayUtil != null) {
                            audioPlayUtil.setAudioPlay(audioOn);
                        }

                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                }
                break;
            case R.id.pause:
            case R.id.pause2:
                // Pausing sends device mode 1 before the local players pause. Resuming unpauses
                // the local players first and then sends mode 2.
                if (!pause.get()) {
                    setPause(true);
                    setPause(replayHandle, 1);
                    getViewDataBinding().video.setPause(pause.get());
                    if(audioPlayUtil!=null) {
                        audioPlayUtil.setPause(pause.get());
                    }
                } else {
                    setPause(false);
                    getViewDataBinding().video.setPause(pause.get());
                    if(audioPlayUtil!=null) {
                        audioPlayUtil.setPause(pause.get());
                    }
                    setPause(replayHandle, 2);
                }
                break;
            case R.id.full_screen:
                // Fullscreen needs a running replay, and entering or leaving it also closes an
                // open calendar.
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.month_day:
                // Opens the calendar at the currently shown day, converted to milliseconds.
                creatCalendarFragment(TimeUtils.dateToMillisecond(getDateForYMD()), this);
                break;
            case R.id.last_month:
                try {
                    // Despite the view id, this steps back one day. An empty string means the date
                    // could not be parsed.
                    String lastDay = getLastDay(getDateForYMD());
                    if(TextUtils.isEmpty(lastDay)){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                        break;
                    }
                    // A negative result from TimeUtils.isYeaterday2 is treated as a date after
                    // today. It is refused and noRecordData is set.
                    if (TimeUtils.isYeaterday2(lastDay)<0) {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        if(getViewDataBinding().video!=null){
                            getViewDataBinding().video.hideLoadAnimation();
                        }
                        noRecordData = true;
                        break;
                    }
                    // Before the date changes, seeking mutes packets, an open recording is closed,
                    // buffers, speed, audio and the time bar are reset, the filter goes back to
                    // entry 0, and the frame clock goes to 0.
                    seeking = true;
                    if (recordVideo) {
                        stopRecord();
                    }
                    if(getViewDataBinding().video!=null){
                        getViewDataBinding().video.cleanBuf();
                    }
                    setSpeed(0);
                    refreshAudioState();
                    cleanTimebarview();
                    changeVideoTypeToZero();
                    getViewDataBinding().video.setFrameTime(0);
                    String[] date = lastDay.split("-");
                    setYear(Integer.parseInt(date[0]));
                    setMonth(Integer.parseInt(date[1]));
                    setDay(Integer.parseInt(date[2]));
                    // With a replay running, the new records are queried only after the 20765 stop
                    // reply. Otherwise they are queried straight away.
                    if (replayHandle != 0) {
                        stopReplay(replayHandle, 20765);
                    } else {
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next_month:
                try {
                    //切换到下一天
                    String nextDay = getNextDay(getDateForYMD());
                    if(TextUtils.isEmpty(nextDay)){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                        break;
                    }
                    // Same steps as the previous-day case. This case also stops the progress loop
                    // at once and does not set noRecordData for a future date.
                    if (TimeUtils.isYeaterday2(nextDay)<0) {
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        if(getViewDataBinding().video!=null){
                            getViewDataBinding().video.hideLoadAnimation();
                        }
                        break;
                    }
                    seeking = true;
                    if (recordVideo) {
                        stopRecord();
                    }
                    if(getViewDataBinding().video!=null){
                        getViewDataBinding().video.cleanBuf();
                    }
                    progressHandler.removeCallbacksAndMessages(null);
                    setSpeed(0);
                    refreshAudioState();
                    cleanTimebarview();
                    changeVideoTypeToZero();
                    getViewDataBinding().video.setFrameTime(0);
                    String[] date = nextDay.split("-");
                    setYear(Integer.parseInt(date[0]));
                    setMonth(Integer.parseInt(date[1]));
                    setDay(Integer.parseInt(date[2]));
                    if (replayHandle != 0) {
                        stopReplay(replayHandle, 20765);
                    } else {
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.video_l:
            case R.id.video_land:
                // Recording needs preview permission on the device and the two storage
                // permissions. It is refused while paused or when no replay handle is held.
                if(!I8HPermissionUtils.checkPermissionHasPreview(mI8HDeviceInfo)){
                    return;
                }
                if(!((IpConnectionActivity)mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")){
                    break;
                }
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                } else if (replayHandle != 0) {
                    toVideo();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                }
                break;
            case R.id.monitor_l:
            case R.id.monitor_land:
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                    return;
                }
                // Audio can only be turned on at normal speed, step 0. Buffered video and audio
                // are cleared first, then start mode 3 is sent with audio enabled. Because
                // setVoice returns true, audioOn becomes true and the _close icons show.
                if (!audioOn) {
                    if (speed.get() != 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        return;
                    }
                    if(getViewDataBinding().video!=null)
                        getViewDataBinding().video.cleanBuf();
                    if(audioPlayUtil!=null)
                        audioPlayUtil.cleanBuf();
                    if (!setVoice(replayHandle, 3, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 1))
                    {
                        audioOn = false;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    } else {
                        audioOn = true;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                    }
                } else {
                    // Turning audio off sends mode 4. audioOn becomes false and the normal icons
                    // return.
                    if (!setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0))
                    {
                        audioOn = true;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                    } else {
                        audioOn = false;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    }
                }
                if (audioPlayUtil != null) {
                    audioPlayUtil.setAudioPlay(audioOn);
                }
                break;
            case R.id.download:
                // Downloading is refused during recording. The date is taken from the day label,
                // and the replay is stopped through videoPause before the download fragment opens.
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_in_progress));
                    return;
                }
                String date = getViewDataBinding().monthDay.getText().toString().trim();
                if(TextUtils.isEmpty(date)){
                    return;
                }
                videoPause();
                createVideoDownloadFragment(date);
                break;
            case R.id.im_right:
            case R.id.title:
                // The channel list cannot be opened while recording.
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_in_progress));
                    return;
                }
                creatMediaPlayNewListFragment();
                break;
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
        }
    }

    /**
     * Toggles recording. A stop is accepted only after at least 10 s, so the button never produces
     * a file that stopRecord would delete. The recording icons switch only when onRecord succeeds.
     */
    private void toVideo() {
        if (recordVideo) {
            if (recordTime() && recordVideo) {
                stopRecord();
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.stop_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
        } else {
            if (onRecord()) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.start_video));
                getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video_close);
                getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w_close);
            }
        }
    }

    /**
     * Also overwrites stopClickTime with the current time. For example, 12000 ms after the start
     * it returns true.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        long spitTime = stopClickTime - curClickTime;
        return spitTime >= 10 * 1000;
    }

    /**
     * A screenshot is refused while paused, while the view shows loading, and while the time bar
     * has no record parts. Only then are the storage permissions checked and the named screenshot
     * requested from the video view.
     */
    private void screenShot(){
        if(!pause.get()){
            if(getViewDataBinding().video.isShowProgress()
                    ||getViewDataBinding().timeRule.getmTimePartList()==null
                    ||getViewDataBinding().timeRule.getmTimePartList().size()==0){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_get_please_wait));
                return;
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_get_please_wait));
            return;
        }
        if(((IpConnectionActivity)mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")){
            String deviceSerial = mI8HDeviceInfo.getSerialNo();
            int channelNo = mI8HDeviceInfo.getChannelNO();
            String fileName = SaveSystemMediaFileUtil.creatScreenShotFileName(deviceSerial, mI8HDeviceInfo.getDeviceName());
            getViewDataBinding().video.screenShot(fileName);
        }
    }

    private void queryRecordFile4Month(long lHandle){
        queryRecordFile4Month(lHandle, getDate());
    }

    /**
     * Restarts the decoders and the time thread. Replay starts from the bar's position only after
     * videoPause has cleared started and when the day has records. started is then set again, so
     * repeated calls start only one replay.
     */
    public void videoStart() {
        if(mI8HDeviceInfo==null)return;
        startDecoderThread();
        startTimeThread();
        if (!started) {
            if (!noRecordData) {
                startReplay(mI8HDeviceInfo.getOperator(), getViewDataBinding().timeRule.getCurrentTime()+getCurStarttime(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, streamFlags, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
            }
            started = true;
        }
    }

    /**
     * Stops everything that runs for playback: audio is reset and turned off, the replay is
     * stopped and its handle cleared at once, speed and pause are reset, and queued TIME_RUN work
     * is removed before the decoder and time threads stop.
     */
    private void videoPause() {
        if(audioPlayUtil!=null){
            audioPlayUtil.setSpeed(0);
            audioPlayUtil.setPause(false);
        }
        refreshAudioState();
        if (replayHandle != 0) {
            stopReplay(replayHandle);
            replayHandle = 0;
        }
        replayHandle = 0;
        setSpeed(0);

        setPause(false);
        started = false;
        mReplayHandler.removeCallbacksAndMessages(null);
        stopDecoderThread();
        stopTimeThread();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoStart();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
        setTime(timePart.startTime);
        seeking = true;
        progressHandler.removeCallbacksAndMessages(null);
        getViewDataBinding().video.cleanBuf();
        if(mI8HDeviceInfo.getChannelNO() == -1){
            getViewDataBinding().video.setFrameTime((long)(getCurStarttime() + timePart.startTime) * 1000);
        }else {
            TimeZone tz = TimeZone.getDefault();
            getViewDataBinding().video.setFrameTime(((long)(getCurStarttime() + timePart.startTime) * 1000)+tz.getRawOffset());
        }
        stopReplayToSeekbar(replayHandle);
        lastTime = timePart.startTime;
        recordAlarmAdapter.setNowTime(timePart.startTime);
        return false;
    }

    @Override
    public void scrollToPostion(int position) {
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(position);
        }
    }

    /**
     * Closes only a calendar. Its container margin is reset 500 ms later, after the slide-out
     * animation.
     */
    private void closeCalendar() {
        Fragment nowFragment = getFragment(R.id.fl);
        if (nowFragment != null && nowFragment instanceof CalendarFragment) {
            removeFragment(nowFragment, R.anim.slide_down_in, R.anim.slide_down_out);
            controlHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            }, 500);
        }
    }

    /**
     * Shows the calendar with fl pushed down 390 dp by resetFl(true). A known device offset is
     * passed in whole hours (offSetTime / 60). Month record days are queried only when that offset
     * equals the phone's own, TimeZoneUtil.getTimeZoneOffset().
     */
    public void creatCalendarFragment(long selectDay, CalendarFragment.Click2 clickl) {
        // This removes every pending controlHandler message, including the screenshot and
        // landscape hide messages. A running recording timer is posted again from the elapsed time.
        controlHandler.removeCallbacksAndMessages(null);
        if (recordVideo) {
            controlHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, (int) ((System.currentTimeMillis() - curClickTime) / 1000), 0));
        }
        if(calendarFragment==null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick2(clickl);
            calendarFragment.setNowDate(selectDay);
            if (offSetTime != -1000) {
                calendarFragment.setTimeZone((int) (offSetTime / 60));
                int timeZoneOffset = TimeZoneUtil.getTimeZoneOffset();
                if (offSetTime == timeZoneOffset) {
                    queryRecordFile4Month(mI8HDeviceInfo.getOperator());
                }
            }
            calendarFragment.setType(2);
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }
    /**
     * Parses the unpadded "year-month-day" text, which SimpleDateFormat reads with a four-digit
     * year taken as it is. It adds one day, and the lenient Calendar rolls past the month's end,
     * so the result comes back as "yyyy-MM-dd". A parse failure returns "", which callers check
     * for.
     */
    private String getNextDay(String day){
        String hasData = "";
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdfdate = new SimpleDateFormat("yy-MM-dd");//把字符串转为日期类型
            Date dt1= sdfdate.parse(day);
            calendar.setTime(dt1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            hasData =sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hasData;
    }
    /**
     * Subtracts one day. Day 1 minus one becomes day 0, which the lenient Calendar rolls back to
     * the last day of the previous month, and of the previous year in January.
     */
    private String getLastDay(String day){
        String hasData = "";
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdfdate = new SimpleDateFormat("yy-MM-dd");//把字符串转为日期类型
            Date dt1= sdfdate.parse(day);
            calendar.setTime(dt1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            hasData =sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hasData;
    }

    /**
     * A new download fragment is created on each call. It gets the device, the day text and the
     * time-zone offset before it is added to fl.
     */
    public void createVideoDownloadFragment(String date){
        I8HVideoDownloadFragment videoDownloadFragment = new I8HVideoDownloadFragment();
        videoDownloadFragment.setDeviceInfo(mI8HDeviceInfo);
        videoDownloadFragment.setDateDay(date);
        videoDownloadFragment.setOffSetTime(offSetTime);
        if(!FragmentCheckUtil.fragmentIsAdd(videoDownloadFragment)){
            addFragment(videoDownloadFragment,R.id.fl,"I8HDiskFormatFragment");
        }
    }

    /**
     * A new selector is created each time and preselects the current type string. The type it
     * picks comes back through changeVideoType.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String selectTime) {

        remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(RemoteRecordTypeSelectionFragment.FromType.CARD);
            remoteRecordTypeSelectionFragment.setType(selectTime);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl, "RemoteRecordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Empties the bar and the label. The timeParts list itself is kept, so changing the filter
     * afterwards still works on the day's parts.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * time is an index into videoTypeArray, not a time. Nothing happens when that type is already
     * selected; otherwise the list, the adapter's show type and the bar's highlight all switch to
     * the mapped code.
     */
    public void changeVideoType(int time) {
        if (!videoType.get().equals(videoTypeArray[time])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[time]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int aliyunVideoType = videoTypeToAliyunVideoType(time);
            recordAlarmAdapter.setShowType(aliyunVideoType);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
            }
            //用已有的录像段刷新列表
            setRecordData(getDateForYMD());
        }
    }

    /**
     * Unlike changeVideoType, this always resets to entry 0, code 99, and also clears the time
     * bar.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        recordAlarmAdapter.setData(new ArrayList<>());
        int aliyunVideoType = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(aliyunVideoType);
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
        }
    }

    /**
     * Rebuilds the alarm list from the cached timeParts, using the code mapped from the type
     * string shown now.
     */
    private void setRecordData(String selectTime) {
        recordAlarmAdapter.setData(getTimePartForChangeVideoType(selectTime, videoTypeStringToAliyunVideoType(videoType.get())));
    }

    /**
     * Filters the day's parts by type code: 1 keeps hasAlarm, 0 keeps hasTiming, 3 keeps hasMd and
     * 4 keeps hasAi, each when its value is above -1. Code 99 keeps parts with any of hasAi, hasMd
     * or hasAlarm, and any other code keeps all of them. Without a record list the result is
     * empty.
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String day, int type) {
        List<TimeRuleView2.TimePart> videoTypeParts = new ArrayList<>();
        if (timeParts == null) return videoTypeParts;
        if (type == 1) {
            for (TimeRuleView2.TimePart tp : timeParts) {
                if (tp.hasAlarm() > -1) videoTypeParts.add(tp);
            }
        } else if (type == 0) {
            for (TimeRuleView2.TimePart tp : timeParts) {
                if (tp.hasTiming() > -1) videoTypeParts.add(tp);
            }
        } else if (type == 3) {
            for (TimeRuleView2.TimePart tp : timeParts) {
                if (tp.hasMd() > -1) videoTypeParts.add(tp);
            }
        } else if (type == 4) {
            for (TimeRuleView2.TimePart tp : timeParts) {
                if (tp.hasAi() > -1) videoTypeParts.add(tp);
            }
        } else if (type == 99) {
            for (TimeRuleView2.TimePart tp : timeParts) {
                if (tp.hasAi() > -1 || tp.hasMd() > -1 || tp.hasAlarm() > -1) {
                    videoTypeParts.add(tp);
                }
            }
        } else {
            videoTypeParts.addAll(timeParts);
        }
        return videoTypeParts;
    }

    /**
     * Scrolls the alarm list so item n is shown. An item outside the visible range is scrolled
     * into view. A visible one is scrolled by its top offset, so it reaches the top: with the
     * first visible item at 5 and n = 7, child 2's top is used.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        if (n < firstItem || n > lastItem) {//不在当前可见范围内，直接滚动到该位置
            getViewDataBinding().rv.smoothScrollToPosition(n);
        } else {//在可见范围内，按该项的位置滚动
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * Builds the date without zero padding from the three observables. This text feeds
     * getCurStarttime and every record query.
     */
    public String getDate() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    private String getDateForYMD() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    /**
     * Expects a "year-month-day" string. The first call creates the three observables that init
     * then binds, and later calls update them and notify the layout.
     */
    public void setDate(String date) {
        String[] s = date.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(s[0]));
        } else {
            setYear(Integer.parseInt(s[0]));
        }
        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(s[1]));
        } else {
            setMonth(Integer.parseInt(s[1]));
        }
        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(s[2]));
        } else {
            setDay(Integer.parseInt(s[2]));
        }
    }

    public void setYear(Integer year) {
        if (this.year != null) {
            this.year.set(year);
            this.year.notifyChange();
        }
    }

    /**
     * The calendar's date pick, with the same reset sequence as the day buttons. The new date is
     * shown before the future-date check, so a refused date stays on screen with noRecordData set.
     * A failing check is only printed, and the query goes ahead.
     */
    @Override
    public void setDateChange(String date) {
        seeking = true;
        if (recordVideo) {
            stopRecord();
        }
        if(getViewDataBinding().video!=null){
            getViewDataBinding().video.cleanBuf();
        }
        refreshAudioState();
        setSpeed(0);
        cleanTimebarview();
        String[] dates = date.split("-");
        setYear(Integer.parseInt(dates[0]));
        setMonth(Integer.parseInt(dates[1]));
        setDay(Integer.parseInt(dates[2]));
        try {
            if (TimeUtils.isYeaterday2(getDate())<0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                if(getViewDataBinding().video!=null){
                    getViewDataBinding().video.hideLoadAnimation();
                }
                noRecordData = true;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the day buttons, a running replay is stopped with code 20765 first, and
        // otherwise the records are queried at once.
        if (replayHandle != 0) {
            stopReplay(replayHandle, 20765);
        } else {
            queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamFlags, 0);
        }
    }

    public void setMonth(Integer month) {
        if (this.month != null) {
            this.month.set(month);
            this.month.notifyChange();
        }
    }

    public void setDay(Integer day) {
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    public void setVideoTime(Integer time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    public void setDevice(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    /**
     * Starts at most one time thread. The flags are set before start so that stopTimeThread sees a
     * running thread at once.
     */
    public void startTimeThread() {
        if (timeThread == null) {
            timeThreadRunning = true;
            timeThreadStopped = false;
            timeThread = new MediaPlayVideo4DirectFragment.TimeThread();
            timeThread.start();
        }
    }

    /**
     * Blocks the calling thread, polling every 40 ms, until the loop has ended and set
     * timeThreadStopped. The flags are then reset so startTimeThread can create a new thread.
     */
    public void stopTimeThread() {
        if (timeThread != null) {
            timeThreadRunning = false;// 标注线程停止
            while (!timeThreadStopped) {
                //线程未销毁则等等吧
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timeThreadRunning = false;
            timeThreadStopped = true;
            timeThread = null;
        }
    }

    /**
     * The video view's decoder is started on every call. The audio player is created and started
     * only when none exists, and it takes on the current audioOn state.
     */
    public void startDecoderThread() {
        if(getViewDataBinding().video!=null){
            getViewDataBinding().video.setPlayNo(0);
            getViewDataBinding().video.startThread();
        }
        if(audioPlayUtil==null) {
            audioPlayUtil = new AudioPlayUtil(mActivity);
            audioPlayUtil.setPlayNo(0);
            audioPlayUtil.startThread();
            audioPlayUtil.setAudioPlay(audioOn);
        }
    }

    /**
     * Dropping the audio player means the next startDecoderThread builds a fresh one.
     */
    public void stopDecoderThread() {
        if(getViewDataBinding().video!=null){
            getViewDataBinding().video.stopThread();
        }
        if(audioPlayUtil != null) {
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    /**
     * Uses code 20763, so the seek case in handleMessage takes the reply and restarts at lastTime.
     */
    private void stopReplayToSeekbar(long replayHandle) {
        baseViewModel.stopReplay(replayHandle, 20763);
    }

    /**
     * stime is in seconds, curStartTime plus an offset into the day. Channel -1 uses the IPC
     * request with code 20547, others use code 20548. It always returns 0; the real handle comes
     * in the reply case, which also ends the loading animation shown here.
     */
    public long startReplay(long lUserID, long stime, int channel, int paramStreamType, int frameFlag, int playMethod, String username, String password, Fragment listenFragment) {
        if(getViewDataBinding().video!=null)
            getViewDataBinding().video.showLoadAnimation();
        if (mI8HDeviceInfo.getChannelNO() == -1) {
            baseViewModel.startReplay4IPC(lUserID, stime, channel, paramStreamType, frameFlag, playMethod, username, password, listenFragment, 20547);
        } else {
            baseViewModel.startReplay(lUserID, stime, channel, paramStreamType, frameFlag, playMethod, username, password, listenFragment, 20548);
        }
        return 0L;
    }

    /**
     * An inner handler, so it reads and writes the fragment's seeking, replayHandle and lastTime
     * directly.
     */
    private class ReplayHandler extends Handler {

        private final WeakReference<MediaPlayVideo4DirectFragment> replayActivity;

        public ReplayHandler(MediaPlayVideo4DirectFragment replayActivity) {
            this.replayActivity = new WeakReference<>(replayActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stops the current replay for a seek, when the device has an operator handle, and
                // clears replayHandle at once, so later packets of that replay are dropped.
                case DELAY_SEEK_TO://拖动后停止当前回放
                    seeking = true;
                    if (getViewDataBinding().video!=null) {
                        getViewDataBinding().video.cleanBuf();
                    }
                    if (mI8HDeviceInfo.getOperator() != 0) {
                        if (replayHandle != 0) {
                            stopReplayToSeekbar(replayHandle);
                            replayHandle = 0;
                        }
                    }
                    break;

                // Keeps lastTime in step with the frame clock in absolute seconds, using the same
                // offset rule and 6000-second jump reset as the progress loop. It does not touch
                // the views.
                case TIME_RUN://时间线刷新
                    if (seeking) {
                        return;
                    }
                    if (getViewDataBinding().video == null) {
                        return;
                    }
                    TimeZone tz = TimeZone.getDefault();
                    long systemTime = mI8HDeviceInfo.getChannelNO() == -1 ? getViewDataBinding().video.getFrameTime() : getViewDataBinding().video.getFrameTime() - tz.getRawOffset();
                    systemTime /= 1000;
                    if(lastTime!=0){
                        if(Math.abs(systemTime-lastTime)>6000){
                            lastTime=0;
                            return;
                        }
                    }
                    lastTime=systemTime;
                    // The call makes sure curStartTime is computed from the date if it is still 0.
                    getCurStarttime();
                    break;
            }
        }
    }

    public void setChannelList(List<I8HDeviceInfo> channelList) {
        this.channelList = channelList;
    }

    /**
     * Order: progress polling stops and the bus registration is removed before the preview
     * fragment is told with message 65727. An open recording is closed, so its file is kept or
     * deleted, and only then are replay and threads stopped.
     */
    @Override
    public void onDestroyView() {
        progressHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG,this, null);
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 65727));
        //销毁前停止正在进行的录像
        if(recordVideo){
            stopRecord();
        }
        videoPause();
        super.onDestroyView();
    }
    /**
     * With the calendar shown, fl starts 390 dp down so the video area stays visible. Otherwise it
     * fills from the top.
     */
    private void resetFl(boolean calendarShow){
        ConstraintLayout.LayoutParams layoutParams;
        if(calendarShow){
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_390);
        }else {
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = 0;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * A daemon thread, so it never holds the process open. It posts TIME_RUN every 40 ms to
     * mReplayHandler.
     */
    class TimeThread extends Thread {

        TimeThread() {
            this.setDaemon(true);
        }

        @Override
        public void run() {
            while (timeThreadRunning) {
                // While seeking, the loop skips the post and the sleep, so it spins until the seek
                // ends or timeThreadRunning is cleared.
                if (seeking) {
                    continue;
                }
                mReplayHandler.sendEmptyMessage(TIME_RUN);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Last act of the thread. stopTimeThread waits for this flag.
            timeThreadStopped = true;
        }
    }
}
