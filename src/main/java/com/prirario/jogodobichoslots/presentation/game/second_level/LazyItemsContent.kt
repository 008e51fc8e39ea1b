/*
 * Draws the list entry at an index with ListItemGCG; it must be a Number and toInt truncates it,
 * so 2.9 shows 2.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class LazyItemsContent(
    private val items: List<*>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        ListItemGCG((items[index] as Number).toInt())
    }
}
