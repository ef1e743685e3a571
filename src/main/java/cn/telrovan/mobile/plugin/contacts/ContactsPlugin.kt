/*
 * Builds one batch of content-provider inserts that creates a new raw contact and attaches its
 * name, phone, email, organization and note data rows, then applies the batch through the
 * activity's content resolver. addContact reads the arguments, most of which accept a second key,
 * and adds an optional field only when it is non-blank. insertData builds every data row the same
 * way and links it to the raw contact by back-reference, while the small row helpers fill in only
 * the columns for their kind.
 */
package cn.telrovan.mobile.plugin.contacts

import android.Manifest
import android.content.ContentProviderOperation
import android.provider.ContactsContract

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod

import unnamed.Errors

/**
 * addContact 写入姓名、电话、邮箱、公司、岗位和备注。
 * 参数兼容键名：name / display_name、phone / mobile、company / company_name、job_title / function。
 */
class ContactsPlugin : NativePlugin {

    override fun getAlias(): String = "contacts"

    override fun methods() = listOf(
        PluginMethod(
            name               = "addContact",
            permissions = listOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
            ),
        ) { call -> addContact(call) },
    )

    private suspend fun addContact(call: PluginCall): Any? {
        // The name is the only required field. The first non-null of "name" and "display_name" is
        // used, so an empty or blank name still passes this check.
        val displayName = call.args.string("name")
            ?: call.args.string("display_name")
            ?: run {
                // When no name is given, nothing is built or applied, and the method returns null
                // after Errors.fail.
                Errors.fail("缺少联系人姓名")
                return null
            }
        val phone = call.args.string("phone") ?: call.args.string("mobile")
        val email = call.args.string("email")
        val company = call.args.string("company") ?: call.args.string("company_name")
        val jobTitle = call.args.string("job_title") ?: call.args.string("function")
        val note = call.args.string("note")

        val ops = ArrayList<ContentProviderOperation>()
        // This is the position of the raw-contact insert within the batch. It is always 0 because
        // it is read before anything is added. Every data row back-references this position, so
        // the raw-contact insert must stay first.
        val rawContactInsertIndex = ops.size

        // The raw contact is inserted with no account type or account name set.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )

        insertData(rawContactInsertIndex, ops, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
            nameRow(displayName, it)
        }

        // Optional rows are skipped when their value is null or blank. With a name, phone and
        // company given, the batch holds four operations: raw contact, name, phone and
        // organization, and each data row points back to index 0.
        if (!phone.isNullOrBlank()) {
            insertData(rawContactInsertIndex, ops, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                phoneRow(phone, it)
            }
        }

        if (!email.isNullOrBlank()) {
            insertData(rawContactInsertIndex, ops, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
                emailRow(email, it)
            }
        }

        // A single organization row covers both fields. It is added when either field is
        // non-blank, and organizationRow writes only the non-blank ones.
        if (!company.isNullOrBlank() || !jobTitle.isNullOrBlank()) {
            insertData(rawContactInsertIndex, ops, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE) {
                organizationRow(company, jobTitle, it)
            }
        }

        if (!note.isNullOrBlank()) {
            insertData(rawContactInsertIndex, ops, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE) {
                noteRow(note, it)
            }
        }

        // applyBatch runs the operations in list order, so the back-references resolve. An
        // exception from it propagates to the caller, and true is then not returned.
        call.activity.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        return true
    }

    /**
     * Starts a Data insert whose RAW_CONTACT_ID is filled from the result of operation rawIndex
     * when the batch runs. It sets the MIME type that marks the row's kind, lets fill add that
     * kind's columns, and appends the built operation to ops.
     */
    private fun insertData(
        rawIndex: Int,
        ops: MutableList<ContentProviderOperation>,
        mime: String,
        fill: (ContentProviderOperation.Builder) -> Unit,
    ) {
        val b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
            .withValue(ContactsContract.Data.MIMETYPE, mime)
        fill(b)
        ops.add(b.build())
    }

    private fun nameRow(displayName: String, b: ContentProviderOperation.Builder) {
        b.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
    }

    private fun phoneRow(phone: String, b: ContentProviderOperation.Builder) {
        b.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
        // Every number is stored with the mobile type, since no argument chooses the type.
        b.withValue(
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
        )
    }

    private fun emailRow(email: String, b: ContentProviderOperation.Builder) {
        b.withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
        // Every email is likewise stored as a work address.
        b.withValue(
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.TYPE_WORK,
        )
    }

    private fun organizationRow(company: String?, jobTitle: String?, b: ContentProviderOperation.Builder) {
        if (!company.isNullOrBlank()) {
            b.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
        }
        if (!jobTitle.isNullOrBlank()) {
            b.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, jobTitle)
        }
    }

    private fun noteRow(note: String, b: ContentProviderOperation.Builder) {
        b.withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
    }
}
