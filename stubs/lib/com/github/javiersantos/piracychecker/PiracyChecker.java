// Stand-in for the piracy-checker library's checker, which no registry serves: the dashboard
// base starts it when its activity hands one back.
package com.github.javiersantos.piracychecker;

public class PiracyChecker {
    public void start() {
    }
}
