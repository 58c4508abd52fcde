/*
 * Shows upgrade progress in a custom dialog layout with a title, a progress bar, a bold percent
 * label and a confirm button. Setters called before onCreate store their values in fields, and
 * onCreate copies them into the views once they exist. Each progress or max change posts an empty
 * message to a Handler, which reads the bar and rewrites the percent text. setProgress reaches the
 * bar only between onStart and onStop; otherwise the value waits in mProgressVal.
 */
package com.ml.yunmonitord.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.text.NumberFormat;

public class MyProgressDialog extends AlertDialog {
    private final String TAG="MyProgressDialog";

    private String mVersionNow, mVersionNew;
    private ProgressBar progressDialog_progress;
    private TextView mProgressPercent;//百分比文字
    private TextView progressDialog_title;
    private TextView progressDialog_sure;

    /**
     * True only between onStart and onStop; setProgress uses it to choose between updating the bar
     * and caching the value.
     */
    private boolean mHasStarted;
    /**
     * These three fields hold values set before the views exist; onCreate applies a cached
     * progress or max only when it is above zero.
     */
    private int mProgressVal;
    private int mMax;
    private CharSequence mMessage;
    private NumberFormat mProgressPercentFormat;

    public MyProgressDialog(Context context) {
        super(context);
        initFormats();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg_firmware_upgrade_loading);

        progressDialog_title = (TextView) this.findViewById(R.id.progressDialog_title);
        progressDialog_progress= (ProgressBar) this.findViewById(R.id.progressDialog_progress);
        mProgressPercent = (TextView) findViewById(R.id.progressDialog_progress_value);
        progressDialog_sure = (TextView) this.findViewById(R.id.progressDialog_sure);

        // Updates the percent text from the progress bar
        mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Update the number and percent
                final int progress = progressDialog_progress.getProgress();
                final int max =progressDialog_progress.getMax();
                if (mProgressPercentFormat != null) {
                    // Example: progress 50 of max 200 gives 0.25, which the percent format shows
                    // as "25%" with no decimals.
                    final double percent = (double) progress / (double) max;
                    final SpannableString tmp = new SpannableString(mProgressPercentFormat.format(percent));
                    tmp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                            tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mProgressPercent.setText(tmp);
                } else {
                    mProgressPercent.setText("");
                }
            }
        };

        // Runs once even with nothing cached, so the label shows the bar's starting percent.
        onProgressChanged();
        // Apply values that were set before the views existed
        if (mMessage != null) {
            setMessage(mMessage);
        }
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            progressDialog_progress.setProgress(mProgressVal);
            onProgressChanged();
        }
    }

    private Handler mViewUpdateHandler;


    private void initFormats() {
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    /**
     * 通知刷新百分比文字
     */
    private void onProgressChanged() {
        // Must run after onCreate, since the handler is created there.
        mViewUpdateHandler.sendEmptyMessage(0);
    }

    public int getMax() {
        if (progressDialog_progress != null) {
            return progressDialog_progress.getMax();
        }
        return mMax;
    }

    public void setMax(int max) {
        if (progressDialog_progress != null) {
            progressDialog_progress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    /**
     * Has no effect before onCreate, because this value is not cached.
     */
    public void setIndeterminate(boolean indeterminate) {
        if (progressDialog_progress != null) {
            progressDialog_progress.setIndeterminate(indeterminate);
        }
    }

    public void setProgress(int value) {
        if (mHasStarted) {
            progressDialog_progress.setProgress(value);
            onProgressChanged();
        } else {
            mProgressVal = value;
        }
    }

    public void setProgressStyle(int style) {
    }

    /**
     * Change the message
     */
    @Override
    public void setMessage(CharSequence message) {
        if (progressDialog_title != null) {
            progressDialog_title.setText(message);
        } else {
            mMessage = message;
        }
    }

    /**
     * Works only after onCreate has found the button; before that progressDialog_sure is still
     * null.
     */
    public void setOnClick (View.OnClickListener listener){
        progressDialog_sure.setOnClickListener(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }
}
