// Stand-in for the support library's MediaMetadataCompat: its metadata bundle and the standard key types.
package android.support.v4.media

import android.os.Bundle

/**
 * Only wraps the bundle, with none of the support library class's getters or builder.
 */
class MediaMetadataCompat(val bundle: Bundle) {
    companion object {
        /** Standard METADATA_KEY_* key to type: 0 long, 1 text, 2 bitmap, 3 rating. */
        val METADATA_KEYS_TYPE = HashMap<String, Int?>().apply {
            mapOf(
                0 to "DURATION YEAR TRACK_NUMBER NUM_TRACKS DISC_NUMBER BT_FOLDER_TYPE ADVERTISEMENT DOWNLOAD_STATUS",
                1 to "TITLE ARTIST ALBUM AUTHOR WRITER COMPOSER COMPILATION DATE GENRE ALBUM_ARTIST ART_URI ALBUM_ART_URI " +
                    "DISPLAY_TITLE DISPLAY_SUBTITLE DISPLAY_DESCRIPTION DISPLAY_ICON_URI MEDIA_ID MEDIA_URI",
                2 to "ART ALBUM_ART DISPLAY_ICON",
                3 to "USER_RATING RATING",
            ).forEach { (type, keys) -> keys.split(' ').forEach { put("android.media.metadata.$it", type) } }
        }
    }
}
