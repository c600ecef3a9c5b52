// Stand-in under the name the app uses for the image loader's
// cache key comparator: hands on to universal-image-loader's fuzzy key comparator.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public class g implements Comparator<String> {
    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String a, String b) {
        return comparator.compare(a, b);
    }
}
