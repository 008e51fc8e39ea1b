/*
 * Key function that returns null for every item, giving it no key.
 */
package com.prirario.jogodobichoslots.presentation.game.second_level

private object LazyItemsDefaultKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
