/*
 * Maps a row index to its content type by applying contentType to the item at that index; with
 * AccountListNoContentType, every row yields null.
 */
package cn.telrovan.mobile.feature.accounts;

import java.util.List;

import unnamed.lu0;

public final class AccountListContentType implements lu0 {
    final lu0 contentType;
    final List items;

    public AccountListContentType(lu0 lu, List list) {
        this.contentType = lu;
        this.items = list;
    }

    public final Object invoke(int i) {
        return this.contentType.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException before the list lookup.
        return invoke(((Number) obj).intValue());
    }
}
