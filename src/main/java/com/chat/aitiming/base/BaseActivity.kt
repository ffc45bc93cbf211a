/*
 * Activity base that owns layout setup, view binding and shared UI behavior for the app's screens.
 * onCreate sets the layout from getLayoutId when it is non-null, binds views with ButterKnife,
 * adds the activity to PopupQueue's item list and then calls initViews and initData in that order,
 * while onDestroy removes it and unbinds. A touch outside a focused EditText hides the keyboard,
 * isResumed gates toasts, and setAdShowing forwards the ad state to MyApp.
 */
package com.chat.aitiming.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chat.aitiming.app.MyApp
import java.lang.ref.WeakReference
import app.rating.PopupQueue

abstract class BaseActivity : AppCompatActivity() {
    @JvmField
    var unbinder: Unbinder? = null
    // 记录activity的回退栈
    @JvmField
    var activityRef: WeakReference<Activity>? = null
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // 在resume方法调用前，Activity是不可交互的，所以需要标记一下Activity是否resume过了
    @JvmField
    var isResumed = false

    @CallSuper
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (isShouldHideInput(focusView, ev)) {
                val imm = focusView!!.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when v is an EditText and the touch lies outside its window rectangle; for a field
     * at left 100 and width 200, x 150 is inside, x 50 and x 300 are outside, and x 100 also
     * counts as outside because the comparisons are strict.
     */
    protected fun isShouldHideInput(v: View?, ev: MotionEvent?): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev!!.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    abstract fun getLayoutId(): Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLayoutId()?.let { setContentView(it) }
        unbinder = ButterKnife.bind(this, window.decorView)
        if (activityRef == null) {
            // The item is added only if absent, so the list holds each activity at most once.
            activityRef = WeakReference<Activity>(this)
        }
        val popupQueue = PopupQueue.SingletonHolder.INSTANCE
        val activity = activityRef!!.get()
        if (!popupQueue.items.contains(activity)) {
            popupQueue.items.add(activity)
        }
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        val popupQueue = PopupQueue.SingletonHolder.INSTANCE
        val activity = activityRef!!.get()
        if (popupQueue.items.contains(activity)) {
            popupQueue.items.remove(activity)
        }
        if (unbinder != null) {
            unbinder?.unbind()
        }
    }

    abstract fun initViews()
    abstract fun initData()

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * 标记广告是否正在显示，显示期间不再触发开屏广告
     */
    fun setAdShowing(adShowing: Boolean) {
        val app =
            if (application is MyApp) application as MyApp
            else null
        app?.adShowing = adShowing
    }

    fun showToast(toast: String?) {
        // Toasts asked for while the activity is paused are dropped, not queued.
        if (isResumed) {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        }
    }
}
