/*
 * A compact control strip for the floating player with three image buttons. Construction inflates
 * the layout into this frame and routes each button's clicks to onClick, which turns the tapped
 * button into an integer code for the single IntCallback set through setFunctionClickListener. The
 * owner sets the play icon with setPlayState and the button dimensions with setButtonSize.
 */
package com.talnero.playit.play.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnero.playit.IntCallback;
import com.ushasdit.badoink.player.R;

/**
 * 播放控制栏：返回、播放暂停、关闭窗口
 *
 */
public class FloatingWindowControlBar extends FrameLayout implements View.OnClickListener {

    private ImageView backButton;

    private ImageView playButton;

    private ImageView closeButton;

    /**
     * Receives the integer code of each button tap; while it is null, taps are dropped.
     */
    private IntCallback functionClickListener;

    public FloatingWindowControlBar(Context context) {
        super(context);
        initView(context);
    }

    public FloatingWindowControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatingWindowControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the three button fields are filled and click-wired however
     * the view is built; inflating with this as root attaches the layout's children directly to
     * the bar.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.play_tiny_control_bar, this);
        backButton = (ImageView) findViewById(R.id.play_tiny_bar_back);
        playButton = (ImageView) findViewById(R.id.play_tiny_bar_play);
        closeButton = (ImageView) findViewById(R.id.play_tiny_bar_close);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void setPlayState(final boolean isPlaying) {
        // Shows the pause icon while playing and the play icon otherwise, so the button offers the
        // opposite action.
        playButton.setImageResource(isPlaying ? R.drawable.floatwindows_btn_pause : R.drawable.floatwindows_btn_play);
    }

    /**
     * Makes each button a square of buttonWidth pixels, with buttonMargin after the first two only
     * and no gap after the last. The casts hold only while the buttons sit inside a LinearLayout
     * in the inflated layout.
     */
    public void setButtonSize(int buttonWidth, int buttonMargin) {
        LinearLayout.LayoutParams back = (LinearLayout.LayoutParams) backButton.getLayoutParams();
        LinearLayout.LayoutParams play = (LinearLayout.LayoutParams) playButton.getLayoutParams();
        LinearLayout.LayoutParams close = (LinearLayout.LayoutParams) closeButton.getLayoutParams();

        back.height = buttonWidth;
        back.width = buttonWidth;
        back.setMargins(0, 0, buttonMargin, 0);
        backButton.setLayoutParams(back);

        play.height = buttonWidth;
        play.width = buttonWidth;
        play.setMargins(0, 0, buttonMargin, 0);
        playButton.setLayoutParams(play);

        close.height = buttonWidth;
        close.width = buttonWidth;
        closeButton.setLayoutParams(close);
    }

    @Override
    public void onClick(View v) {
        // Codes are back 30, play 8 and close 31; -1 marks any other view, which is then ignored.
        int click = -1;
        if (v == backButton) {
            click = 30;
        } else if (v == playButton) {
            click = 8;
        } else if (v == closeButton) {
            click = 31;
        }

        if (click != -1 && functionClickListener != null) {
            functionClickListener.onResult(click);
        }
    }

    public void setFunctionClickListener(IntCallback listener) {
        functionClickListener = listener;
    }

}
