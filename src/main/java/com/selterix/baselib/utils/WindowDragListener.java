/*
 * Drags a floating window by adding each finger movement to its layout position, keeping x and y
 * at 0 or above, and pushing the change through the HUD's window manager. Returning false leaves
 * the event to the view's other handlers.
 */
package com.selterix.baselib.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class WindowDragListener implements View.OnTouchListener {
    final ShowHud hud;
    final WindowManager.LayoutParams layoutParams;

    /**
     * Last pointer position in screen coordinates; -1 when no gesture is in progress.
     */
    float downRawX;

    float downRawY;

    WindowDragListener(ShowHud hud, WindowManager.LayoutParams layoutParams) {
        this.hud = hud;
        this.layoutParams = layoutParams;
        this.downRawX = -1;
        this.downRawY = -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-based, so they do not change as the window moves under the
        // finger.
        int curRawX = (int) event.getRawX();
        int curRawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 200), move to (130, 190); x grows by 30 and y shrinks by
                // 10.
                layoutParams.x += curRawX - downRawX;
                layoutParams.y += curRawY - downRawY;

                // Only the lower bound is enforced; there is no clamp at the right or bottom edge.
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }

                hud.windowManager.updateViewLayout(v, layoutParams);
                // The reference point moves to the current position, so the next move adds only
                // the new distance.
                downRawX = curRawX;
                downRawY = curRawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing both values ends the gesture until the next down event.
                downRawX = downRawY = -1;
                break;
        }
        //返回false，不消费事件
        return false;
    }
}
