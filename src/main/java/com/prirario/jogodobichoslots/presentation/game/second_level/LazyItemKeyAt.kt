/*
 * Turns an item-based key function into an index lookup over the items list.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

private class LazyItemKeyAt(
    private val key: (item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
