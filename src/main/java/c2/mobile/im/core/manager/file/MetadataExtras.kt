/*
 * Gives each string extra its own class, so okio metadata can tell the extras apart by class.
 */
package c2.mobile.im.core.manager.file

object MetadataExtras {
    @JvmInline
    value class DisplayName(val value: String)

    @JvmInline
    value class MimeType(val value: String)

    @JvmInline
    value class FilePath(val value: String)
}
