package com.prirario.jogodobichoslots.presentation.game

import android.os.Looper
import com.vitalirubin.homekitchen.presentation.base.BaseViewModel
import com.vitalirubin.homekitchen.presentation.base.ViewSideEffect
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.robolectric.Shadows.shadowOf

/** Puts a view model straight into [state], as a game in progress would have it. */
@Suppress("UNCHECKED_CAST")
fun <S> BaseViewModel<*, *, *>.putState(state: S) {
    val field = BaseViewModel::class.java.getDeclaredField("_viewState").apply { isAccessible = true }
    (field.get(this) as MutableStateFlow<S>).value = state
}

/** The next effect already sent, or null when none is waiting. */
fun <E : ViewSideEffect> BaseViewModel<*, *, E>.nextEffect(): E? =
    runBlocking { withTimeoutOrNull(200) { effect.first() } }

/** Runs what the main thread has due within [millis], as the app's delays would. */
fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
