/*
 * Stateless singleton passed by accountListContent as the per-row function; it ignores its
 * argument.
 */
package cn.telrovan.mobile.feature.accounts;

import unnamed.lu0;

/** Content type of every account row: none. */
public final class AccountListNoContentType implements lu0 {
    public static final AccountListNoContentType INSTANCE = new AccountListNoContentType();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
