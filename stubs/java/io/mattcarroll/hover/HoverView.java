// Stand-in written for this project: the floating view of the hover floating-menu library (a small
// replacement; no registry serves the library). It shows the menu's first section: its tab (an
// icon) alone when collapsed, with the section's preview view beside it when previewed, and the
// section's content filling the screen when expanded. In a window (createForWindow) it is added to
// the window manager over other apps and dragged by the finger; in a view (createForView) it is
// placed by its container, and a touch beside the tab goes on to the views under it. A tap on the
// tab reports to the listener.
package io.mattcarroll.hover;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class HoverView extends FrameLayout {
    public interface Listener {
        void onTap(HoverView hoverView);

        void onStateChanged(HoverView hoverView, HoverViewStateType state);
    }

    private final WindowManager windowManager;
    private final LinearLayout row;
    private HoverMenu menu;
    private Listener listener;
    private HoverViewStateType state = HoverViewStateType.CLOSED;
    private WindowManager.LayoutParams windowParams;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    private HoverView(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static HoverView createForView(Context context) {
        return new HoverView(context, null);
    }

    public static HoverView createForWindow(Context context) {
        return new HoverView(context, (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    public void setMenu(HoverMenu menu) {
        this.menu = menu;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public HoverViewStateType getState() {
        return state;
    }

    /** In a window: adds this view to the window manager, over other apps. */
    public void addToWindow() {
        if (windowManager == null || windowParams != null) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowParams.gravity = Gravity.TOP | Gravity.START;
        windowParams.y = getResources().getDisplayMetrics().heightPixels / 3;
        windowManager.addView(this, windowParams);
    }

    public void removeFromWindow() {
        if (windowManager != null && windowParams != null) {
            windowManager.removeView(this);
            windowParams = null;
        }
        show(HoverViewStateType.CLOSED);
    }

    public void collapse() {
        show(HoverViewStateType.COLLAPSED);
    }

    public void preview() {
        show(HoverViewStateType.PREVIEWED);
    }

    public void expand() {
        show(HoverViewStateType.EXPANDED);
    }

    public void close() {
        show(HoverViewStateType.CLOSED);
    }

    /**
     * Switches state at once with no animation, unlike the hover library, which animates the tab
     * and content between states.
     */
    private void show(HoverViewStateType newState) {
        HoverMenu.Section section = menu != null && menu.getSectionCount() > 0 ? menu.getSection(0) : null;
        Content content = section != null ? section.getContent() : null;
        if (state == HoverViewStateType.EXPANDED && content != null) {
            content.onHidden();
        }
        row.removeAllViews();
        detach(content != null ? content.getView() : null);
        if (section != null && newState != HoverViewStateType.CLOSED) {
            if (newState == HoverViewStateType.EXPANDED && content != null) {
                addView(detach(content.getView()), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                content.onShown();
            }
            row.addView(detach(section.getTabView()));
            if (newState == HoverViewStateType.PREVIEWED && section.getPreviewView() != null) {
                row.addView(detach(section.getPreviewView()));
            }
        }
        if (windowParams != null) {
            boolean full = newState == HoverViewStateType.EXPANDED;
            windowParams.width = full ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = windowParams.width;
            windowManager.updateViewLayout(this, windowParams);
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(this, newState);
        }
    }

    private static View detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return state != HoverViewStateType.EXPANDED;
    }

    /** Drags the view (the window, or the view in its container); a touch that does not move is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (windowManager == null && (event.getX() > row.getRight() || event.getY() > row.getBottom())) {
                    return false;
                }
                downX = event.getRawX();
                downY = event.getRawY();
                startX = windowParams != null ? windowParams.x : (int) getTranslationX();
                startY = windowParams != null ? windowParams.y : (int) getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(startX + (int) dx, startY + (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    listener.onTap(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The view stays where the finger leaves it; the hover library instead docks a collapsed tab
     * to the nearer side of the screen when a drag ends.
     */
    private void moveTo(int x, int y) {
        if (windowParams != null) {
            windowParams.x = x;
            windowParams.y = y;
            windowManager.updateViewLayout(this, windowParams);
        } else {
            setTranslationX(x);
            setTranslationY(y);
        }
    }
}
