// Stand-in for the video player library (chuangyuan.ycj.videolibrary.video): plays a URL in a
// VideoPlayerView; the play button starts it, a MediaController pauses and seeks, and the host's
// lifecycle pauses, resumes and releases it; landscape is full screen.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class GestureVideoPlayer {
    private final Activity mActivity;
    private final VideoView mVideoView;
    private final View mPlayView;
    private boolean mResumePlaying;

    public GestureVideoPlayer(Activity activity, VideoPlayerView playerView) {
        mActivity = activity;
        mVideoView = playerView.getVideoView();
        mPlayView = playerView.getPlayView();
        mVideoView.setMediaController(new MediaController(activity));
        mVideoView.setOnCompletionListener(mp -> mPlayView.setVisibility(View.VISIBLE));
        mPlayView.setOnClickListener(v -> startPlayer());
    }

    public void setPlayUri(String uri) {
        mVideoView.setVideoURI(Uri.parse(uri));
    }

    private void startPlayer() {
        mPlayView.setVisibility(View.GONE);
        mVideoView.start();
    }

    public void onResume() {
        if (mResumePlaying) startPlayer();
        mResumePlaying = false;
    }

    public void onPause() {
        mResumePlaying = mVideoView.isPlaying();
        if (mResumePlaying) mVideoView.pause();
    }

    public void onDestroy() {
        mVideoView.stopPlayback();
    }

    /** Landscape plays full screen, without the status bar. */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** In landscape (full screen) back turns the screen upright and returns false; else true. */
    public boolean onBackPressed() {
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }
}
