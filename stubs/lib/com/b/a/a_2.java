// Stand-in for the crash kit (the crash-reporting service is not rebuilt).
package com.b.a;

public class a_2 extends b.a.a.a.p {
}
