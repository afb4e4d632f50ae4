package com.bratetra.basecomponet.bgabanner;

import java.util.List;

/** Data of a BGABanner: the image urls and their optional tips. */
public class BannerModel {
    public List<String> imgs;
    public List<String> tips;
}
