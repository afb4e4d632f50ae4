/*
 * Freezes a running ValueAnimator without stopping it. While pause() is in effect, the first
 * update saves the play time, fraction and interpolator. It then installs an interpolator that
 * always returns the saved fraction. Every paused update also starts a timer that resets the play
 * time one frame delay later. play() clears the request and puts the saved interpolator back. The
 * listener does this only if it is registered on the animator.
 */
package com.jalvino.thailandtong.presenter.audio;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;

//ValueAnimator根据Interpolator来进行插值，用时间值乘以插值器返回的值得到
// *全局的时间（流失的时间） 时值差
public class SMAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    ValueAnimator animator=null;
    private boolean isPause=false;
    /**
     * isPause is the request; isPaused records that the freeze was applied, so the state is
     * captured once per pause.
     */
    private boolean isPaused=false;
    private float fraction=0;
    private long mCurrentPlayTime=0;
    private TimeInterpolator mInterpolator=null;
    private ValueAnimator mPausedAnimation=null;
    public void setAnimation(ValueAnimator animation){
        this.animator=animation;
    }
    public boolean isPause(){
        return isPause;
    }

    public void pause(){
        isPause=true;
    }
    public void play(){
        isPause=false;
        // The interpolator is restored only if a paused update actually swapped it.
        if(isPaused&&mPausedAnimation!=null){
            mPausedAnimation.setInterpolator(mInterpolator);
        }
        isPaused=false;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        if(isPause){
            if(!isPaused){
                mCurrentPlayTime =animation.getCurrentPlayTime();
                fraction=animation.getAnimatedFraction();
                mInterpolator=animation.getInterpolator();
                mPausedAnimation=animation;
                // The value stays fixed: paused at fraction 0.4, every later frame again yields
                // 0.4.
                TimeInterpolator interpolator=new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float tempTime) {
                        return fraction;
                    }
                };
                animation.setInterpolator(interpolator);
                isPaused=true;
            }
            // Setting the play time back keeps the animator from running on to its end while it
            // looks frozen.
            CountDownTimer timer=new CountDownTimer(ValueAnimator.getFrameDelay(),ValueAnimator.getFrameDelay()){
                @Override
                public void onTick(long l) {

                }
                @Override
                public void onFinish() {
                    animation.setCurrentPlayTime(mCurrentPlayTime);
                }
            };
            timer.start();

        }else{
            // The value is cast to Integer, so the animator must produce Integer values.
            int curValue = (Integer) animation.getAnimatedValue();
        }

    }
}
