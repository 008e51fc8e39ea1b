/*
 * Turns an item-based content-type function into an index lookup over items; bad indexes throw.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

private class LazyItemContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
