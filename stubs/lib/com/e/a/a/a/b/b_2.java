// Stand-in under the name the app uses for the image loader's
// default file names: universal-image-loader's HashCodeFileNameGenerator.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b_2 extends HashCodeFileNameGenerator {
}
