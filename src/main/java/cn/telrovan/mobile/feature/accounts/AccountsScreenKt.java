/*
 * Builds the accounts screen: a header with settings and add-server buttons, then either an
 * empty-state prompt or a list of account cards followed by an add-server item and a footer, plus
 * exit and delete confirmation dialogs. AccountsScreen creates three state holders once: the
 * account list loaded from AccountStore, the account pending deletion, and the exit-dialog flag.
 * It passes them down through accountsBodyImpl, accountListContent and the per-row renderer. A
 * row's delete button sets the pending account, which opens the delete dialog; confirming deletes
 * the account from the store, reloads the list and clears the pending account.
 */
package cn.telrovan.mobile.feature.accounts;

import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.core.design.AppStringsKt;
import cn.telrovan.mobile.core.design.TelroVanThemeKt;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.a14;
import unnamed.a24;
import unnamed.a3;
import unnamed.ad4;
import unnamed.ae1;
import unnamed.aw0;
import unnamed.b3;
import unnamed.bf;
import unnamed.bk0;
import unnamed.c;
import unnamed.c1;
import unnamed.c3;
import unnamed.c70;
import unnamed.ca4;
import unnamed.cb4;
import unnamed.cf1;
import unnamed.cn1;
import unnamed.d3;
import unnamed.db4;
import unnamed.e04;
import unnamed.en;
import unnamed.f;
import unnamed.f41;
import unnamed.fd1;
import unnamed.fn;
import unnamed.fx0;
import unnamed.g41;
import unnamed.h;
import unnamed.h60;
import unnamed.ho;
import unnamed.i43;
import unnamed.ia0;
import unnamed.j30;
import unnamed.je4;
import unnamed.ju0;
import unnamed.k43;
import unnamed.kf1;
import unnamed.kh;
import unnamed.kp2;
import unnamed.l30;
import unnamed.l50;
import unnamed.ln2;
import unnamed.lu0;
import unnamed.m14;
import unnamed.m24;
import unnamed.m30;
import unnamed.mt0;
import unnamed.n74;
import unnamed.nr1;
import unnamed.o60;
import unnamed.oe2;
import unnamed.ou3;
import unnamed.p60;
import unnamed.pa4;
import unnamed.pc4;
import unnamed.pe2;
import unnamed.ph;
import unnamed.po1;
import unnamed.pt2;
import unnamed.q2;
import unnamed.r12;
import unnamed.r2;
import unnamed.rz0;
import unnamed.rz1;
import unnamed.s20;
import unnamed.sb4;
import unnamed.sh;
import unnamed.so1;
import unnamed.sp0;
import unnamed.t03;
import unnamed.t2;
import unnamed.tm1;
import unnamed.u14;
import unnamed.u2;
import unnamed.u21;
import unnamed.u9;
import unnamed.ud1;
import unnamed.un;
import unnamed.up0;
import unnamed.vh3;
import unnamed.vi3;
import unnamed.vp1;
import unnamed.w2;
import unnamed.w92;
import unnamed.we2;
import unnamed.wv3;
import unnamed.ww3;
import unnamed.x2;
import unnamed.x20;
import unnamed.xe2;
import unnamed.y10;
import unnamed.y2;
import unnamed.y24;
import unnamed.ye2;
import unnamed.z2;
import unnamed.z20;
import unnamed.zg4;
import unnamed.zu0;
import unnamed.zz2;

/**
 * Holds only static members; the public one-line wrappers forward to private Impl methods so that
 * the handler and content objects built here, and the row classes in this package, can call them.
 */
public final class AccountsScreenKt {
    public static Unit deleteButtonContent(AppStrings strings, ye2 scope, p60 composer, int changed) { return deleteButtonContentImpl(strings, scope, composer, changed); }

    /**
     * Renders one account as a clickable card. The i argument packs a 3-bit slot per parameter:
     * account in 6, onClick in 48, onDelete in 384. Where a slot is zero, the method asks
     * composer.h about that argument and sets 4, 32 or 256 when it changed, or 2, 16 or 128 when
     * it did not. Afterwards an object holding the same arguments is stored in scope.d.
     */
    static final void AccountCard(OdooAccount account, ju0 onClick, ju0 onDelete, p60 p, int i) {
        aw0 composer = (aw0) p;

        composer.W(57904804);

        int n = i;
        if ((i & 6) == 0) {
            n |= (composer.h(account) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            n |= (composer.h(onClick) ? 32 : 16);
        }
        if ((i & 384) == 0) {
            n |= (composer.h(onDelete) ? 256 : 128);
        }
        // Worked example: with all three slots unchanged, n holds 2|16|128 = 146, so n & 147
        // equals 146 and N gets false as its second argument. If only the account changed, n is
        // 4|16|128 = 148, which masks to 144, so the check is true. Bit 0 of n is passed as the
        // first argument.
        if (composer.N(n & 1, (n & 147) != 146)) {
            AppStrings strings = (AppStrings) composer.j(AppStringsKt.getLocalAppStrings());
            // The shape built from 12.0f is shared by the active border and the db4.a card call,
            // so the border follows the card's outline.
            oe2 shape = pe2.a(12.0f);
            so1 fillMaxWidth = ln2.a;
            so1 border;
            // Only the active account gets a 2.0f border in the brand primary colour. Other
            // accounts fall back to the plain po1.a modifier, so the card keeps its width-filling
            // base either way.
            if (account.isActive()) {
                long brandPrimary = TelroVanThemeKt.getBrandPrimary();
                kp2 brandBrush = new kp2(brandPrimary);
                border = new un(2.0f, brandBrush, shape);
            } else {
                border = po1.a;
            }
            so1 modifier = fillMaxWidth.c(border);
            // onClick is attached to the whole card here, while onDelete is passed only into the
            // content object along with the account and strings.
            so1 clickable = vh3.b(modifier, false, null, onClick, 15);
            long containerColor = cb4.a(((x20) composer.j(z20.a)).p, composer);
            long elevation = cb4.b(62);

            db4.a(clickable, shape, containerColor, elevation, pc4.b(-1715888270, new b3(account, onDelete, strings, (byte) 0), composer), composer, 196608, 16);
        } else {
            composer.Q();
        }

        // r() may return null, in which case nothing is stored. The stored object receives the
        // caller's original i, not the computed n.
        w92 scope = composer.r();
        if (scope != null) {
            scope.d = new c3(account, onClick, onDelete, i, (byte) 0);
        }
    }

    /**
     * Lays out the card body as a row. The row holds a round avatar, then a weighted column with
     * the name (plus a current label when active), the host and a database line, and finally a
     * delete icon button wired to onDelete. Every layout node here follows the same sequence: hash
     * composer.T, take locals from l(), resolve the modifier, call Y, then use k(nodeFactory) when
     * S is set or i0 otherwise. It then applies the measure policy, locals, key hash and modifier,
     * and a later p(true) closes the node.
     */
    private static final Unit accountCardContentImpl(OdooAccount account, ju0 onDelete, AppStrings strings, m30 scope, p60 p, int i) {
        aw0 composer = (aw0) p;

        // 0x11 keeps bit 0 and the 16 bit of the single slot, so N gets false as its second
        // argument only when i & 0x11 is exactly 16.
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            fn centerVertically = y10.Y;
            po1 modifier = po1.a;
            so1 rowModifier = ou3.e(modifier, 14.0f);
            ph horizontalArrangement = tm1.a;
            xe2 rowMeasurePolicy = we2.a(horizontalArrangement, centerVertically, composer, 48);
            // Long.hashCode folds the 64-bit T into the int that is later applied through
            // setKeyHash.
            int rowBlock = Long.hashCode(composer.T);
            r12 rowLocals = composer.l();
            so1 rowBlockModifier = ad4.c(composer, rowModifier);
            h60.j.getClass();
            composer.Y();
            c70 nodeFactory = fd1.N0;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            bf setMeasurePolicy = fx0.B;
            pa4.c(composer, setMeasurePolicy, rowMeasurePolicy);
            bf setLocals = fx0.A;
            pa4.c(composer, setLocals, rowLocals);
            Integer rowReuseIndex = rowBlock;
            bf setKeyHash = fx0.C;
            pa4.c(composer, setKeyHash, rowReuseIndex);
            // In this first node the key hash is applied with pa4.c and then pa4.b. The later
            // nodes do the same step through one ia0.r call that takes the key, composer and
            // setKeyHash.
            pa4.b(composer);
            bf setModifier = fx0.z;
            pa4.c(composer, setModifier, rowBlockModifier);

            // Round avatar with the first letter of the account name
            so1 avatarModifier = sb4.a(ln2.e(modifier, 42.0f), pe2.a);
            // Active accounts get a brand primary avatar; others use the r colour of the scheme
            // read from z20.a. Each branch opens its own group with V and closes it with p(false),
            // though the inactive branch reads the colour before closing.
            long avatarColor;
            if (account.isActive()) {
                composer.V(1942387642);
                composer.p(false);
                avatarColor = TelroVanThemeKt.getBrandPrimary();
            } else {
                composer.V(1942389052);
                avatarColor = ((x20) composer.j(z20.a)).r;
                composer.p(false);
            }
            so1 avatarBackground = vp1.a(avatarModifier, avatarColor, wv3.a);
            cn1 boxMeasurePolicy = ho.c(y10.A, false);
            int boxBlock = Long.hashCode(composer.T);
            r12 boxLocals = composer.l();
            so1 boxBlockModifier = ad4.c(composer, avatarBackground);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            pa4.c(composer, setMeasurePolicy, boxMeasurePolicy);
            pa4.c(composer, setLocals, boxLocals);
            ia0.r(boxBlock, composer, setKeyHash, composer);
            pa4.c(composer, setModifier, boxBlockModifier);
            // The text from StringsKt.take(displayName, 1) is uppercased with Locale.ROOT, so the letter
            // does not change with the device locale, as a lowercase i would under a Turkish
            // locale.
            String initial = StringsKt.take(account.getDisplayName(), 1).toUpperCase(Locale.ROOT);
            long initialColor;
            // The letter colour follows the same active test as the avatar background: s20.c on
            // the brand colour, or the scheme's s colour otherwise.
            if (account.isActive()) {
                composer.V(-1514810995);
                composer.p(false);
                initialColor = s20.c;
            } else {
                composer.V(-1514809160);
                initialColor = ((x20) composer.j(z20.a)).s;
                composer.p(false);
            }
            zz2.b(initial, null, initialColor, 0L, mt0.A, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            // Closes the avatar box. The 12.0f spacer that follows separates it from the text
            // column.
            composer.p(true);
            m24.b(composer, ln2.h(12.0f));

            // The text column gets only this weight value as its modifier, the same ud1(1.0f,
            // true) form the header title uses.
            ud1 weight = new ud1(1.0f, true);
            l30 columnMeasurePolicy = j30.a(tm1.b, y10.Z, composer, 0);
            int columnBlock = Long.hashCode(composer.T);
            r12 columnLocals = composer.l();
            so1 columnBlockModifier = ad4.c(composer, weight);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            pa4.c(composer, setMeasurePolicy, columnMeasurePolicy);
            pa4.c(composer, setLocals, columnLocals);
            ia0.r(columnBlock, composer, setKeyHash, composer);
            pa4.c(composer, setModifier, columnBlockModifier);

            xe2 nameRowMeasurePolicy = we2.a(horizontalArrangement, centerVertically, composer, 48);
            int nameRowBlock = Long.hashCode(composer.T);
            r12 nameRowLocals = composer.l();
            so1 nameRowBlockModifier = ad4.c(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            pa4.c(composer, setMeasurePolicy, nameRowMeasurePolicy);
            pa4.c(composer, setLocals, nameRowLocals);
            ia0.r(nameRowBlock, composer, setKeyHash, composer);
            pa4.c(composer, setModifier, nameRowBlockModifier);
            String displayName = account.getDisplayName();
            bk0 localTypography = k43.a;
            t03 titleStyle = ((i43) composer.j(localTypography)).h;
            zz2.b(displayName, null, 0L, 0L, mt0.z, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            // The current label is added only for the active account. It is built by ia0.i from
            // two spaces and strings.getCurrent() and drawn in brand primary. Both branches open a
            // group with V, the shared p(false) below closes it, and the next p(true) closes the
            // name row.
            if (account.isActive()) {
                composer.V(825598582);
                String currentLabel = ia0.i("  ", strings.getCurrent());
                t03 labelStyle = ((i43) composer.j(localTypography)).o;
                zz2.b(currentLabel, null, TelroVanThemeKt.getBrandPrimary(), 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            } else {
                composer.V(815008238);
            }
            composer.p(false);
            composer.p(true);

            // Host and the database line share the l text style and the scheme's s colour, setting
            // them apart from the name above.
            String host = account.getHost();
            t03 hostStyle = ((i43) composer.j(localTypography)).l;
            bk0 localColorScheme = z20.a;
            zz2.b(host, null, ((x20) composer.j(localColorScheme)).s, 0L, null, 0L, 0L, 0, false, 0, 0, hostStyle, composer, 0, 0, 131066);

            xe2 databaseRowMeasurePolicy = we2.a(horizontalArrangement, centerVertically, composer, 48);
            int databaseRowBlock = Long.hashCode(composer.T);
            r12 databaseRowLocals = composer.l();
            so1 databaseRowBlockModifier = ad4.c(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            pa4.c(composer, setMeasurePolicy, databaseRowMeasurePolicy);
            pa4.c(composer, setLocals, databaseRowLocals);
            ia0.r(databaseRowBlock, composer, setKeyHash, composer);
            pa4.c(composer, setModifier, databaseRowBlockModifier);
            // The storage vector is built on first use and kept in the static y24.a, so later
            // passes skip building the path. The same lazy pattern caches je4.a and ou3.a.
            g41 storageIcon = y24.a;
            if (storageIcon == null) {
                f41 builder = new f41("Filled.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);


                kp2 solidColor = new kp2(s20.b);
                rz0 b = new rz0((byte) 1);

                b.i(2.0f, 20.0f);
                b.f(20.0f);
                b.m(-4.0f);
                b.g(2.0f, 16.0f);
                b.m(4.0f);
                b.b();
                b.i(4.0f, 17.0f);
                b.f(2.0f);
                b.m(2.0f);
                b.g(4.0f, 19.0f);
                b.m(-2.0f);
                b.b();
                b.i(2.0f, 4.0f);
                b.m(4.0f);
                b.f(20.0f);
                b.g(22.0f, 4.0f);
                b.g(2.0f, 4.0f);
                b.b();
                b.i(6.0f, 7.0f);
                b.g(4.0f, 7.0f);
                b.g(4.0f, 5.0f);
                b.f(2.0f);
                b.m(2.0f);
                b.b();
                b.i(2.0f, 14.0f);
                b.f(20.0f);
                b.m(-4.0f);
                b.g(2.0f, 10.0f);
                b.m(4.0f);
                b.b();
                b.i(4.0f, 11.0f);
                b.f(2.0f);
                b.m(2.0f);
                b.g(4.0f, 13.0f);
                b.m(-2.0f);
                b.b();

                f41.a(builder, b.a, solidColor);

                storageIcon = builder.b();
                y24.a = storageIcon;
            }
            u21.a(storageIcon, null, ln2.e(modifier, 14.0f), ((x20) composer.j(localColorScheme)).s, composer, 432, 0);
            m24.b(composer, ln2.h(4.0f));
            // Database and login are joined with a middle dot, e.g. database sales and login admin
            // give "sales · admin".
            String databaseLabel = account.getDatabase() + " \u00b7 " + account.getLogin();
            t03 databaseStyle = ((i43) composer.j(localTypography)).l;
            zz2.b(databaseLabel, null, ((x20) composer.j(localColorScheme)).s, 0L, null, 0L, 0L, 0, false, 0, 0, databaseStyle, composer, 0, 0, 131066);
            // These two p(true) calls close the database row and then the text column, in that
            // order.
            composer.p(true);
            composer.p(true);
            // The delete icon button follows the column inside the outer row. In the list,
            // onDelete sets the pending account, which makes AccountsScreen show the delete
            // dialog.
            zg4.a(onDelete, null, false, null, null, pc4.b(8930864, new h(strings, (byte) 4), composer), composer, 1572864, 62);
            // Closes the outer row, the first node opened in this method.
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the delete icon in the scheme's s colour, using the localized delete-account text as
     * its content description. The vector is built once and kept in je4.a.
     */
    private static final Unit deleteAccountButtonImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;

        if (composer.N(i & 1, (i & 3) != 2)) {
            g41 imageVector = je4.a;

            if (imageVector == null) {
                f41 builder = new f41("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);


                kp2 solidColor = new kp2(s20.b);
                rz0 b = new rz0((byte) 1);

                b.i(6.0f, 19.0f);
                b.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                b.f(8.0f);
                b.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                b.l(7.0f);
                b.e(6.0f);
                b.m(12.0f);
                b.b();
                b.i(19.0f, 4.0f);
                b.f(-3.5f);
                b.h(-1.0f, -1.0f);
                b.f(-5.0f);
                b.h(-1.0f, 1.0f);
                b.e(5.0f);
                b.m(2.0f);
                b.f(14.0f);
                b.l(4.0f);
                b.b();

                f41.a(builder, b.a, solidColor);

                imageVector = builder.b();
                je4.a = imageVector;
            }
            String contentDescription = strings.getDeleteAccount();

            long stateColor = ((x20) composer.j(z20.a)).s;

            u21.a(imageVector, contentDescription, null, stateColor, composer, 0, 4);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs AccountCard again with the same account and callbacks. i | 1 sets bit 0, which
     * AccountCard passes to N, and the result goes through ww3.g before use.
     */
    private static final Unit accountCardItemImpl(OdooAccount account, ju0 onClick, ju0 onDelete, int i, p60 p, int i2) {
        AccountCard(account, onClick, onDelete, p, ww3.g(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the screen. It packs change flags for five parameters into slots 6, 48, 384,
     * 3072 and 24576, creates its state holders once, and draws the body on a full-size surface,
     * followed by any open dialog. With every slot marked unchanged, n & 9363 is
     * 2+16+128+1024+8192 = 9362, and N gets false as its second argument.
     */
    public static final void AccountsScreen(AccountStore store, lu0 onSelect, ju0 onAddServer, ju0 onSettings, ju0 onExit, p60 p, int i) {
        aw0 composer = (aw0) p;

        composer.W(938221518);

        int n = i;
        if ((i & 6) == 0) {
            n |= (composer.h(store) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            n |= (composer.h(onSelect) ? 32 : 16);
        }
        if ((i & 384) == 0) {
            n |= (composer.h(onAddServer) ? 256 : 128);
        }
        if ((i & 3072) == 0) {
            n |= (composer.h(onSettings) ? 2048 : 1024);
        }
        if ((i & 24576) == 0) {
            n |= (composer.h(onExit) ? 16384 : 8192);
        }
        if (composer.N(n & 1, (n & 9363) != 9362)) {
            AppStrings strings = (AppStrings) composer.j(AppStringsKt.getLocalAppStrings());
            Context context = (Context) composer.j(u9.b);
            // K returns the stored value or the o60.a marker. The holder is created only on the
            // marker, so store.list() is read on the first pass only. Later store changes reach
            // this list only through setAccountList, as deleteAccountAndRefreshImpl does.
            Object accountsState = composer.K();
            n74 empty = o60.a;
            if (accountsState == empty) {
                accountsState = a24.a(store.list());
                composer.f0(accountsState);
            }
            nr1 accounts = (nr1) accountsState;
            // selected holds the account awaiting delete confirmation. It starts as null, so no
            // delete dialog shows at first.
            Object selectedState = composer.K();
            if (selectedState == empty) {
                selectedState = a24.a(null);
                composer.f0(selectedState);
            }
            nr1 selected = (nr1) selectedState;
            // The exit flag starts as Boolean.FALSE, and isExitDialogShown unboxes it on every
            // pass.
            Object showExitDialogState = composer.K();
            if (showExitDialogState == empty) {
                showExitDialogState = a24.a(Boolean.FALSE);
                composer.f0(showExitDialogState);
            }
            nr1 showExitDialog = (nr1) showExitDialogState;
            up0 fillMaxSize = ln2.b;
            long background = ((x20) composer.j(z20.a)).n;

            // The body lambda captures the holders rather than their values, so accountsBodyImpl
            // reads the current list and flags each time it runs.
            zu0 composable = (composer2, changed) -> accountsBodyLambda(store, onSelect, onAddServer, strings, context, onSettings, accounts, selected, showExitDialog, (p60) composer2, (Integer) changed);
            l50 content = pc4.b(2047343635, composable, composer);
            pt2.a(fillMaxSize, null, background, 0L, 0.0f, content, composer, 12582918, 122);
            // The exit dialog is added only while the flag is true. Its dismiss handler needs only
            // the flag holder, so it is created once and stored like the state holders.
            if (isExitDialogShown(showExitDialog)) {
                composer.V(-1085054426);
                Object onDismissRequest = composer.K();
                if (onDismissRequest == empty) {
                    onDismissRequest = new q2(showExitDialog, (byte) 3);
                    composer.f0(onDismissRequest);
                }

                l50 confirmButton = pc4.b(399543963, new f(onExit, showExitDialog, strings, (byte) 1), composer);
                l50 dismissButton = pc4.b(-1008181987, new y2(showExitDialog, strings, (byte) 0), composer);
                l50 title = pc4.b(1879059359, new h(strings, (byte) 1), composer);
                l50 text = pc4.b(1175196384, new h(strings, (byte) 2), composer);

                u14.a((ju0) onDismissRequest, confirmButton, null, dismissButton, title, text, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.V(-1092434348);
            }
            composer.p(false);

            // A non-null pending account both opens the delete dialog and supplies the account for
            // its confirm and text blocks. The confirm block also gets the store and the list
            // holder, so it can delete and reload.
            OdooAccount pendingDelete = selectedAccount(selected);
            if (pendingDelete == null) {
                composer.V(-1084444099);
            } else {
                composer.V(-1084444098);
                Object onDismissRequest2 = composer.K();
                if (onDismissRequest2 == empty) {
                    onDismissRequest2 = new q2(selected, (byte) 4);
                    composer.f0(onDismissRequest2);
                }
                l50 confirmButton2 = pc4.b(-1376133469, new z2(store, pendingDelete, accounts, selected, strings), composer);
                l50 dismissButton2 = pc4.b(-1377967835, new y2(selected, strings, (byte) 1), composer);
                l50 title2 = pc4.b(-1379802201, new h(strings, (byte) 3), composer);
                l50 text2 = pc4.b(766764264, new w2(strings, pendingDelete, (byte) 0), composer);

                u14.a((ju0) onDismissRequest2, confirmButton2, null, dismissButton2, title2, text2, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        w92 scope = composer.r();
        if (scope != null) {
            // Along with all five parameters, scope.d keeps the caller's i, not the computed n.
            scope.d = new x2(store, onSelect, onAddServer, onSettings, onExit, i, (byte) 0);
        }
    }

    /**
     * getValue is cast to List without a check. In this file, only the initial store.list() and
     * setAccountList put values into this holder.
     */
    private static final List<OdooAccount> accountList(nr1 state) {
        return (List) state.getValue();
    }

    private static final void setAccountList(nr1 state, List<OdooAccount> list) { state.setValue(list); }

    /**
     * Draws a full-size column. A header row holds the accounts title, a settings button and an
     * add-server button, followed by either the empty state or the lazy account list. It uses the
     * same node sequence as accountCardContentImpl.
     */
    private static final Unit accountsBodyImpl(AccountStore store, lu0 onSelect, ju0 onAddServer, AppStrings strings, Context context, ju0 onSettings, nr1 accounts, nr1 selected, nr1 showExitDialog, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            up0 fillMaxSize = ln2.b;

            so1 b = e04.e(e04.e(fillMaxSize, e04.a), e04.c_2);

            l30 columnMeasurePolicy = j30.a(tm1.b, y10.Z, composer, 0);
            int columnBlock = Long.hashCode(composer.T);
            r12 columnLocals = composer.l();
            so1 block = ad4.c(composer, b);

            h60.j.getClass();
            composer.Y();
            c70 nodeFactory = fd1.N0;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            bf setMeasurePolicy = fx0.B;
            pa4.c(composer, setMeasurePolicy, columnMeasurePolicy);
            bf setLocals = fx0.A;
            pa4.c(composer, setLocals, columnLocals);

            Integer columnReuseIndex = columnBlock;
            bf setKeyHash = fx0.C;
            pa4.c(composer, setKeyHash, columnReuseIndex);
            pa4.b(composer);

            bf setModifier = fx0.z;
            pa4.c(composer, setModifier, block);
            fn centerVertically = y10.Y;

            // The header row is padded by 8.0f on both axes, and the title carries the weight
            // value, leaving the two icon buttons after it.
            so1 padding = ou3.f(ln2.a, 8.0f, 8.0f);

            xe2 rowMeasurePolicy = we2.a(tm1.a, centerVertically, composer, 48);
            int rowBlock = Long.hashCode(composer.T);
            r12 headerLocals = composer.l();
            so1 block2 = ad4.c(composer, padding);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            pa4.c(composer, setMeasurePolicy, rowMeasurePolicy);
            pa4.c(composer, setLocals, headerLocals);
            ia0.r(rowBlock, composer, setKeyHash, composer);
            pa4.c(composer, setModifier, block2);
            String accountsTitle = strings.getAccounts();

            bk0 localTypography = k43.a;
            t03 titleStyle = ((i43) composer.j(localTypography)).g;

            zz2.b(accountsTitle, new ud1(1.0f, true), 0L, 0L, mt0.z, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131004);

            // The settings button runs onSettings. The add-server button runs onAddServer, the
            // callback the empty-state button also uses and that the list footer item receives.
            l50 lambda = pc4.b(1329084043, new h(strings, (byte) 5), composer);
            zg4.a(onSettings, null, false, null, null, lambda, composer, 1572864, 62);

            l50 lambda2 = pc4.b(-1091255486, new h(strings, (byte) 6), composer);
            zg4.a(onAddServer, null, false, null, null, lambda2, composer, 1572864, 62);
            composer.p(true);

            // An empty list switches to the centred empty state. Each branch opens its own V group
            // and ends with p(false); the empty branch first closes its inner column with p(true).
            if (accountList(accounts).isEmpty()) {
                composer.V(-911784687);

                so1 padding2 = ou3.e(fillMaxSize, 32.0f);

                en centerHorizontally = y10.i0;
                l30 emptyMeasurePolicy = j30.a(tm1.c_2, centerHorizontally, composer, 54);
                int emptyBlock = Long.hashCode(composer.T);
                r12 emptyLocals = composer.l();
                so1 block3 = ad4.c(composer, padding2);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }

                pa4.c(composer, setMeasurePolicy, emptyMeasurePolicy);
                pa4.c(composer, setLocals, emptyLocals);
                ia0.r(emptyBlock, composer, setKeyHash, composer);
                pa4.c(composer, setModifier, block3);
                // The person vector is built once into ou3.a and drawn at 56.0f in the scheme's s
                // colour, without a content description.
                g41 imageVector = ou3.a;

                if (imageVector == null) {
                    f41 builder = new f41("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);


                    kp2 solidColor = new kp2(s20.b);
                    rz0 b2 = new rz0((byte) 1);

                    b2.i(12.0f, 12.0f);
                    b2.d(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                    b2.j(-1.79f, -4.0f, -4.0f, -4.0f);
                    b2.j(-4.0f, 1.79f, -4.0f, 4.0f);
                    b2.j(1.79f, 4.0f, 4.0f, 4.0f);
                    b2.b();
                    b2.i(12.0f, 14.0f);
                    b2.d(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                    b2.m(2.0f);
                    b2.f(16.0f);
                    b2.m(-2.0f);
                    b2.d(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                    b2.b();

                    f41.a(builder, b2.a, solidColor);

                    imageVector = builder.b();
                    ou3.a = imageVector;
                }
                po1 modifier = po1.a;

                so1 iconModifier = ln2.e(modifier, 56.0f);

                bk0 localColorScheme = z20.a;
                long stateColor = ((x20) composer.j(localColorScheme)).s;

                u21.a(imageVector, null, iconModifier, stateColor, composer, 432, 0);
                String noAccounts = strings.getNoAccounts();

                t03 typography3 = ((i43) composer.j(localTypography)).h;

                // The title, hint and button each get an ou3.h modifier whose only non-zero value
                // is 12.0f, 4.0f and 20.0f respectively, spacing them apart.
                zz2.b(noAccounts, ou3.h(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, typography3, composer, 48, 0, 131068);
                String noAccountsHint = strings.getNoAccountsHint();

                t03 typography4 = ((i43) composer.j(localTypography)).k;
                long onSurfaceVariant = ((x20) composer.j(localColorScheme)).s;

                zz2.b(noAccountsHint, ou3.h(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, typography4, composer, 48, 0, 131064);
                so1 modifier2 = ou3.h(modifier, 0.0f, 20.0f, 0.0f, 0.0f, 13);

                l50 content = pc4.b(-805342966, new r2(strings, (byte) 0), composer);
                // The empty-state button runs onAddServer, so a first account can be added
                // straight from here.
                ca4.a(onAddServer, modifier2, false, null, null, null, null, null, content, composer, 805306416, 508);
                composer.p(true);
                composer.p(false);
            } else {
                composer.V(-910477386);

                // List content gets 16.0f padding on every side and 10.0f between items.
                rz1 contentPadding2 = new rz1(16.0f, 16.0f, 16.0f, 16.0f);

                sh verticalArrangement = new sh(10.0f, new c((byte) 6));
                // The list-content lambda is rebuilt on first use or when store, onSelect,
                // onAddServer, strings or context changes by the composer's checks. accounts,
                // selected and showExitDialog are left out because they are the same holder
                // objects on every pass.
                boolean changed = composer.h(store) | composer.f(onSelect) | composer.f(onAddServer) | composer.h(strings) | composer.h(context);
                Object rememberedValue = composer.K();
                if (changed || rememberedValue == o60.a) {
                    lu0 listContent = scope -> accountListLambda(accounts, store, onSelect, selected, onAddServer, strings, context, showExitDialog, (kf1) scope);
                    composer.f0(listContent);
                    rememberedValue = listContent;
                }
                lu0 content2 = (lu0) rememberedValue;

                vi3.a(fillMaxSize, null, contentPadding2, verticalArrangement, null, null, false, null, content2, composer, 24966);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Add-server icon from m14.a(), with the localized add-server text as its content description.
     */
    private static final Unit addServerIconImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            g41 add = m14.a();
            String addServer = strings.getAddServer();

            u21.a(add, addServer, null, 0L, composer, 0, 12);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Settings icon from a14.c(), with the localized settings text as its content description.
     */
    private static final Unit settingsButtonImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            g41 settings = a14.c();
            String settings2 = strings.getSettings();

            u21.a(settings, settings2, null, 0L, composer, 0, 12);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws only the add-server text in default styling.
     */
    private static final Unit addServerTextImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            String addServer = strings.getAddServer();

            zz2.b(addServer, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the list scope: one item per account, then one item built from onAddServer and
     * strings, then a footer item from context, strings and the exit flag. The row count comes
     * from the list read at this call. The key, content-type and renderer objects all hold that
     * same list instance, so index i means the same account in all three.
     */
    private static final Unit accountListContent(nr1 accounts, AccountStore store, lu0 onSelect, nr1 selected, ju0 onAddServer, AppStrings strings, Context context, nr1 showExitDialog, kf1 scope) {
        List<OdooAccount> list = accountList(accounts);
        c1 keyOf = new c1((byte) 3);
        AccountListNoContentType contentType = AccountListNoContentType.INSTANCE;
        int size = list.size();

        AccountListItemKey itemKey = new AccountListItemKey(keyOf, list);
        AccountListContentType itemContentType = new AccountListContentType(contentType, list);
        AccountListItemRenderer content2 = new AccountListItemRenderer(list, store, onSelect, selected);
        l50 content3 = new l50(802480018, true, content2);
        ((cf1) scope).a.a(size, new kh(itemKey, itemContentType, content3, (byte) 24));

        d3 content4 = new d3(onAddServer, strings, (byte) 0);
        kf1.a(scope, new l50(28242754, true, content4));

        b3 content5 = new b3(context, strings, showExitDialog);
        kf1.a(scope, new l50(1731180985, true, content5));

        return Unit.INSTANCE;
    }

    /**
     * The key is the account name, the same value that store.setActive and store.delete receive
     * elsewhere in this feature.
     */
    private static final Object accountKeyImpl(OdooAccount account) { return account.getAccountName(); }

    /**
     * Add-server item after the list rows: a ca4.b button on ln2.a that runs onAddServer, with a
     * label block built from strings.
     */
    private static final Unit addServerButtonImpl(ju0 onAddServer, AppStrings strings, ae1 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            l50 lambda = pc4.b(-1807269452, new r2(strings, (byte) 6), composer);
            ca4.b(onAddServer, ln2.a, false, null, null, null, null, lambda, composer, 805306416, 508);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * The add icon is 18.0f with no content description; the add-server text beside it, after an
     * 8.0f spacer, names the action.
     */
    private static final Unit addServerContentImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            g41 add = m14.a();
            so1 iconModifier = ln2.e(po1.a, 18.0f);

            u21.a(add, null, iconModifier, 0L, composer, 432, 8);
            m24.b(composer, ln2.h(8.0f));
            zz2.b(strings.getAddServer(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Footer row with two equally weighted buttons spaced 10.0f apart: clear cache and exit. The
     * clear-cache handler is rebuilt when context or strings change. The exit handler needs only
     * the flag holder, so it is created once.
     */
    private static final Unit footerActionsImpl(Context context, AppStrings strings, nr1 showExitDialog, ae1 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            sh horizontalArrangement = new sh(10.0f, new c((byte) 6));
            up0 fillMaxWidth = ln2.a;

            xe2 rowMeasurePolicy = we2.a(horizontalArrangement, y10.X, composer, 6);
            int rowBlock = Long.hashCode(composer.T);
            r12 rowLocals = composer.l();
            so1 block = ad4.c(composer, fillMaxWidth);
            h60.j.getClass();
            composer.Y();
            if (composer.S) {
                composer.k(fd1.N0);
            } else {
                composer.i0();
            }

            pa4.c(composer, fx0.B, rowMeasurePolicy);
            pa4.c(composer, fx0.A, rowLocals);

            Integer rowReuseIndex = rowBlock;
            pa4.c(composer, fx0.C, rowReuseIndex);
            pa4.b(composer);
            pa4.c(composer, fx0.z, block);
            boolean changed = composer.h(context) | composer.h(strings);
            Object rememberedValue = composer.K();
            n74 empty = o60.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new t2(context, strings, (byte) 0);
                composer.f0(rememberedValue);
            }
            ju0 onClearCache = (ju0) rememberedValue;

            l50 lambda = pc4.b(-1557575281, new r2(strings, (byte) 2), composer);
            ca4.b(onClearCache, new ud1(1.0f, true), false, null, null, null, null, lambda, composer, 805306368, 508);

            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new q2(showExitDialog, (byte) 2);
                composer.f0(rememberedValue2);
            }
            ju0 onExitClick = (ju0) rememberedValue2;

            l50 lambda3 = pc4.b(1668745286, new r2(strings, (byte) 3), composer);
            ca4.b(onExitClick, new ud1(1.0f, true), false, null, null, null, null, lambda3, composer, 805306374, 508);
            composer.p(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards to clearAppCache and returns Unit.INSTANCE like the other handlers.
     */
    private static final Unit clearAppCacheActionImpl(Context context, AppStrings strings) {
        clearAppCache(context, strings);
        return Unit.INSTANCE;
    }

    private static final Unit clearCacheLabelImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            zz2.b(strings.getClearCache(), null, 0L, 0L, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the exit flag to true; AccountsScreen draws the exit dialog whenever the flag reads
     * true.
     */
    private static final Unit showExitDialogImpl(nr1 showExitDialog) {
        setBooleanState(showExitDialog, true);
        return Unit.INSTANCE;
    }

    private static final Unit exitAppLabelImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            zz2.b(strings.getExitApp(), null, 0L, 0L, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the exit flag back to false, which removes the exit dialog.
     */
    private static final Unit hideExitDialogImpl(nr1 showExitDialog) {
        setBooleanState(showExitDialog, false);
        return Unit.INSTANCE;
    }

    /**
     * First exit-dialog button. Its handler is rebuilt whenever composer.f reports a changed
     * onExit, so it holds the current callback; the flag holder is the same object on every pass.
     */
    private static final Unit confirmDialogImpl(ju0 onExit, nr1 showExitDialog, AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            boolean changed = composer.f(onExit);
            Object rememberedValue = composer.K();
            if (changed || rememberedValue == o60.a) {
                rememberedValue = new a3(onExit, showExitDialog, (byte) 0);
                composer.f0(rememberedValue);
            }
            ju0 onConfirm = (ju0) rememberedValue;

            l50 lambda = pc4.b(101895256, new r2(strings, (byte) 7), composer);
            ca4.c(onConfirm, null, false, null, null, null, lambda, composer, 805306368, 510);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * The flag is cleared before onExit runs, so the dialog is already marked closed even if
     * onExit leaves the screen or throws.
     */
    private static final Unit dismissAndInvokeImpl(ju0 onExit, nr1 showExitDialog) {
        setBooleanState(showExitDialog, false);
        onExit.invoke();
        return Unit.INSTANCE;
    }

    /**
     * OK text drawn in the scheme's w colour, the same colour deleteButtonContentImpl uses for the
     * delete text.
     */
    private static final Unit okLabelImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            String ok = strings.getOk();
            long errorColor = ((x20) composer.j(z20.a)).w;

            zz2.b(ok, null, errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cast of the pending-delete holder; null means no delete dialog.
     */
    private static final OdooAccount selectedAccount(nr1 state) { return (OdooAccount) state.getValue(); }

    /**
     * Second exit-dialog button. Its handler depends only on the flag holder, so it is built on
     * the first pass and then reused.
     */
    private static final Unit exitDismissButtonImpl(nr1 showExitDialog, AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            Object rememberedValue = composer.K();
            if (rememberedValue == o60.a) {
                rememberedValue = new q2(showExitDialog, (byte) 1);
                composer.f0(rememberedValue);
            }
            ju0 onClick = (ju0) rememberedValue;

            l50 lambda = pc4.b(-1305830694, new r2(strings, (byte) 1), composer);
            ca4.c(onClick, null, false, null, null, null, lambda, composer, 805306374, 510);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same effect as hideExitDialogImpl: both set the flag to false.
     */
    private static final Unit cancelExitDialogImpl(nr1 showExitDialog) {
        setBooleanState(showExitDialog, false);
        return Unit.INSTANCE;
    }

    private static final Unit cancelExitLabelImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            zz2.b(strings.getCancel(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exitAppTitleImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            zz2.b(strings.getExitApp(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exitConfirmTextImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            zz2.b(strings.getExitAppConfirm(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Package-visible so AccountDeleteRequestAction can open the delete dialog; passing null
     * closes it.
     */
    static final void setSelectedAccount(nr1 state, OdooAccount account) { state.setValue(account); }

    private static final Unit clearPendingDeleteImpl(nr1 selected) {
        setSelectedAccount(selected, null);
        return Unit.INSTANCE;
    }

    /**
     * Delete confirm button. The handler holding store, account and both holders is rebuilt
     * whenever store or account changes, so confirming acts on the account that is pending now.
     */
    private static final Unit deleteAccountDialogImpl(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected, AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            boolean changed = composer.h(store) | composer.h(account);
            Object rememberedValue = composer.K();
            if (changed || rememberedValue == o60.a) {
                u2 wrapper = new u2(store, account, accounts, selected, (byte) 0);
                composer.f0(wrapper);
                rememberedValue = wrapper;
            }
            ju0 onClick = (ju0) rememberedValue;

            l50 lambda = pc4.b(-1031483808, new r2(strings, (byte) 4), composer);
            ca4.c(onClick, null, false, null, null, null, lambda, composer, 805306368, 510);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Deletes by account name, then reloads the whole list from the store instead of removing one
     * entry locally, and finally clears the pending account, which removes the delete dialog.
     * Example: with accounts A and B and B pending, the store drops B, the holder receives [A],
     * and selected becomes null.
     */
    private static final Unit deleteAccountAndRefreshImpl(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected) {
        store.delete(account.getAccountName());
        setAccountList(accounts, store.list());
        setSelectedAccount(selected, null);
        return Unit.INSTANCE;
    }

    /**
     * Delete text drawn in the scheme's w colour.
     */
    private static final Unit deleteButtonContentImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            String delete = strings.getDelete();
            long errorColor = ((x20) composer.j(z20.a)).w;

            zz2.b(delete, null, errorColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel button for the delete dialog. Its handler depends only on the selected holder, so it
     * is built once and reused.
     */
    private static final Unit deleteDismissButtonImpl(nr1 selected, AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            Object rememberedValue = composer.K();
            if (rememberedValue == o60.a) {
                rememberedValue = new q2(selected, (byte) 0);
                composer.f0(rememberedValue);
            }
            ju0 onClick = (ju0) rememberedValue;

            l50 lambda = pc4.b(-1033318174, new r2(strings, (byte) 5), composer);
            ca4.c(onClick, null, false, null, null, null, lambda, composer, 805306374, 510);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same effect as clearPendingDeleteImpl: the pending account becomes null.
     */
    private static final Unit dismissDeleteDialogImpl(nr1 selected) {
        setSelectedAccount(selected, null);
        return Unit.INSTANCE;
    }

    private static final Unit cancelDeleteLabelImpl(AppStrings strings, ye2 scope, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 0x11) != 16)) {
            zz2.b(strings.getCancel(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteAccountTitleImpl(AppStrings strings, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            zz2.b(strings.getDeleteAccount(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * The message comes from strings.deleteConfirm, which receives the pending account's display
     * name and database.
     */
    private static final Unit deleteConfirmTextImpl(AppStrings strings, OdooAccount account, p60 p, int i) {
        aw0 composer = (aw0) p;
        if (composer.N(i & 1, (i & 3) != 2)) {
            String deleteConfirm = strings.deleteConfirm(account.getDisplayName(), account.getDatabase());

            zz2.b(deleteConfirm, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs AccountsScreen again with the same five parameters; i | 1 sets bit 0 before ww3.g is
     * applied.
     */
    private static final Unit accountsScreenImpl(AccountStore store, lu0 onSelect, ju0 onAddServer, ju0 onSettings, ju0 onExit, int i, p60 p, int i2) {
        AccountsScreen(store, onSelect, onAddServer, onSettings, onExit, p, ww3.g(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the flag. In this file it is only ever set from Boolean.FALSE or from
     * setBooleanState's boolean, so it never holds null here.
     */
    private static final boolean isExitDialogShown(nr1 state) { return (Boolean) state.getValue(); }

    private static final void setBooleanState(nr1 state, boolean isShown) { state.setValue(isShown); }

    public static Unit accountListLambda(nr1 accounts, AccountStore store, lu0 onSelect, nr1 selected, ju0 onAddServer, AppStrings strings, Context context, nr1 showExitDialog, kf1 scope) { return accountListContent(accounts, store, onSelect, selected, onAddServer, strings, context, showExitDialog, scope); }

    public static Unit exitAppTitle(AppStrings strings, p60 p, int i) { return exitAppTitleImpl(strings, p, i); }

    public static Unit deleteConfirmText(AppStrings strings, OdooAccount account, p60 p, int i) { return deleteConfirmTextImpl(strings, account, p, i); }

    public static Unit cancelExitLabel(AppStrings strings, ye2 scope, p60 p, int i) { return cancelExitLabelImpl(strings, scope, p, i); }

    public static Unit dismissAndInvoke(ju0 onExit, nr1 showExitDialog) { return dismissAndInvokeImpl(onExit, showExitDialog); }

    public static Unit confirmDialog(ju0 onExit, nr1 showExitDialog, AppStrings strings, p60 p, int i) { return confirmDialogImpl(onExit, showExitDialog, strings, p, i); }

    public static Unit addServerButton(ju0 onAddServer, AppStrings strings, ae1 scope, p60 p, int i) { return addServerButtonImpl(onAddServer, strings, scope, p, i); }

    public static Unit accountCardItem(OdooAccount account, ju0 onClick, ju0 onDelete, int i, p60 p, int i2) { return accountCardItemImpl(account, onClick, onDelete, i, p, i2); }

    public static Unit addServerContent(AppStrings strings, ye2 scope, p60 p, int i) { return addServerContentImpl(strings, scope, p, i); }

    public static Unit clearAppCacheAction(Context context, AppStrings strings) { return clearAppCacheActionImpl(context, strings); }

    public static Unit accountCardContent(OdooAccount account, ju0 onDelete, AppStrings strings, m30 scope, p60 p, int i) { return accountCardContentImpl(account, onDelete, strings, scope, p, i); }

    /**
     * Clears the WebView cache including disk files, then deletes all JavaScript web storage
     * through WebStorage, then hands the app cache directory to sp0.a when getCacheDir is not
     * null. The WebView is created only to reach clearCache and is destroyed right after. Any
     * Throwable stops the remaining steps: if the WebView cannot be built, for example, web
     * storage and the cache directory are left as they were.
     */
    public static final void clearAppCache(Context context, AppStrings strings) {
        try {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
            WebStorage.getInstance().deleteAllData();
            File cacheDir = context.getCacheDir();

            if (cacheDir != null) {
                sp0.a(cacheDir);
            }
        } catch (Throwable unused) {
            // Cache clearing is best-effort; the confirmation is shown regardless
        }

        // The toast is outside the try, so it appears on every call.
        Toast.makeText(context, strings.getCacheCleared(), Toast.LENGTH_SHORT).show();
    }

    public static Unit deleteAccountTitle(AppStrings strings, p60 p, int i) { return deleteAccountTitleImpl(strings, p, i); }

    public static Unit clearCacheLabel(AppStrings strings, ye2 scope, p60 p, int i) { return clearCacheLabelImpl(strings, scope, p, i); }

    public static Unit settingsButtonContent(AppStrings strings, p60 p, int i) { return settingsButtonImpl(strings, p, i); }

    public static Unit cancelDeleteLabel(AppStrings strings, ye2 scope, p60 p, int i) { return cancelDeleteLabelImpl(strings, scope, p, i); }

    public static Unit exitDismissButton(nr1 showExitDialog, AppStrings strings, p60 p, int i) { return exitDismissButtonImpl(showExitDialog, strings, p, i); }

    public static Unit hideExitDialog(nr1 showExitDialog) { return hideExitDialogImpl(showExitDialog); }

    public static Unit deleteDismissButton(nr1 selected, AppStrings strings, p60 p, int i) { return deleteDismissButtonImpl(selected, strings, p, i); }

    public static Unit addServerIconLabel(AppStrings strings, p60 p, int i) { return addServerIconImpl(strings, p, i); }

    public static Unit showExitDialog(nr1 showExitDialog) { return showExitDialogImpl(showExitDialog); }

    public static Unit exitConfirmText(AppStrings strings, p60 p, int i) { return exitConfirmTextImpl(strings, p, i); }

    public static Unit clearPendingDelete(nr1 selected) { return clearPendingDeleteImpl(selected); }

    public static Unit exitAppLabel(AppStrings strings, ye2 scope, p60 p, int i) { return exitAppLabelImpl(strings, scope, p, i); }

    public static Unit okLabel(AppStrings strings, ye2 scope, p60 p, int i) { return okLabelImpl(strings, scope, p, i); }

    public static Object accountKey(OdooAccount account) { return accountKeyImpl(account); }

    public static Unit footerActions(Context context, AppStrings strings, nr1 showExitDialog, ae1 scope, p60 p, int i) { return footerActionsImpl(context, strings, showExitDialog, scope, p, i); }

    public static Unit accountsScreenContent(AccountStore store, lu0 onSelect, ju0 onAddServer, ju0 onSettings, ju0 onExit, int i, p60 p, int i2) { return accountsScreenImpl(store, onSelect, onAddServer, onSettings, onExit, i, p, i2); }

    public static Unit deleteAccountAndRefresh(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected) { return deleteAccountAndRefreshImpl(store, account, accounts, selected); }

    public static Unit deleteAccountButton(AppStrings strings, p60 p, int i) { return deleteAccountButtonImpl(strings, p, i); }

    public static Unit dismissDeleteDialog(nr1 selected) { return dismissDeleteDialogImpl(selected); }

    public static Unit cancelExitDialog(nr1 showExitDialog) { return cancelExitDialogImpl(showExitDialog); }

    public static Unit deleteAccountDialog(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected, AppStrings strings, p60 p, int i) { return deleteAccountDialogImpl(store, account, accounts, selected, strings, p, i); }

    public static Unit addServerText(AppStrings strings, ye2 scope, p60 p, int i) { return addServerTextImpl(strings, scope, p, i); }

    public static Unit accountsBodyLambda(AccountStore store, lu0 onSelect, ju0 onAddServer, AppStrings strings, Context context, ju0 onSettings, nr1 accounts, nr1 selected, nr1 showExitDialog, p60 p, int i) { return accountsBodyImpl(store, onSelect, onAddServer, strings, context, onSettings, accounts, selected, showExitDialog, p, i); }
}
