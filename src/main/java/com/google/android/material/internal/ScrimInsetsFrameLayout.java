/*
 * Paints a drawable over the edge bands taken by window insets, on top of the frame's children.
 * The constructor reads insetForeground from the styled attributes. It also registers a callback
 * that stores each new insets value and enables drawing only when f() is true and a drawable
 * exists. draw() then sizes four bands from insets, and the attach and detach hooks tie the
 * drawable's callback to this view.
 */
package com.google.android.material.internal;

import a.g.l.a0;
import a.g.l.p;
import a.g.l.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class ScrimInsetsFrameLayout extends FrameLayout {

  Drawable insetForeground;
  Rect insets;
  /**
   * Reused for every band, so draw() allocates no Rect.
   */
  private Rect tempRect;

  public ScrimInsetsFrameLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ScrimInsetsFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.tempRect = new Rect();
    TypedArray typedArray = j.h(context, attributeSet, R.styleable.ScrimInsetsFrameLayout, defStyleAttr,
        R.style.Widget_Design_ScrimInsetsFrameLayout);
    this.insetForeground = typedArray.getDrawable(R.styleable.ScrimInsetsFrameLayout_insetForeground);
    typedArray.recycle();
    setWillNotDraw(true);
    s.g0(this, new p() {
      @Override
      public a0 a(View view, a0 insetsCompat) {
        if (ScrimInsetsFrameLayout.this.insets == null) {
          ScrimInsetsFrameLayout.this.insets = new Rect();
        }
        // Rect.set takes left, top, right, bottom, so c(), e(), d() and b() fill those fields in
        // that order; later dispatches overwrite the same Rect.
        ScrimInsetsFrameLayout.this.insets.set(insetsCompat.c(), insetsCompat.e(), insetsCompat.d(), insetsCompat.b());
        ScrimInsetsFrameLayout.this.onInsetsChanged(insetsCompat);
        ScrimInsetsFrameLayout.this.setWillNotDraw((!insetsCompat.f()) || ScrimInsetsFrameLayout.this.insetForeground == null);
        s.R(ScrimInsetsFrameLayout.this);
        return insetsCompat.a();
      }
    });
  }

  /** A hook for subclasses, called on each insets dispatch; this view needs nothing more. */
  protected void onInsetsChanged(a0 insetsCompat) {
  }

  public void draw(Canvas canvas) {
    super.draw(canvas);
    int width = getWidth();
    int height = getHeight();
    if (this.insets == null || this.insetForeground == null) {
      return;
    }
    int saveCount = canvas.save();
    // Offsetting by the scroll keeps the bands on the visible edges while content scrolls;
    // restoreToCount undoes the offset afterwards.
    canvas.translate(getScrollX(), getScrollY());
    this.tempRect.set(0, 0, width, this.insets.top);
    this.insetForeground.setBounds(this.tempRect);
    this.insetForeground.draw(canvas);
    this.tempRect.set(0, height - this.insets.bottom, width, height);
    this.insetForeground.setBounds(this.tempRect);
    this.insetForeground.draw(canvas);
    // The side bands run only between the top and bottom bands, so corners are painted once. For a
    // 1080x1920 view with top 63 and bottom 126, the top band covers y 0–63, the bottom y
    // 1794–1920, and the sides y 63–1794.
    this.tempRect.set(0, this.insets.top, this.insets.left, height - this.insets.bottom);
    this.insetForeground.setBounds(this.tempRect);
    this.insetForeground.draw(canvas);
    this.tempRect.set(width - this.insets.right, this.insets.top, width, height - this.insets.bottom);
    this.insetForeground.setBounds(this.tempRect);
    this.insetForeground.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (this.insetForeground != null) {
      this.insetForeground.setCallback(this);
    }
  }

  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (this.insetForeground != null) {
      this.insetForeground.setCallback(null);
    }
  }
}
