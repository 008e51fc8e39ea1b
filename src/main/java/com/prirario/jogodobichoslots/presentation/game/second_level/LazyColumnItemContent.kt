/*
 * Wraps one fixed number as lazy-list item content that draws it with ListItemGCG and ignores the
 * scope.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class LazyColumnItemContent(
    private val firstItem: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        ListItemGCG(firstItem)
    }
}
