// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    public int imageResForEmptyUri;
    public int imageResOnFail;
    public boolean resetViewBeforeLoading;
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    public DisplayImageOptions build() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(imageResForEmptyUri)
                .showImageOnFail(imageResOnFail)
                .resetViewBeforeLoading(resetViewBeforeLoading)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .imageScaleType(imageScaleType)
                .decodingOptions(decodingOptions)
                .build();
    }
}
