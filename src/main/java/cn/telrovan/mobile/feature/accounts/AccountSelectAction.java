/*
 * Click handler for an account card: it marks the account active in AccountStore and then passes
 * the account's name to onSelect. AccountListItemRenderer creates one per row.
 */
package cn.telrovan.mobile.feature.accounts;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.accounts.OdooAccount;

import kotlin.Unit;

import unnamed.ju0;
import unnamed.lu0;

final class AccountSelectAction implements ju0 {
    final AccountStore store;
    final OdooAccount account;
    final lu0 onSelect;

    public AccountSelectAction(AccountStore accountStore, OdooAccount account, lu0 lu) {
        this.store = accountStore;
        this.account = account;
        this.onSelect = lu;
    }

    /**
     * setActive runs first, so the store already treats this account as active when onSelect runs.
     */
    public final void selectAccount() {
        store.setActive(this.account.getAccountName());
        onSelect.invoke(this.account.getAccountName());
    }

    @Override
    public Object invoke() {
        selectAccount();
        return Unit.INSTANCE;
    }
}
