// Stand-in under the name the app uses for the image loader's
// MD5 file names: universal-image-loader's Md5FileNameGenerator.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
