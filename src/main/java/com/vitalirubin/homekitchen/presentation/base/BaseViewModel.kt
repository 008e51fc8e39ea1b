/*
 * Provides a shared base for screen models with one-way data flow. A subclass handles each event,
 * replaces its immutable state through setState, and queues one-time effects through setEffect.
 */
package com.vitalirubin.homekitchen.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface ViewEvent

interface ViewState

interface ViewSideEffect

/**
 * Screen model: events come in through [setEvent], the screen reads [viewState] and collects each
 * one-time [effect] once.
 */
abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewSideEffect> : ViewModel() {

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    /**
     * setInitialState is called while the base class is being constructed, before subclass
     * properties are initialised, so implementations must not read their own fields.
     */
    private val _viewState = MutableStateFlow(setInitialState())
    val viewState: StateFlow<UiState> = _viewState.asStateFlow()

    /**
     * The buffered channel keeps effects sent while no screen is collecting, and receiveAsFlow
     * hands each effect to only one collector.
     */
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    fun setEvent(event: Event) = handleEvents(event)

    protected fun setState(reducer: UiState.() -> UiState) {
        // The reducer receives the current state and its result replaces it; StateFlow emits
        // nothing when the new state equals the old one.
        _viewState.value = viewState.value.reducer()
    }

    protected fun setEffect(builder: () -> Effect) {
        // The builder runs inside the launched coroutine, so the effect is built and sent later;
        // once the scope is cancelled nothing is sent.
        viewModelScope.launch { _effect.send(builder()) }
    }
}
