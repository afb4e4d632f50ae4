/*
 * Turns a given view into a floating button that the user can drag, and remembers where it was
 * dropped. The last left/top position is kept in private shared preferences. A layout listener
 * puts the view back at that spot after every layout pass, except while a drag is running. The
 * static initGone and FloatShareIcon flags are shared by every instance. They hide the view at
 * start-up, and a non-null icon turns a short touch into a dialog and loads the icon once
 * showHalf's slide-out animation ends.
 */
package com.jalvino.thailandtong.presenter.audio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.jalvino.thailandtong.view.widget.layout.FloatShareButtonRelativeLayout;
import com.bratetra.basecomponet.common.config.glide.GlideWrapper;

public class FloatingShareButton {
    RelativeLayout mFab;
    SharedPreferences sp;
    /**
     * Button width and height in pixels, both from 55dp; together with lastx/lasty they give the
     * rectangle passed to layout().
     */
    int with;
    int hight;
    /**
     * Left/top of the button in its parent's coordinates, loaded from preferences and saved again
     * each time a touch ends.
     */
    int lastx;
    int lasty;
    //是否拖拽
    private boolean isDrag;
    FloatShareButtonRelativeLayout player_audio_btn;
    //是否移动
    boolean isMoved;
    /**
     * Set at the end of showHalf, so its animation runs at most once per instance, even when
     * player_audio_btn is missing.
     */
    boolean isHalfShow;
    //初始化消失
    public static boolean initGone;
    //浮动按钮图标
    public static String FloatShareIcon;
    private Activity activity;
    public FloatingShareButton(Activity activity, View view) {
        this.isDrag = false;
        this.mFab = null;
        this.sp = null;
        this.with = 0;
        this.hight = 0;
        this.lastx = 0;
        this.lasty = 0;
        this.isMoved=false;
        this.isHalfShow=false;
        this.activity=activity;
        this.mFab = (RelativeLayout) view;
        try{
            this.player_audio_btn= (FloatShareButtonRelativeLayout) this.mFab.findViewById(R.id.player_audio_btn);
        }catch (Exception e){

        }

        initView(DisplayUtil.dip2px(activity, 11) * 3);
        // Runs after initView so the icon view is already looked up. Later calls from the touch
        // handler do nothing because isHalfShow is then true.
        showHalf();
    }

    public void show(){
        this.mFab.setVisibility(View.VISIBLE);
    }

    public void hide(){
        this.mFab.setVisibility(View.GONE);
    }

    private void initView(int top) {
        if (FloatingShareButton.initGone) {
            this.mFab.setVisibility(View.GONE);
        }
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int screenHeight = localDisplayMetrics.heightPixels;
        int screenWidth = localDisplayMetrics.widthPixels;
        this.sp = this.activity.getSharedPreferences("float_share_config", Context.MODE_PRIVATE);
        this.hight = DisplayUtil.dip2px(activity, 55);
        this.with = DisplayUtil.dip2px(activity, 55);
        // By default the button sits at the right edge, three button-heights above the bottom. On
        // a 1080x1920 screen where 55dp is 165px, that gives lastx 915 and lasty 1920-495=1425.
        this.lastx = this.sp.getInt("lastx", screenWidth - this.with);
        this.lasty = this.sp.getInt("lasty", screenHeight - this.hight * 3);
        this.mFab.layout(this.lastx, this.lasty, this.lastx + this.with, this.lasty + this.hight);
        //监听位置改变
        this.mFab.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // The saved rectangle is applied again after each layout pass, so a parent
                // relayout does not move the button back to its XML position. This is skipped
                // during a drag so the finger's moves are not undone.
                if(!isDrag)
                    mFab.layout(lastx, lasty, lastx + with, lasty + hight);
            }
        });
        if(FloatShareIcon!=null){
            this.mFab.setVisibility(View.GONE);
        }

        this.mFab.setOnTouchListener(new View.OnTouchListener() {

            // Raw screen coordinates, reset after every move event, so each move applies only the
            // change since the previous event.
            int startX;
            int startY;
            long starTime=0;
            @Override
            public boolean onTouch(View v, MotionEvent mv) {
                int action=mv.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) mv.getRawX();
                        startY = (int) mv.getRawY();
                        isDrag=true;
                        starTime=System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: the finger goes from rawX 300 to 312, so dx is 12 and the
                        // view's left moves 12px right, keeping its width.
                        int dx = (int) mv.getRawX() - startX;
                        int dy = (int) mv.getRawY() - startY;
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        v.layout(left, top, left + v.getWidth(), top + v.getHeight());
                        startX = (int) mv.getRawX();
                        startY = (int) mv.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        isDrag=false;
                        // The drop position is saved on every touch, taps included. commit()
                        // writes to preferences synchronously before the tap check runs.
                        lastx = v.getLeft();
                        lasty = v.getTop();
                        SharedPreferences.Editor editXY = sp.edit();
                        editXY.putInt("lastx", lastx);
                        editXY.putInt("lasty", lasty);
                        editXY.commit();
                        //可以分为2中情况，点击，活动结束
                        if (FloatShareIcon!=null) {
                            // A touch of 250 ms or less counts as a tap, however far it moved. The
                            // dialog only appears when an icon is set.
                            if(System.currentTimeMillis() - starTime<=250){
                                final RedPacketDialog dialog=new RedPacketDialog(FloatingShareButton.this.activity);
                                dialog.setListener(new RedPacketDialog.Listener() {
                                    @Override
                                    public void onNoshow() {
                                        mFab.setVisibility(View.GONE);
                                        // initGone is static, so once the dialog's no-show
                                        // callback fires, every instance made afterwards starts
                                        // hidden.
                                        FloatingShareButton.this.initGone=true;
                                    }
                                });
                                dialog.show();

                            }
                        }
                        showHalf();
                        break;
                }
                return true;
            }
        });
    }
    //播放滑出动画，结束后显示浮动图标
    public void showHalf() {
        // Hides the state icon, then plays a slide-out animation toward the right. The end
        // callback shows the icon again, but only if FloatShareIcon is set.
        if(!isHalfShow&&this.player_audio_btn!=null){
            final ImageView imageView=this.player_audio_btn.getStateIcon();
            imageView.setVisibility(View.GONE);
            Animation animation= AnimationUtils.makeOutAnimation(activity,true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(FloatShareIcon!=null ){
                        imageView.setVisibility(View.VISIBLE);
                        GlideWrapper.loadImageGIF(activity,FloatShareIcon,imageView);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // The icon is sized to 30dp wide and 50dp tall in pixels after the GIF
                        // load starts.
                        layoutParams.width= com.bratetra.basecomponet.common.utils.view.DisplayUtil.dip2px(activity,30);
                        layoutParams.height=com.bratetra.basecomponet.common.utils.view.DisplayUtil.dip2px(activity,50);
                        imageView.setLayoutParams(layoutParams);
                    } else
                        imageView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imageView.setAnimation(animation);

        }
        isHalfShow=true;
    }


}
