/*
 * Maps a row index to that row's key by fetching the item from the captured list and applying
 * keyOf to it.
 */
package cn.telrovan.mobile.feature.accounts;

import java.util.List;

import unnamed.lu0;

public final class AccountListItemKey implements lu0 {
    final lu0 keyOf;
    final List items;

    public AccountListItemKey(lu0 lu, List list) {
        this.keyOf = lu;
        this.items = list;
    }

    public final Object invoke(int i) {
        return this.keyOf.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        // The index arrives boxed, and an index outside the list throws from List.get.
        return invoke(((Number) obj).intValue());
    }
}
