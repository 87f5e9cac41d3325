/*
 * A button that, when clicked, first runs any outside click listener and then, if allowed,
 * disables itself and counts down 30 seconds, showing the seconds left followed by a suffix. A
 * java.util.Timer fires every 1000 ms on its own thread and only posts a message to a Handler,
 * which does all view updates on the looper of the thread that built the view. Each message
 * repaints the label and subtracts one second. When the time runs out, the button is re-enabled,
 * its first label and colour come back, and the timer is cancelled. setOnClickListener keeps the
 * button itself as the real listener.
 */
package com.wy.kuaikantoutiao.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.wy.kuaikantoutiao.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerButton extends Button implements View.OnClickListener {
    /**
     * Milliseconds still to show in the running countdown; copied from duration at every start.
     */
    private long temp_duration;
    /**
     * Traced: 30000 shows "30", then 29, and so on down to "0", then -1000 ends it, so there are
     * 31 ticks in about 30 seconds.
     */
    private long duration = 30000L;
    private TimerTask mTask;
    private Timer mTimer;
    private String clickBeffor = "获取验证码";
    private String clickAfter = "秒后重发";
    private Context mContext;
    private OnClickListener mOnClickListener;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CountDownTimerButton.this.setTextColor(getResources().getColor(R.color.line));
            CountDownTimerButton.this.setText(temp_duration / 1000 + clickAfter);
            temp_duration = temp_duration - 1000;
            // The label shows "0" for one full tick before the value drops below zero and the
            // button resets.
            if (temp_duration < 0) {
                CountDownTimerButton.this.setEnabled(true);
                CountDownTimerButton.this.setTextColor(getResources().getColor(R.color.black_2c));
                CountDownTimerButton.this.setText(clickBeffor);
                stopTimer();
            }
        }
    };

    public CountDownTimerButton(Context context) {
        super(context);
        mContext=context;
        setOnClickListener(this);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructors pass the button itself, and only that reaches super; any other listener
        // is stored and called from onClick instead of replacing the countdown.
        if(l instanceof CountDownTimerButton){
            super.setOnClickListener(l);
        }else{
            this.mOnClickListener=l;
        }
    }

    @Override
    public void onClick(View v) {
        if(mOnClickListener!=null){
            mOnClickListener.onClick(v);
        }
        // canStart lets the caller run the click without starting a countdown.
        if (canStart) {
            startTimer();
        }
    }

    private boolean canStart = true;

    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }

    public void startTimer() {
        temp_duration = duration;
        // Disabling the button keeps further clicks from starting a second timer while this one
        // runs.
        this.setEnabled(false);
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        // A delay of 0 paints the first number at once, then once a second.
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * Null checks let this run when no timer exists.
     */
    private void stopTimer() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
