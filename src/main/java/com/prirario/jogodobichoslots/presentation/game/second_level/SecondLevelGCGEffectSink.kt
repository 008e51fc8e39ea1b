/*
 * Collector that accepts every effect and does nothing with it, so the flow's values are dropped.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import kotlinx.coroutines.flow.FlowCollector

private object SecondLevelGCGEffectSink : FlowCollector<SecondLevelGCGContract.Effect> {
    override suspend fun emit(value: SecondLevelGCGContract.Effect) = Unit
}
