/*
 * Hosts a single child view and keeps ad configuration in the an object held in field a. Setters
 * store the size, unit ID and listeners there and also forward them to the delegate d once it
 * exists. loadAd creates d on its first call, pushes every stored listener into it, adds its view
 * as a child and then hands over the request; the other forwarding methods do nothing until then.
 * The ad size and ad unit ID must both be set before the first loadAd. Measuring and layout center
 * that one child, and before a child exists the view is sized from the configured AdSize.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.a.d;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.al;
import com.google.android.gms.ads.internal.client.an;
import com.google.android.gms.ads.internal.client.e;
import com.google.android.gms.ads.internal.client.g;
import com.google.android.gms.ads.internal.client.i;
import com.google.android.gms.ads.internal.client.k;
import com.google.android.gms.ads.internal.client.m;
import com.google.android.gms.ads.internal.client.u;
import com.google.android.gms.ads.internal.j;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.purchase.InAppPurchaseListener;
import com.google.android.gms.b.dx;
import com.google.android.gms.b.hk;
import com.google.android.gms.b.jw;
import com.google.android.gms.b.kb;

public final class AdView extends ViewGroup {
  /**
   * Holds all configuration and the delegate d, and is shared by every method below.
   */
  private final an a;

  public AdView(Context context) {
    super(context);
    this.a = new an(this);
  }

  public AdView(Context context, AttributeSet attributes) {
    super(context, attributes);
    // The XML attributes are passed on, so configuration given in a layout reaches the an object.
    this.a = new an(this, attributes);
  }

  public AdView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.a = new an(this, attrs);
  }

  public final void a() {
    an adManager = this.a;
    try {
      // d stays null until the first loadAd, so calls made before then are silently skipped.
      if (adManager.d != null)
        adManager.d.b();
    } catch(RemoteException ex) {
      // A RemoteException from the delegate is caught and handed to b_2.a(5) instead of reaching
      // the caller; the other forwarding methods catch it the same way.
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
  }

  public final void loadAd(AdRequest adRequest) {
    an adManager = this.a;
    al adRequestParcel = adRequest.b;
    try {
      // The delegate is built only once, and later calls reuse it.
      if (adManager.d == null) {
        if ((adManager.e == null) || (adManager.f_3 == null)) {
          // d is already null inside this branch, so a missing size or unit ID always throws here.
          if (adManager.d == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
          }
        }
        Context context = adManager.h.getContext();
        g adViewFactory = m.b();
        AdSizeParcel adSizeParcel = new AdSizeParcel(context, adManager.e);
        String adUnitId = adManager.f_3;
        hk trackingInfo = adManager.a;
        m.a();
        u adViewDelegate;
        // d comes from the factory only when a_2.b(context) is true and the factory returns
        // non-null; otherwise a j built in this process is used.
        if ((!com.google.android.gms.ads.internal.util.client.a_2.b(context)) || (adViewDelegate = adViewFactory.a(context, adSizeParcel, adUnitId, trackingInfo, 1)) == null) {
          com.google.android.gms.ads.internal.util.client.b_2.a(3);
          // Fall back to an ad manager created in this process
          VersionInfoParcel versionInfoParcel = new VersionInfoParcel();
          adViewDelegate = new j(context, adSizeParcel, adUnitId, trackingInfo, versionInfoParcel);
        }
        adManager.d = adViewDelegate;
        // Listeners set before this first load were only stored, so each non-null one is wrapped
        // and pushed into the new delegate here.
        if (adManager.b != null)
          adManager.d.a(new com.google.android.gms.ads.internal.client.f(adManager.b));
        if (adManager.c != null)
          adManager.d.a(new e(adManager.c));
        if (adManager.i_3 != null)
          adManager.d.a(new k(adManager.i_3));
        if (adManager.j != null)
          adManager.d.a(new jw(adManager.j));
        if (adManager.k != null)
          adManager.d.a(new kb(adManager.k), adManager.g);
        if (adManager.l != null)
          adManager.d.a(new dx(adManager.l));
        adManager.d.a(m.c());
        try {
          com.google.android.gms.a.a_2 wrapper = adManager.d.a();
          // The delegate's view is unwrapped and added as this group's child, which onMeasure and
          // onLayout then size and place.
          if (wrapper != null)
            adManager.h.addView((View)d.a(wrapper));
        } catch(RemoteException ex) {
          com.google.android.gms.ads.internal.util.client.b_2.a(5);
        }
      }
      // a.a is updated from the request's i field only when the delegate reports true for the
      // converted request.
      if (adManager.d.a(i.a(adManager.h.getContext(), adRequestParcel)))
        adManager.a.a = adRequestParcel.i;
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
  }

  public final void b() {
    an adManager = this.a;
    try {
      if (adManager.d != null)
        adManager.d.d();
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
  }

  public final void c() {
    an adManager = this.a;
    try {
      if (adManager.d != null)
        adManager.d.f();
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
  }

  public final AdListener getAdListener() {
    return this.a.b;
  }

  public final AdSize getAdSize() {
    return this.a.a();
  }

  public final String getAdUnitId() {
    return this.a.f_3;
  }

  public final InAppPurchaseListener getInAppPurchaseListener() {
    return this.a.j;
  }

  public final String getMediationAdapterClassName() {
    return this.a.b();
  }

  @Override
  protected final void onLayout(boolean unused, int left, int top, int right, int bottom) {
    int centerHorizontally;
    int centerVertically;
    View view = getChildAt(0);
    // A missing or GONE child leaves nothing to place.
    if ((view == null) || (view.getVisibility() == 8)) {
      return;
    }
    int width = view.getMeasuredWidth();
    int height = view.getMeasuredHeight();
    // left, right, top and bottom are in parent coordinates, so the child is centered using the
    // free space. For example, if right - left is 320 and the child is 300 wide, it is placed at x
    // = 10.
    centerHorizontally = (right - left - width) / 2;
    centerVertically = (bottom - top - height) / 2;
    view.layout(centerHorizontally, centerVertically, width + centerHorizontally, height + centerVertically);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    AdSize adSize;
    Context context;
    int width = 0;
    int height = 0;
    View adViewDelegate = getChildAt(0);
    if ((adViewDelegate != null) && (adViewDelegate.getVisibility() != 8)) {
      measureChild(adViewDelegate, widthMeasureSpec, heightMeasureSpec);
      width = adViewDelegate.getMeasuredWidth();
      height = adViewDelegate.getMeasuredHeight();
    } else if ((adSize = getAdSize()) != null) {
      context = getContext();
      // When h is -1, the width is computed by AdSizeParcel.a from the display metrics instead of
      // being converted from h.
      if (adSize.h == -1) {
        width = AdSizeParcel.a(context.getResources().getDisplayMetrics());
      } else {
        m.a();
        width = com.google.android.gms.ads.internal.util.client.a_2.a(context, adSize.h);
      }
      if (adSize.i == -2) {
        height = AdSizeParcel.b(context.getResources().getDisplayMetrics());
      } else {
        m.a();
        height = com.google.android.gms.ads.internal.util.client.a_2.a(context, adSize.i);
      }
    }
    // The size is raised to at least the suggested minimum, then resolveSize fits it to the
    // parent's measure spec.
    setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  public final void setAdListener(AdListener adListener) {
    an adManager = this.a;
    try {
      // The listener is stored before forwarding, so it survives a failed remote call and is
      // pushed again by loadAd when d is created.
      adManager.b = adListener;
      if (adManager.d != null)
        adManager.d.a((adListener != null) ? new com.google.android.gms.ads.internal.client.f(adListener) : null);
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
    // Only a listener of type a_2 is passed to an.a. A null listener clears that registration,
    // while a non-null listener of another type leaves it unchanged.
    if ((adListener != null) && ((adListener instanceof com.google.android.gms.ads.internal.client.a_2))) {
      adManager.a((com.google.android.gms.ads.internal.client.a_2)adListener);
    } else if (adListener == null) {
      adManager.a(null);
    }
  }

  public final void setAdSize(AdSize adSize) {
    an adManager = this.a;
    AdSize[] arrayOfAdSize = { adSize };
    // The size can be set only once, and it is stored as a one-element array because AdSizeParcel
    // takes an array.
    if (adManager.e != null)
      throw new IllegalStateException("The ad size can only be set once on AdView.");
    adManager.e = arrayOfAdSize;
    try {
      if (adManager.d != null)
        adManager.d.a(new AdSizeParcel(adManager.h.getContext(), adManager.e));
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
    // The layout is requested again so that onMeasure runs with the new size even before any child
    // exists.
    adManager.h.requestLayout();
  }

  public final void setAdUnitId(String adUnitId) {
    an adManager = this.a;
    if (adManager.f_3 != null)
      throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    // The unit ID is only stored here; it takes effect when the first loadAd builds the delegate.
    adManager.f_3 = adUnitId;
  }

  public final void setInAppPurchaseListener(InAppPurchaseListener inAppPurchaseListener) {
    an adManager = this.a;
    if (adManager.k != null)
      throw new IllegalStateException("Play store purchase parameter has already been set.");
    try {
      // The listener is stored and then forwarded if d already exists; otherwise loadAd forwards
      // it later.
      adManager.j = inAppPurchaseListener;
      if (adManager.d != null)
        adManager.d.a((inAppPurchaseListener != null) ? new jw(inAppPurchaseListener) : null);
    } catch(RemoteException ex) {
      com.google.android.gms.ads.internal.util.client.b_2.a(5);
    }
  }
}
