/*
 * A RecyclerView that stops intercepting touches from the moment a second finger lands until the
 * last finger lifts, so a child keeps the whole multi-finger gesture instead of losing it to list
 * scrolling.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollCompatRecyclerView extends RecyclerView {

  public ScrollCompatRecyclerView(@NonNull Context context) {
    super(context);
  }

  public ScrollCompatRecyclerView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollCompatRecyclerView(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // Set while a second pointer is down, so children keep receiving multi-touch events
  private boolean isLock;

  /**
   * Returning false leaves the event with the child; while locked, even a drag that would normally
   * start a scroll is not taken.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        isLock = true;
        break;
      case MotionEvent.ACTION_UP:
        isLock = false;
        break;
    }
    if(isLock){
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  /**
   * Also updates the flag here, because dispatchTouchEvent sees every event while
   * onInterceptTouchEvent is skipped in some cases, such as after a child disallows interception.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        isLock = true;
        break;
      case MotionEvent.ACTION_UP:
        isLock = false;
        break;
    }
    return super.dispatchTouchEvent(event);
  }
}
