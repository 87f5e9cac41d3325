/*
 * Plays one product video in a gesture-controlled player. getBundle reads the "video_url"
 * argument, initData creates a GestureVideoPlayer on the bound player view, and initView gives it
 * the URI. After that the fragment forwards onResume, onPause, onDestroy and configuration changes
 * to the player, so playback follows the fragment's lifecycle.
 */
package com.wy.kuaikantoutiao.ui.product;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.video.GestureVideoPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.wy.kuaikantoutiao.R;
import com.wy.kuaikantoutiao.base.BaseFragment;
import com.wy.kuaikantoutiao.config.Constant;
import com.wy.kuaikantoutiao.utils.LogUtils;
import com.wy.kuaikantoutiao.utils.StringUtils;

public class FragmentVideo extends BaseFragment {

    @BindView(R.id.player_view)
    VideoPlayerView playerView;

    private String mVideoUrl;
    /**
     * This page's own player; another product page's FragmentVideo has its own.
     */
    public GestureVideoPlayer mVideoPlayer;

    @Override
    public boolean repeatView() {
        return false;
    }

    @Override
    public void getBundle() {
        if (getArguments() != null) {
            mVideoUrl = getArguments().getString("video_url");
        }
        // Runs after the arguments check, so it also runs when mVideoUrl was left null.
        LogUtils.e(StringUtils.video(mVideoUrl));
    }

    @Override
    public void initData() {
        // Later methods call mVideoPlayer without a null check, so they rely on a player having
        // been created here.
        if (getActivity() != null) {
            mVideoPlayer = new GestureVideoPlayer(getActivity(), playerView);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Long values are played as given; short ones are turned into a Taobao video URL
        if (mVideoUrl.length() > 15) {
            mVideoPlayer.setPlayUri(mVideoUrl);
        } else {
            mVideoPlayer.setPlayUri(Constant.VIDEO_PREFIX + mVideoUrl + ".mp4");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayer.onPause();
    }

    @Override
    public void onDestroy() {
        mVideoPlayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwarded before super, so the player handles the new configuration first.
        mVideoPlayer.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}
