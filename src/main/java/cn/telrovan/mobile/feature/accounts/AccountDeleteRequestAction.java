/*
 * Delete-button handler for one card. It stores its account in the shared selected holder, which
 * makes AccountsScreen show the delete confirmation for that account; nothing is deleted here.
 */
package cn.telrovan.mobile.feature.accounts;

import cn.telrovan.mobile.core.accounts.OdooAccount;

import kotlin.Unit;

import unnamed.ju0;
import unnamed.nr1;

final class AccountDeleteRequestAction implements ju0 {
    final OdooAccount account;
    final nr1 selected;

    public AccountDeleteRequestAction(OdooAccount account, nr1 nr) {
        this.account = account;
        this.selected = nr;
    }

    public final void requestDelete() {
        AccountsScreenKt.setSelectedAccount(this.selected, this.account);
    }

    @Override
    public Object invoke() {
        requestDelete();
        return Unit.INSTANCE;
    }
}
