/*
 * Implements a row layout whose top content view is dragged left to uncover a menu view lying
 * beneath it. Touches go through onInterceptTouchEvent, then onTouchEvent, into a ViewDragHelper,
 * whose callback clamps the drag and tracks leftOffset. On release, the content settles open or
 * closed, and computeScroll drives that animation frame by frame. The menuIsOpen, forceClose and
 * leftOffset fields are shared between the touch handlers, the drag callback and closeMenu.
 * setJumpClickST must be called before the first open or forced close, because swipeCallbackST is
 * lateinit.
 */
package com.teldavan.weather.swipe.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.teldavan.weather.model.AllModel
import com.teldavan.weather.util.PLog

class SwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "SwipeLayout"

    private lateinit var mContentView: View
    private lateinit var mMenuView: View

    var menuIsOpen: Boolean = false // sliding menu whether open
    private var forceClose: Boolean = false // sliding menu whether force close

    private var leftOffset: Int = 0
    private var mMenuWidth: Int = 0
    private var mMenuHeight: Int = 0

    private var mViewDragHelper: ViewDragHelper ?= null
    private var mGestureDetector: GestureDetector ?= null

    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    private var mTouchSlop: Int = 0

    private var swipeCallback: SwipeCallback?=null
    private lateinit var swipeCallbackST: SwipeCallbackST

    fun isOpen(): Boolean{
        return menuIsOpen
    }

    /**
     * The drag helper and gesture detector are created once, and the screen width is read here for
     * the outside-the-menu hit test.
     */
    init {
        mViewDragHelper = ViewDragHelper.create(this, MyDragHelperCallback())
        mGestureDetector = GestureDetector(context, GestureDetectorCallback())

        mScreenWidth = context.resources.displayMetrics.widthPixels
        mScreenHeight = context.resources.displayMetrics.heightPixels

        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Expects at least two inflated children: child 0 is the menu and child 1 is the content,
     * which FrameLayout draws on top.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        mContentView = getChildAt(1)
        mMenuView = getChildAt(0)
    }

    /**
     * The menu width read after layout sets both the drag limit and the open/close threshold.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        mMenuWidth = mMenuView.measuredWidth
        mMenuHeight = mMenuView.measuredHeight
    }


    var downX: Float = 0f
    var downY: Float = 0f

    var itemIsClick: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The drag helper receives the down event so it already knows the pointer if a
                // later move is intercepted.
                mViewDragHelper!!.processTouchEvent(ev)
                downX = ev.getX()
                downY = ev.getY()
                // a touch outside the open menu closes it
                if (menuIsOpen) {
                    // This hit test uses the screen width, not this view's width. With a 1080 px
                    // screen and a 200 px menu, a down at x below 880 counts as outside the menu.
                    if (downX < mScreenWidth - mMenuWidth) {
                        // This flag makes the next onViewReleased settle the content at 0,
                        // whatever the offset.
                        forceClose = true
                        swipeCallbackST.onClose()
                        return false
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.e(TAG, "onInterceptTouchEvent ->  ACTION_MOVE")

                val y = ev.getY() - downY

                val x = ev.getX() - downX

                // intercept only once the move exceeds the touch slop
                if (!menuIsOpen) {
                    // A move within the touch slop on both axes stays with the children. A move
                    // past it on either axis, even a vertical one, is taken over while the menu is
                    // closed.
                    if (Math.abs(x) < mTouchSlop && Math.abs(y) < mTouchSlop) {
                        return false
                    }
                    return true
                }

            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The fling handler returns false, so events normally reach the drag helper. Always returning
     * true keeps the rest of the gesture in this layout.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mGestureDetector!!.onTouchEvent(event)) {
            return true
        }

        mViewDragHelper!!.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        // Runs each frame while settleCapturedViewAt or smoothSlideViewTo is animating, and stops
        // once settling is done.
        if (mViewDragHelper!!.continueSettling(true)) {
            invalidate()
        }
    }

    inner class MyDragHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == mContentView
        }

        /**
         * The result is also stored in leftOffset for onViewReleased. With a 200 px menu, left
         * -250 becomes -200 and left 30 becomes 0.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            leftOffset = left
            if (leftOffset < -mMenuWidth) {
                leftOffset = -mMenuWidth
            } else if (leftOffset >= 0) {
                leftOffset = 0
            }
            return leftOffset
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            var isOpen: Boolean

            PLog.i("onViewReleased")

            if (forceClose) {
                menuIsOpen = false
                forceClose = false

                leftOffset = 0
                mViewDragHelper!!.settleCapturedViewAt(0, 0)
                invalidate()
                return
            }

            // The threshold is half the menu width. With a 200 px menu, an offset of -80 closes
            // and fires the click callback, while -120 opens.
            if (leftOffset >= -mMenuWidth / 2) {
                mViewDragHelper!!.settleCapturedViewAt(0, 0)
                isOpen = false

                PLog.i("-----itemIsClick " + AllModel.isDown)
                // The click callback fires only when AllModel.isDown is true and a callback was
                // set.
                if (swipeCallback != null && AllModel.isDown) {
                    swipeCallback?.onSwipeClick()
                }
            } else {
                mViewDragHelper!!.settleCapturedViewAt(-mMenuWidth, 0)
                isOpen = true
                swipeCallbackST.onOpen()
            }
            menuIsOpen = isOpen
            invalidate()
        }
    }

    fun closeMenu(){
        // State is reset only when smoothSlideViewTo reports that movement is needed. If the
        // content is already at 0, nothing changes.
        if (mViewDragHelper!!.smoothSlideViewTo(mContentView, 0, 0)) {
            menuIsOpen = false
            forceClose = false

            leftOffset = 0
            invalidate()
        }
    }

    inner class GestureDetectorCallback : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    interface SwipeCallback {
        fun onSwipeClick()
    }

    interface SwipeCallbackST {
        fun onClose()
        fun onOpen()
    }

    fun setJumpClick(back: SwipeCallback){
        swipeCallback = back
    }

    fun setJumpClickST(back: SwipeCallbackST){
        swipeCallbackST = back
    }

    /**
     * Only changes the menu's visibility. The content can still be dragged.
     */
    fun setSwp(enabled: Boolean) {
        if (enabled){
            mMenuView.visibility = VISIBLE
        }else{
            mMenuView.visibility = GONE
        }
    }

}
