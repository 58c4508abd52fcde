/*
 * Drives playback of recorded video segments through an LVVodPlayer drawn on a PlayLayout, and
 * reports status changes and the playback position through a VideoCallBack. Callers first set the
 * view, the path or the time parts, and the reference time, then call videoPrepare to create or
 * reset the player before using playVideo or startVideo. The PlayStatus field is the shared state:
 * playVideo reads it to decide whether to start, resume or pause, and stop, stopVideo, pauseVideo
 * and release move it on. A Handler loop polls the position once a second after a resume, and
 * every pause, stop, prepare and release path clears the Handler's queue to end that loop. Speed
 * is an index into a fixed table of rates.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayHelper3 {

	private static final String TAG="VideoPlayHelper3";
	Context mContext;
	private PlayLayout mTextureView;
	

	/**
	 * Playback states; the current one is passed to VideoCallBack.videoStausCallBack on each
	 * transition.
	 */
	public enum PlayStatus{
		NO_PALY,PREPARE,PREPARE_PLAY,BUFFING_PLAY,PAUSE_PLAY,COMPLETE_PALY
	}

	
	/**
	 * videoCurrent receives a position in seconds, computed as the segment startTime plus the
	 * player position in milliseconds divided by 1000.
	 */
	public interface VideoCallBack {
		
		public void videoCurrent(long size);
		public void videoStausCallBack(PlayStatus status);
		public void playNextTimePart(int startPosition,int endPosition);
	}
	
	
	VideoCallBack mListen=null;
	public void setVideoCurrentListen(VideoCallBack mListen) {
		this.mListen = mListen;
	}

	
	
	private LVVodPlayer mLivePlayer;

	
	final int GET_VIDEO_CURRENT=1;
	/**
	 * Nine rates; index 4 is 1.0x, and stop, stopVideo and resetSpeed all return to it.
	 */
	float[] mPlaybackSpeed = new float[]{0.0625f,0.125f,0.25f,0.5f,1.0f,2.0f, 4.0f,8.0f,16.0f};
	int nowSpeedIndex=4;

	/**
	 * Must be nonzero, or startVideo refuses to start.
	 */
	int mRecordReferenceTime;
    /**
     * Each GET_VIDEO_CURRENT message runs getVideoCurrent, which posts the next message one second
     * later, so polling continues until removeCallbacksAndMessages(null) clears the queue.
     */
    Handler hand=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if (msg.what==GET_VIDEO_CURRENT) {
				getVideoCurrent();
			}
		}
    	
    };
	
    	

	
	//vod
	private String iotId;
	private String filename;
	private int startTime;
	private int endTime;

	private PlayStatus playStatus = PlayStatus.NO_PALY;
	
	/**
	 * startVideo rejects the case where startTime and endTime are both 0, so at least one must be
	 * set here.
	 */
	public void setPath(String iotid,String filename,int startTime,int endTime){
		this.iotId =iotid;
		this.filename = filename;
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	public void setIotid(String iotid) {
		this.iotId = iotid;
	}

	//screenShot
	public boolean screenShot(File file){
		return false;
	}

	/**
	 * 录像关闭
	 */
	public boolean stopRecord(){
		return false;
	}

	/**
	 * 录像开始
	 * @param file 录像路径
	 */
	public boolean startRecord(File file){
		return false;
	}
	
	public void setRecordReferenceTime(int time){
		this.mRecordReferenceTime = time;
	}
	
	//时间相关
	private List<TimeRuleView.TimePart> timeParts = new ArrayList<>();
	/**
	 * Bounds used only by the fallback search in startVideo.
	 */
	private int minTime = 0;
	private int maxTime = 0;
	
	boolean isStartVideo = false;
	
	public List<TimeRuleView.TimePart> getTimeParts() {
		return timeParts;
	}


	public void setTimeParts(List<TimeRuleView.TimePart> timeParts) {
		this.timeParts = timeParts;
		
	}

	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}

	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	public int getMinTime() {
		return minTime;
	}
	
	public int getMaxTime() {
		return maxTime;
	}

	public boolean isStartVideo() {
		return isStartVideo;
	}

	public void setStartVideo(boolean isStartVideo) {
		this.isStartVideo = isStartVideo;
	}

	public PlayStatus getPlayStatus() {
		return playStatus;
	}

	public VideoPlayHelper3(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 初始化player
	 */
	public boolean videoPrepare(){
		if(mTextureView ==null){
			return false;
		}
		if(playStatus!=PlayStatus.NO_PALY){
			if(mLivePlayer!=null){				
				mLivePlayer.stop();
				mLivePlayer.reset();
			}
			playStatus = PlayStatus.NO_PALY;
			hand.removeCallbacksAndMessages(null);
		}
		
		
		if (mLivePlayer == null) {
			mLivePlayer = new LVVodPlayer(mContext);
		}

		mLivePlayer.setTextureView(mTextureView.getTextureView());

		playerListener();
		return true;
	}

	/**
	 * 播放控制 播放|暂停
	 */
	public boolean playVideo(){
		return playVideo(0);
	}
	/**
	 * 开始播放
	 */
	public boolean startVideo(){
		return startVideo(0);
	}
	
	/**
	 * 播放控制 播放|暂停
	 */
	public boolean playVideo(int currentTime){
		if(TextUtils.isEmpty(iotId)){
			return false;
			
		}
		// The progress bar is shown before branching, whichever path follows.
		showProgressBar();
		
		
		// 开始播放
		if(playStatus == PlayStatus.NO_PALY){
			
			if(mListen!=null){
				mListen.videoStausCallBack(playStatus);
			}
			
			return startVideo(currentTime);
		
		}

		// 如果当前是暂停状态
		if(playStatus==PlayStatus.PAUSE_PLAY){
			if(mLivePlayer!=null){				
				mLivePlayer.start();
				playStatus = PlayStatus.PREPARE_PLAY;
				
				// Restarts the one-second position polling that pauseVideo cleared.
				getVideoCurrent();
		 		if(mListen!=null){
		 			mListen.videoStausCallBack(playStatus);
		 		}
				return true;
			}else{
				if(mListen!=null){
					mListen.videoStausCallBack(playStatus);
				}
				return false;
			}
			
		}
		
		pauseVideo();
		if(mListen!=null){
			mListen.videoStausCallBack(playStatus);
		}
		return false;
	}

	
	/**
	 * 开始播放
	 */
	public boolean startVideo(int currentTime){

		// A null player here means videoPrepare has not run yet.
		if(mLivePlayer==null||TextUtils.isEmpty(iotId)||(startTime==0&&endTime==0)||mRecordReferenceTime==0){
			ToastUtils.getToastUtils().showToast(mContext,mContext.getResources().getString(R.string.play_info_error)); 
			return false;
		}
	
		setStartVideo(false);
		
		// First pass: the segment whose half-open range [startTime, endTime) contains currentTime.
		boolean found = false;
		for (int i = 0; i < timeParts.size(); i++) {
			if(currentTime>=timeParts.get(i).startTime&&currentTime<timeParts.get(i).endTime){
				filename = timeParts.get(i).path;
				endTime = timeParts.get(i).endTime;
				startTime = timeParts.get(i).startTime;
				found = true;
				break;
			}
		}
		// 没有包含当前时间的片段时，取之后的第一个片段
		if (!found) {
			for (int i = 0; i < timeParts.size(); i++) {
				// Fallback example: with parts 100–200 and 300–400, a currentTime of 250 and
				// bounds 0–500, the first part fails (250 < 200 is false) and 300–400 is chosen.
				// If currentTime lies outside the min/max bounds or after every end, the fields
				// keep their earlier values.
				if(currentTime>=minTime&&currentTime<=maxTime&&currentTime<timeParts.get(i).endTime){
					filename = timeParts.get(i).path;
					startTime = timeParts.get(i).startTime;
					endTime = timeParts.get(i).endTime;
					break;
				}
			}
		}
	
		playStatus = PlayStatus.PREPARE;
		mTextureView.showProgressbar();
		mTextureView.hideReset();
		
		
		
		
		new StringBuilder().append("prepare*").append(System.currentTimeMillis()).append("*");
		return true;
	}


	
	/**
	 * 播放暂停
	 */
	public void pauseVideo(){
		mLivePlayer.pause();
		playStatus = PlayStatus.PAUSE_PLAY;
		mTextureView.hideProgressbar();
		hand.removeCallbacksAndMessages(null);

		if(mListen!=null){
			mListen.videoStausCallBack(playStatus);
		}

	}

	/**
	 * 播放停止
	 */
	public void stopVideo(){
		mLivePlayer.stop();
		nowSpeedIndex=4;
		mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
		playStatus = PlayStatus.PAUSE_PLAY;
		mTextureView.hideProgressbar();
		hand.removeCallbacksAndMessages(null);

		if(mListen!=null){
			mListen.videoStausCallBack(playStatus);
		}
	}
	/**
	 * 停止并重置播放器
	 */
	public void stop(){
		if (mLivePlayer!=null) {			
			if (playStatus!=PlayStatus.NO_PALY) {
				nowSpeedIndex=4;
				mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
				mLivePlayer.stop();
				mLivePlayer.reset();
				
				playStatus = PlayStatus.NO_PALY;
				mTextureView.hideProgressbar();
				hand.removeCallbacksAndMessages(null);

				if(mListen!=null){
					mListen.videoStausCallBack(playStatus);
				}
			}
		}

	}

	/**
	 * 释放播放器
	 */
	public void release(){
		// Polling is cleared before the player is released, so no queued message reaches it.
		mContext = null;
		hand.removeCallbacksAndMessages(null);
		if(mLivePlayer!=null){
			mLivePlayer.stop();
			mLivePlayer.release();
		}
		mLivePlayer = null;
	}

	/**
	 * 获取当前播放进度
	 */
	private void getVideoCurrent(){
		long videoCurrentPosition = getVideoCurrentPosition();
		// 位置改变
		if(mListen!=null){
			// Example: startTime 3600 and a player position of 90500 ms give 90 + 3600 = 3690 s;
			// values of one day (86400 s) or more are not reported.
			long position = videoCurrentPosition / 1000+startTime;
		    if(position<24*60*60&&videoCurrentPosition !=0)mListen.videoCurrent(position);
		}

		// The next poll is posted even when no listener is set.
		hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT,1000);
	}

	/**
	 * 获取当前播放进度
	 */
	public long getVideoCurrentPosition(){
		// Returns -1 while no playback has been started.
		if(playStatus!=PlayStatus.NO_PALY)return mLivePlayer.getCurrentPositionMs();
		return -1;
	}
	
	private void playerListener() {
		
	}

	private boolean softDecode(){
		return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
	}
	
	public float getVolume(){
		return 0f;
	}

	public void setVolume(float volume){
		
	}


	
	
	/**
	 * 获取播放速度
	 */
	public String getSpeed() {
		// Formats the current table rate with Utils.speed.
		return  Utils.speed(mPlaybackSpeed[nowSpeedIndex]);
	}

	public String setPlaybackSpeed(boolean isSpeedShow) {
		// From NO_PALY it tries startVideo(0) first; if that fails, the unchanged status name is
		// returned instead of a speed.
		if(playStatus==PlayStatus.NO_PALY&&!startVideo()){
			return playStatus+"";
		}
		if (isSpeedShow) {// 调快
			// Stepping up stops at the last entry (16x).
			if (nowSpeedIndex < mPlaybackSpeed.length - 1) {
				
				mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[++nowSpeedIndex]);
				return Utils.speed(mPlaybackSpeed[nowSpeedIndex])+"";
			}
			return Utils.speed(mPlaybackSpeed[nowSpeedIndex])+"";
		} else {// 调慢
			// Stepping down stops at index 0 (0.0625x).
			if (nowSpeedIndex > 0) {

				mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[--nowSpeedIndex]);
				return Utils.speed(mPlaybackSpeed[nowSpeedIndex])+"";
			}
			return Utils.speed(mPlaybackSpeed[nowSpeedIndex])+"";
		}

	}

	/**
	 * Returns to 1.0x; needs an existing player.
	 */
	public void resetSpeed() {
		nowSpeedIndex = 4;
		mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
		
	}

	/**
	 * 调整进度
	 */
	public void seekTo(int time,TextView textview){
	}
	
	public void checkSpeed() {
		
	}

	public String getIotid() {
		return iotId;
	}
	public void setTextureView(PlayLayout mTextureView) {
		this.mTextureView = mTextureView;
		 
	}
	
	public void setTextureViewClick(PlayLayout.PlayLayoutListener listen){
		// Has no effect unless setTextureView was called first.
		if(this.mTextureView!=null)
			this.mTextureView.setClick(listen);
	}
	
	

	/**
	 * Both progress-bar helpers need the view to be set.
	 */
	public void hideProgressBar() {
		mTextureView.hideProgressbar();
		
	}

	
	
	
	public void showProgressBar() {
		mTextureView.showProgressbar();
		
	}
		
		

	
}
