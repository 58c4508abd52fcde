/*
 * Runs a push-to-talk intercom overlay on top of the parent media fragment. initCreat hides the
 * talk controls, starts an animated "preparing" text, closes the parent's monitor and asks it to
 * open talk. After that, the public initOk and liveIntercomError end the preparing state as ready
 * or failed. While ready, pressing the talk view mutes playback, turns the microphone on and
 * cycles four talk images, and releasing undoes each step. One main-looper Handler drives both 250
 * ms animation loops, and onDestroyView clears it before closing talk and monitor in the parent.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.AudioManagerUtil;
import com.ml.yunmonitord.util.ShockUtil;
import com.ml.yunmonitord.util.ToastUtils;

public class IntercomFragment extends BaseFragment<MediaPlayFragment> implements View.OnTouchListener {
   public static final String TAG = "IntercomFragment";


    @BindView(R.id.intercom_layout_root)
    View intercomLayoutRoot;
    @BindView(R.id.exit)
    ImageView exit;
    @BindView(R.id.init_talk)
    TextView iniTtalk;
    @BindView(R.id.show_talk)
    TextView show_talk;
    @BindView(R.id.talk)
    TextView talk;
    @BindView(R.id.talk_image)
    ImageView talkImage;
    @BindView(R.id.talk_image_cl)
    ConstraintLayout talkImageCl;
    @BindView(R.id.talkim)
    ImageView talkim;
    @BindView(R.id.reload)
    TextView reload;
    @BindView(R.id.press_talk)
    TextView pressTalk;
    /**
     * Preparation text loaded in initCreat; it is the base string of the dotted animation and also
     * the toast shown when talk is pressed before the intercom is ready.
     */
    private String intercomPreparation;

    private ScaleAnimation scaleAnimation;
    /**
     * Message codes for the Handler: 1 runs the preparation-text loop and 2 runs the talk-image
     * loop.
     */
    final int INIT_TALK_SHOW_MSG = 1;
    final int TALK_IMAGE_SHOW_MSG = 2;
    /**
     * Frame counters; each tick uses count % 4 to choose a frame, so a count of 6 picks frame 2
     * (two dots or talk3).
     */
    int initTalkCount = 0;
    int talkImageCount = 0;
    /**
     * Gate for onTouch: set true only inside initOk's delayed runnable, and reset to false by
     * initCreat and liveIntercomError.
     */
    boolean initflag = false;

    /**
     * Bound to the main looper so the view updates below run on the UI thread; each case re-posts
     * its own code, so a loop runs until removeMessages stops it.
     */
    Handler handle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_TALK_SHOW_MSG:
                    // Counts 0, 1, 2, 3 show the text with zero to three dots; count 4 starts over
                    // with no dots.
                    if (initTalkCount%4 == 0) {
                        iniTtalk.setText(intercomPreparation);
                    } else if (initTalkCount%4 == 1) {
                        iniTtalk.setText(intercomPreparation+".");
                    } else if (initTalkCount%4 == 2) {
                        iniTtalk.setText(intercomPreparation+"..");
                    } else if (initTalkCount%4 == 3) {
                        iniTtalk.setText(intercomPreparation+"...");
                    }
                    initTalkCount++;
                    handle.sendEmptyMessageDelayed(INIT_TALK_SHOW_MSG,250);
                    break;
                case TALK_IMAGE_SHOW_MSG:
                    // Cycles the background through talk1 to talk4 in the same 250 ms rhythm as
                    // the text loop.
                    if (talkImageCount%4 == 0) {
                        talkImage.setBackgroundResource(R.mipmap.talk1);
                    } else if (talkImageCount%4 == 1) {
                        talkImage.setBackgroundResource(R.mipmap.talk2);
                    } else if (talkImageCount%4 == 2) {
                        talkImage.setBackgroundResource(R.mipmap.talk3);
                    } else if (talkImageCount%4 == 3) {
                        talkImage.setBackgroundResource(R.mipmap.talk4);
                    }
                    talkImageCount++;
                    handle.sendEmptyMessageDelayed(TALK_IMAGE_SHOW_MSG,250);
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_intercom_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        // Starts not ready with the microphone off; only a press after initOk turns the microphone
        // on.
        initflag = false;
        AudioManagerUtil.disableMicrophone(AudioManagerUtil.getAudioManager(mActivity));
        talkImageCl.setVisibility(View.GONE);
        intercomPreparation=mActivity.getResources().getString(R.string.intercom_preparation);
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity,R.anim.talk_scale);
        exit.setOnClickListener(this);
        show_talk.setVisibility(View.GONE);
        iniTtalk.setVisibility(View.VISIBLE);
        // Starts the dotted preparation text that initOk or liveIntercomError later stops.
        handle.sendEmptyMessageDelayed(INIT_TALK_SHOW_MSG,250);
        pressTalk.setVisibility(View.GONE);
        reload.setVisibility(View.GONE);
        intercomLayoutRoot.setOnClickListener(this);
        reload.setOnClickListener(this);
        talk.setOnTouchListener(this);
        // The monitor is closed before talk is opened in the parent, the same order onDestroyView
        // uses when it tears both down.
        getMyParentFragment().closeMonitorFromIntercom();
        getMyParentFragment().openTalkFromIntercom();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.exit:
            case R.id.intercom_layout_root:
                mActivity.onBackPressed();
                break;
            case R.id.reload:
                reset();
                break;
        }
    }

    /**
     * Reached from the reload button, which only liveIntercomError makes visible; that call has
     * already cleared initflag and every pending message, so this restarts the preparation loop
     * and asks the parent for talk again.
     */
    private void reset() {
        if (null != iniTtalk) {
            iniTtalk.setVisibility(View.VISIBLE);
            handle.sendEmptyMessageDelayed(INIT_TALK_SHOW_MSG,250);
        }
        if (null != reload) {
            reload.setVisibility(View.GONE);
        }
        if (null != talkim) {
            talkim.setVisibility(View.VISIBLE);
        }
        if (null != talk) {
            talk.setVisibility(View.VISIBLE);
        }

        getMyParentFragment().openTalkFromIntercom();
    }

    @Override
    public void onDestroyView() {
        // Drops both animation loops and any pending initOk runnable, so nothing touches the views
        // after they are gone.
        handle.removeCallbacksAndMessages(null);
        getMyParentFragment().closeTalkFromIntercom();
        getMyParentFragment().closeMonitorFromIntercom();
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true so the talk view keeps the gesture and later gets UP or CANCEL;
        // before ready, a touch only shows the preparation toast.
        if (initflag) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Order on press: mute the parent's playback, close its monitor, then enable
                    // the microphone and show the speaking state with a scale animation and a
                    // short vibration.
                    getMyParentFragment().setMute(true);
                    getMyParentFragment().closeMonitorFromIntercom();
                    AudioManagerUtil.enableMicrophone(AudioManagerUtil.getAudioManager(mActivity));

                    talkStart();

                    if (null != pressTalk) {
                        pressTalk.setVisibility(View.GONE);
                    }

                    talk.startAnimation(scaleAnimation);

                    ShockUtil.shortShock(mActivity);

                    break;
                // CANCEL is handled like UP, so the microphone is also turned off when the system
                // interrupts the gesture.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getMyParentFragment().setMute(false);
                    AudioManagerUtil.disableMicrophone(AudioManagerUtil.getAudioManager(mActivity));
                    talkStop();

                    talk.clearAnimation();

                    // Stops both loops and restarts the text counter at zero; talkStop has already
                    // reset the image counter.
                    handle.removeMessages(INIT_TALK_SHOW_MSG);
                    handle.removeMessages(TALK_IMAGE_SHOW_MSG);
                    initTalkCount = 0;
                    break;
            }

        } else {
            ToastUtils.getToastUtils().showToast(mActivity,intercomPreparation);
        }
        return true;
    }

    /**
     * Hides the speaking indicator and stops the image loop; the counter reset makes the next
     * talkStart begin at talk1.
     */
    public void talkStop() {
       if (null != show_talk) {
           show_talk.setVisibility(View.GONE);
           talkImageCl.setVisibility(View.GONE);
           talkImageCount = 0;
           handle.removeMessages(TALK_IMAGE_SHOW_MSG);
       }
       if (null != pressTalk) {
           pressTalk.setVisibility(View.VISIBLE);
       }
    }
    public void talkStart() {
        if (null != show_talk) {
            show_talk.setVisibility(View.VISIBLE);
            talkImageCl.setVisibility(View.VISIBLE);
            talkImageCount = 0;
            handle.sendEmptyMessageDelayed(TALK_IMAGE_SHOW_MSG,250);
        }
        if (null != pressTalk) {
            pressTalk.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the value AudioManagerUtil.currentVoiceCall returned when initOk last ran.
     */
    int currentVoiceCall = 0;
    /**
     * Marks the intercom ready after a 100 ms delay. The runnable stops the preparation text,
     * shows the press hint, unmutes playback and keeps the microphone off until the next press.
     */
    public void initOk() {
        currentVoiceCall = AudioManagerUtil.currentVoiceCall(AudioManagerUtil.getAudioManager(mActivity));
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                initflag = true;

                if (null != iniTtalk) {
                    iniTtalk.setVisibility(View.GONE);
                    handle.removeMessages(INIT_TALK_SHOW_MSG);
                    initTalkCount = 0;
                }
                if (null != pressTalk) {
                    pressTalk.setVisibility(View.VISIBLE);
                }
                getMyParentFragment().setMute(false);
                AudioManagerUtil.disableMicrophone(AudioManagerUtil.getAudioManager(mActivity));
            }
        },100);
    }

    /**
     * Puts the overlay in its failed state: the gate is closed and all handler work is cancelled,
     * including an initOk runnable still pending. Every control except reload is hidden, so the
     * only way forward is reset.
     */
    public void liveIntercomError() {
        initflag = false;
        handle.removeCallbacksAndMessages(null);
        getMyParentFragment().closeMonitorFromIntercom();

        initTalkCount = 0;
        talkImageCount = 0;
        if (null != iniTtalk) {
            iniTtalk.setVisibility(View.GONE);
        }
        if (null != pressTalk) {
            pressTalk.setVisibility(View.GONE);
        }
        if (null != show_talk) {
            show_talk.setVisibility(View.GONE);
        }
        if (null != talkImageCl) {
            talkImageCl.setVisibility(View.GONE);
        }

        if (null != reload) {
            reload.setVisibility(View.VISIBLE);
        }
        if (null != talkim) {
            talkim.setVisibility(View.GONE);
        }

        if (null != talk) {
            talk.setVisibility(View.GONE);
        }
    }
}
