// Crash-reporting kit stand-in; the service is not rebuilt.
package com.b.a;

public class a_2 extends b.a.a.a.p {
}
