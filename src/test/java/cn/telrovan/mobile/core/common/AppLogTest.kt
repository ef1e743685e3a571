/*
 * Checks that AppLog.redact masks what follows an Authorization scheme, both in header form and as
 * a lowercase JSON member.
 */
package cn.telrovan.mobile.core.common

import org.junit.Assert.assertEquals
import org.junit.Test

class AppLogTest {
    @Test
    fun authorizationHeaderKeepsItsSchemeAndHidesTheCredential() {
        assertEquals("Authorization: Basic ***", AppLog.redact("Authorization: Basic dXNlcjpwdw=="))
        assertEquals("{\"authorization\":\"Bearer ***\"}", AppLog.redact("{\"authorization\":\"Bearer abc.def\"}"))
    }
}
