/*
 * A share button view inflated from a layout. It shows the remote icon in the static
 * FloatingShareButton.FloatShareIcon when one is set, otherwise a bundled drawable. It also hides
 * the iv_start_btn and iv_mb views from the shared layout.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.presenter.audio.FloatingShareButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

public class FloatShareButtonRelativeLayout extends RelativeLayout {
    private ImageView stateIcon;
    private MainImageLoader imageLoader;

    public FloatShareButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Created after init, so the icon set in init is loaded through the global universal image
        // loader, not this one.
        imageLoader = new MainImageLoader(context, getClass().getName());
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_button, this, true);
        stateIcon = (ImageView) findViewById(R.id.iv_list_btn);
        // The static icon is read once, at construction. A value set later does not update an
        // existing button.
        if(FloatingShareButton.FloatShareIcon!=null){
            ImageLoader.getInstance().displayImage(FloatingShareButton.FloatShareIcon, stateIcon,
                    DisplayImageOption.getRectangleImageOptions());
        }else{
            stateIcon.setImageResource(R.mipmap.i_want_free1);
        }
        findViewById(R.id.iv_start_btn).setVisibility(GONE);
        findViewById(R.id.iv_mb).setVisibility(GONE);
    }

    public ImageView getStateIcon() {
        return stateIcon;
    }

    /**
     * Replaces only the stored reference. The ImageView inside the inflated layout is neither
     * removed nor swapped.
     */
    public void setStateIcon(ImageView stateIcon) {
        this.stateIcon = stateIcon;
    }
}
