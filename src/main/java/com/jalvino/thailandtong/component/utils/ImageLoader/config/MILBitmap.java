/*
 * Builds two lookup tables, once, in the constructor. Each key is the app's package name followed
 * by a screen or adapter suffix. One table maps the key to display options made by
 * MainDisplayImageOption; the other maps it to a square ImageSize. All sizes come from the screen
 * width, except one fixed at 300x300. Callers fetch both halves with getDisplayImageOption and
 * getImageSize using the same key, and both return null for a key that was never registered.
 */
package com.jalvino.thailandtong.component.utils.ImageLoader.config;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jalvino.thailandtong.component.utils.ImageLoader.utils.MyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.HashMap;
import java.util.Map;

public class MILBitmap {

    /** Image width */
    private int mImageWidth = 0;
    /**
     * The constructor replaces this with the Context's package name, so keys follow the running
     * app's package.
     */
    private String pkname = "com.jalvino.thailandtong";
    /** Display options per key */
    public Map<String, DisplayImageOptions> bitmaps = new HashMap<String, DisplayImageOptions>();
    /** ImageSize */
    public Map<String, ImageSize> imageSize = new HashMap<String, ImageSize>();
    /** Bitmap string */
    public static String Empty = "empty";
    public static String Fail = "fail";
    public static String Loading = "loading";

    /** 1/5 of the screen width */
    private ImageSize imageSize1;
    /** 5/2 of the screen width */
    private ImageSize imageSize3;
    public MILBitmap(Context context) {

        pkname = context.getPackageName();
        // Get the image width
        DisplayMetrics dm = MyUtils.getScreenMetrics(context);
        // A 1080-pixel-wide screen gives 3240 here. The same scratch field is reassigned for each
        // size below and ends up holding the 5/2 value.
        mImageWidth = dm.widthPixels * 3;
        imageSizeBig = new ImageSize(mImageWidth, mImageWidth);

        // This divides before multiplying, so the fraction is truncated first: 1000 px gives
        // 1000/3 = 333, then 666, not 667.
        mImageWidth = dm.widthPixels / 3 * 2;
        imageSizeNormal = new ImageSize(mImageWidth, mImageWidth);

        // A 1080 px screen gives 216 here and 120 for the 1/9 size below. Integer division
        // truncates, so 1000/9 gives 111.
        mImageWidth = dm.widthPixels / 5;
        imageSize1 = new ImageSize(mImageWidth, mImageWidth);

        mImageWidth = dm.widthPixels / 9;
        imageSize2 = new ImageSize(mImageWidth, mImageWidth);

        // This multiplies before dividing, so only the final halving is truncated: 1001 px gives
        // 5005/2 = 2502.
        mImageWidth = dm.widthPixels * 5 / 2;
        imageSize3 = new ImageSize(mImageWidth, mImageWidth);

        // This size is fixed at 300x300 whatever the screen width, and only the
        // ScenicPhotoActivity key uses it.
        scenicPhotoImageSize = new ImageSize(300,300);

        addItem(pkname + ".view.adapter.RecommendBaseAdapter", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.scenic.navigate.NavigateFragment", imageSize2,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.adapter.BannerAdapter", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.adapter.StategyAdapter", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        // 地图详情信息框ScenicInfoWindowAdapter
        addItem(pkname + ".view.adapter.ScenicInfoWindowAdapter", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.adapter.PhotoFragment", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.scenic.PlayNavigateActivity", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        // CIRCLE_SANMAOYOU shows the round launcher icon for an empty URI, where plain CIRCLE
        // shows the failed-head image.
        addItem(pkname + ".view.widget.view.AudioPlayButton", imageSize1,
                MainDisplayImageOption.CIRCLE_SANMAOYOU);

        addItem(pkname + ".view.activity.scenic.navigate.ScenicSpotsActivity", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.user.MineFragment", imageSize1,
                MainDisplayImageOption.CIRCLE);

        addItem(pkname + ".view.activity.discover.MapSpotDetailActivity", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.scenic.scenicdetails.ScenicPhotoActivity", scenicPhotoImageSize,
                MainDisplayImageOption.RECTANGLE);

        // This is the same key as the earlier ScenicSpotsActivity entry. Map.put replaces that
        // entry, so lookups get SQUARE options and imageSize1 from this call.
        addItem(pkname + ".view.activity.scenic.navigate.ScenicSpotsActivity", imageSize1,
                MainDisplayImageOption.SQUARE);

        addItem(pkname + ".view.activity.scenic.scenicdetails.PlaneNavigateManager", imageSize3,
                MainDisplayImageOption.SQUARE);

        addItem(pkname + ".view.activity.scenic.SpotPlayActivity", imageSizeBig,
                MainDisplayImageOption.SQUARE);

        addItem(pkname + ".view.activity.scenic.recommend.NewRecommendFragment", imageSize1,
                MainDisplayImageOption.SQUARE);

        addItem(pkname + ".view.adapter.ScrollAdapter", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.adapter.GoodPeopleAdapter", imageSize2,
                MainDisplayImageOption.CIRCLE);

        addItem(pkname + ".view.adapter.OrderBaseAdapter", imageSize2,
                MainDisplayImageOption.SQUARE);

        addItem(pkname + ".view.activity.base.ActivityInfoActivity", imageSizeNormal,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.scenic.scenicdetails.ScenicDetailActivity", imageSizeBig,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.activity.scenic.PhotoFragment", imageSize1,
                MainDisplayImageOption.RECTANGLE);

        addItem(pkname + ".view.adapter.OrderDetailObjInfosAdapter", imageSize2,
                MainDisplayImageOption.RECTANGLE);

        // NOLOADINGIMG matches none of the named branches in
        // MainDisplayImageOption.getImageOptions. This key therefore gets the fallback options,
        // which have no loading placeholder.
        addItem(pkname + ".view.activity.user.shoppingcart.ShoppingCartActivity", imageSize1,
                MainDisplayImageOption.NOLOADINGIMG);

        addItem(pkname + ".view.activity.user.shoppingcart.CountOrderActivity", imageSize1,
                MainDisplayImageOption.NOLOADINGIMG);

        addItem(pkname + ".presenter.scenic.MapDetailManager", imageSize1,
                MainDisplayImageOption.RECTANGLE);

    }

    /**
     * Builds a new MainDisplayImageOption on each call and writes both maps under the same key,
     * which keeps their key sets equal. An existing key is overwritten in both maps.
     */
    public void addItem(String cls, ImageSize mImageSize, String logoType) {
        MainDisplayImageOption mainDisplayImageOption = new MainDisplayImageOption(logoType);
        bitmaps.put(cls, mainDisplayImageOption.getImageOptions());
        imageSize.put(cls, mImageSize);
    }

    public DisplayImageOptions getDisplayImageOption(String key) {
        return bitmaps.get(key);
    }

    public ImageSize getImageSize(String key) {
        return imageSize.get(key);
    }
    /**
     * This field is declared after the methods, but like the size fields above it is assigned in
     * the constructor before any lookup can run.
     */
    private ImageSize scenicPhotoImageSize;

    /** Three times the screen width */
    private ImageSize imageSizeBig;

    /** 2/3 of the screen width */
    private ImageSize imageSizeNormal;
    /** 1/9 of the screen width */
    private ImageSize imageSize2;

}
