// Stand-in for the piracy-checker library's checker (not served, not rebuilt).
package com.github.javiersantos.piracychecker;

public class PiracyChecker {
    public void start() {
    }
}
