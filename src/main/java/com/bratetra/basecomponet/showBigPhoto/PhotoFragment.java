/*
 * Displays one PicBean as a zoomable image page. newInstance stores the bean in the arguments
 * bundle, and onCreate reads it back. onCreateView then picks the source: a nonzero resource id
 * wins, otherwise pic_url, falling back to img_url when pic_url is null or empty. Tapping the
 * image closes the hosting activity.
 */
package com.bratetra.basecomponet.showBigPhoto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.common.config.glide.GlideWrapper;
import com.bratetra.basecomponet.showBigPhoto.gustureimageview.GestureImageView;

public class PhotoFragment extends Fragment {
    private PicBean picBean;
    public static final String PIC_BEAN_KEY = "pics";
    private DisplayMetrics mertrics;
    private DisplayImageOptions options;
    private int mImageWidth = 0;

    /**
     * Passing the bean through arguments keeps it available when the framework recreates the
     * fragment with its no-argument constructor.
     */
    public static PhotoFragment newInstance(PicBean picBean) {
        PhotoFragment photoFragmentSmy = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PIC_BEAN_KEY, picBean);
        photoFragmentSmy.setArguments(bundle);
        return photoFragmentSmy;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the fragment being made through newInstance, which is what puts the bean
        // under PIC_BEAN_KEY.
        picBean = (PicBean) getArguments().getSerializable(PIC_BEAN_KEY);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.rectangle_loading_failed)
                .showImageForEmptyUri(R.mipmap.rectangle_loading_failed)
                // 设置固定大小
                .imageScaleType(ImageScaleType.NONE)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_photo_details, null);
        GestureImageView photoView = (GestureImageView) view.findViewById(R.id.gi_photo);
        // Example: pic_res = 7 loads that resource and ignores both URL fields; only pic_res = 0
        // goes to the URL path.
        if (!(picBean.getPic_res() == 0)) {
            GlideWrapper.loadImage(getActivity(), picBean.getPic_res(), photoView);
        } else {
            String picUrl = picBean.getPic_url();
            // Example: pic_url is "" and img_url is set, so img_url is used.
            if (picBean.getPic_url() == null || picBean.getPic_url().equals("")) {
                picUrl = picBean.getImg_url();
            }

            if (picUrl != null && picUrl.startsWith("file://")){
                GlideWrapper.loadImageGIF(getActivity(), picUrl, photoView);
            }else {
                GlideWrapper.loadImageGIF(getActivity(), picUrl, photoView);
            }

        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click can arrive after the fragment has been detached, when getActivity()
                // returns null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
