// Image loader stand-in: hands on to universal-image-loader.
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
