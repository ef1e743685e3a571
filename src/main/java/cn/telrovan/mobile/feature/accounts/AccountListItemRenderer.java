/*
 * Renders the account row at a given index for the lazy list that accountListContent sets up. It
 * reads the account from the shared list, keeps a select handler and a delete-request handler for
 * it across passes, and draws an AccountCard with them. The four-argument invoke unboxes the index
 * and flags and delegates to the typed one.
 */
package cn.telrovan.mobile.feature.accounts;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.accounts.OdooAccount;

import java.util.List;

import kotlin.Unit;

import unnamed.ae1;
import unnamed.aw0;
import unnamed.bv0;
import unnamed.ju0;
import unnamed.lu0;
import unnamed.n74;
import unnamed.nr1;
import unnamed.o60;
import unnamed.p60;

public final class AccountListItemRenderer implements bv0 {
    final List items;
    final AccountStore store;
    final lu0 onSelect;
    final nr1 selected;

    public AccountListItemRenderer(List list, AccountStore accountStore, lu0 lu, nr1 nr) {
        this.items = list;
        this.store = accountStore;
        this.onSelect = lu;
        this.selected = nr;
    }

    /**
     * scope uses slot 6 and index uses slot 48; when the caller left a slot zero, it is filled
     * from composer.f or composer.d as 4/2 or 32/16.
     */
    public final void invoke(ae1 scope, int index, p60 p, int i) {
        int n;
        if ((i & 6) == 0) {
            n = (((aw0) p).f(scope) ? 4 : 2) | i;
        } else {
            n = i;
        }
        if ((i & 48) == 0) {
            n |= ((aw0) p).d(index) ? 32 : 16;
        }
        aw0 composer = (aw0) p;
        if (composer.N(n & 1, (n & 147) != 146)) {
            OdooAccount odooAccount = (OdooAccount) this.items.get(index);
            composer.V(306550668);
            // The select handler is rebuilt when store, account or onSelect changes. The delete
            // handler depends only on the account, because selected is the same holder on every
            // pass.
            boolean selectChanged = composer.h(this.store) | composer.h(odooAccount) | composer.f(this.onSelect);
            Object accountSelectAction = composer.K();
            n74 empty = o60.a;
            if (selectChanged || accountSelectAction == empty) {
                accountSelectAction = new AccountSelectAction(this.store, odooAccount, this.onSelect);
                composer.f0(accountSelectAction);
            }
            boolean deleteChanged = composer.h(odooAccount);
            Object accountDeleteRequestAction = composer.K();
            if (deleteChanged || accountDeleteRequestAction == empty) {
                accountDeleteRequestAction = new AccountDeleteRequestAction(odooAccount, this.selected);
                composer.f0(accountDeleteRequestAction);
            }
            // Passing 0 leaves every change slot empty, so AccountCard checks account, onClick and
            // onDelete itself with composer.h.
            AccountsScreenKt.AccountCard(odooAccount, (ju0) accountSelectAction, (ju0) accountDeleteRequestAction, composer, 0);
            composer.p(false);
            return;
        }
        composer.Q();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((ae1) obj, ((Number) obj2).intValue(), (p60) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
