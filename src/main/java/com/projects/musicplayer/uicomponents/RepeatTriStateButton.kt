/*
 * A button that moves through the three repeat states on each tap and draws the matching picture
 * as its background. The state setter is the only place that picks the picture, so every
 * assignment, whether from a tap or from outside, keeps picture and state together.
 */
package com.projects.musicplayer.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.projects.musicplayer.R

/**
 * The repeat button: each tap moves its state on, 0 (no repeat), 1 (repeat all), 2 (repeat one),
 * shows that state's picture and tells both listeners.
 */
class RepeatTriStateButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    abstract class StateChangeListener {
        abstract fun onStateChanged(state: Int)
    }

    abstract class OnRepeatStateChangedListener {
        abstract fun onRepeatStateChanged(state: Int)
    }

    var stateChangeListener: StateChangeListener? = null
    var onRepeatStateChangedListener: OnRepeatStateChangedListener? = null

    var state = 0
        set(value) {
            field = value
            // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException here, after the field
            // has already been changed.
            setBackgroundResource(PICTURES[value])
        }

    init {
        // Goes through the setter so the first picture is drawn at construction.
        state = 0
        setOnClickListener {
            // Wraps by the number of pictures: from 2 the next value is 3 % 3 = 0, so repeat one
            // goes back to no repeat.
            state = (state + 1) % PICTURES.size
            // The new state is stored and drawn before either listener hears of it; a null
            // listener is skipped.
            stateChangeListener?.onStateChanged(state)
            onRepeatStateChangedListener?.onRepeatStateChanged(state)
        }
    }

    private companion object {
        val PICTURES = intArrayOf(R.drawable.repeat_off, R.drawable.repeat_all, R.drawable.repeat_one)
    }
}
