// Stand-in for the video player library (chuangyuan.ycj.videolibrary.widget): the player's view, a
// VideoView with a play button over it.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class VideoPlayerView extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mPlayView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Playback here is a plain Android VideoView with a play icon over it, while the library's
        // view plays through ExoPlayer with its own controls.
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayView = new ImageView(context);
        mPlayView.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(mPlayView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    public ImageView getPlayView() {
        return mPlayView;
    }
}
